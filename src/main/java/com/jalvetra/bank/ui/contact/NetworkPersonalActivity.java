/*
 * Lists the members of the current user's organisation, opens a member's detail screen on tap, and
 * offers a right-hand menu for adding members and for a multi-select mode. The list is loaded in
 * initData and loaded again in every onResume. Selection mode shares isCheckMap and selectList
 * with the adapter and shows a bottom bar with cancel and delete buttons. The adapter reports
 * selection changes back through onCheckChangeListener, which recolours the delete button.
 */
package com.jalvetra.bank.ui.contact;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.adapter.NetworkPersonalAdapter;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.bean.ContactListBean;
import com.jalvetra.bank.bean.PopMenuItemData;
import com.jalvetra.bank.util.GsonUtil;
import com.jalvetra.bank.view.CustomPopMenuWindow;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description   : 网点人员列表界面
 */
@SuppressLint("Registered")
public class NetworkPersonalActivity extends BaseActivity implements NetworkPersonalAdapter.onItemClickListener, NetworkPersonalAdapter.onCheckChangeClickListener {
    @BindView(R.id.network_personal_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.network_personal_delete)
    Button mDeleteBtn;

    @BindView(R.id.network_personal_bottom_layout)
    LinearLayout mBottomLayout;

    private NetworkPersonalAdapter mAdapter;

    private List<ContactListBean.ContactData> contactList;

    /**
     * Check state keyed by row position. All entries are reset to false whenever selection mode is
     * entered or cancelled.
     */
    private   Map<Integer,Boolean> isCheckMap = new HashMap<>();

    private CustomPopMenuWindow popMenuWindow;

    private List<PopMenuItemData> popMenuItemList;

    /**
     * This list object is handed to the adapter when selection mode starts.
     */
    private List<String>  selectList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_personal;
    }

    @Override
    protected void initView() {
        isSlidrBackActivity();
        StatusUtil.setSystemStatus(this,true,true);
        StatusUtil.setUseStatusBarColor(this,getResources().getColor(R.color.white));

        setCenterTitle("网点人员");
        showRightImg();
        showLeftBackBg();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new NetworkPersonalAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnCheckChangeClickListener(this);

        initRightMenuPop();

    }

    /**
     * 右上角弹框
     * 新增人员或者是删除人员
     */
    private void initRightMenuPop() {
        popMenuWindow = new CustomPopMenuWindow(this);
        popMenuItemList = getRightItemList();
        popMenuWindow.setMenuList(popMenuItemList);

        popMenuWindow.setOnItemSelectListener(new CustomPopMenuWindow.OnItemSelectListener() {
            @Override
            public void onItemTypeClickListener(int position) {
                // Positions follow the menu list order: 0 opens the add screen and 1 enters
                // selection mode.
                if (position == 0){
                    startActivity(new Intent(NetworkPersonalActivity.this,AddContactActivity.class));
                }else if(position == 1){

                    // Keys are row indexes, so a list of 3 gets entries 0, 1 and 2, all false. An
                    // empty or unloaded list leaves the map as it was.
                    if (contactList != null && contactList.size() > 0){

                        for (int i = 0; i < contactList.size(); i++) {
                            isCheckMap.put(i,false);
                        }
                    }
                    mAdapter.setCheckMap(isCheckMap);
                    mAdapter.setSelectList(selectList);
                    mAdapter.setIsCheck(true);
                    mAdapter.notifyDataSetChanged();


                    // The bottom bar holds the cancel and delete buttons for this mode.
                    mBottomLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Builds the menu with a single add entry, stores it in popMenuItemList and returns the same
     * list.
     */
    private List<PopMenuItemData> getRightItemList() {
        popMenuItemList = new ArrayList<>();
        popMenuItemList.add(new PopMenuItemData(getResources().getString(R.string.add_person)));
        return popMenuItemList;
    }

    @Override
    protected void initData() {

        loadContactData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the foreground, so for example finishing the detail screen after
        // a delete brings back a freshly loaded list.
        loadContactData();
    }

    /**
     * 加载联系人数据
     */
    private void loadContactData() {
        GetRequest<String> request = OkGo.get("https://203.0.113.10:8002/api/pd/user/getUsersByCurrentUserOrg");
        request.headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"));
        request.tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Logger.d("获取联系人json :" + json);
                ContactListBean bean = GsonUtil.GsonToBean(json, ContactListBean.class);

                contactList = bean.getData();

                // The adapter is set again on each successful load, so the list is rebuilt rather
                // than merged. A null data list keeps the previous rows.
                if (contactList != null){
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mAdapter.setContactList(contactList);
                    mRecyclerView.setAdapter(mAdapter);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Logger.d("获取联系人数据失败 ："+ response.getException().getMessage());
            }
        });
    }

    @OnClick(R.id.tool_bar_right_sort)
    public void onRightIconClick(){
        // mRightSortImg comes from the base class and anchors the popup.
        popMenuWindow.showTypePopupWindow(mRightSortImg);
    }

    @OnClick({R.id.tool_bar_left_back,R.id.tool_bar_left_Layout})
    public void onLeftBack(){
        finish();
    }

    /**
     * item点击事件 跳转详情
     * @param position
     */
    @Override
    public void onClickListener(int position) {

        ContactListBean.ContactData contactData = contactList.get(position);
        Intent intent = new Intent(this,ContactDetailActivity.class);
        // The detail screen loads and deletes the member by this abutment user id.
        intent.putExtra("contactId",contactData.getAbutmentUserId());
        startActivity(intent);


    }

    @OnClick(R.id.network_personal_cancel)
    public void onCancelClick(){
        // Leaves selection mode. Check flags are reset afterwards, so re-entering starts with
        // nothing checked.
        mAdapter.setIsCheck(false);
        mAdapter.notifyDataSetChanged();

        if (contactList != null && contactList.size() > 0){

            for (int i = 0; i < contactList.size(); i++) {
                isCheckMap.put(i,false);
            }
        }

        mBottomLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.network_personal_delete)
    public void onDeleteClick(){

        // Reads the adapter's list, so it reflects the selections the adapter recorded. The
        // selected ids are logged when any exist.
        List<String> selectList = mAdapter.getSelectList();

        if (selectList != null && selectList.size()  > 0){

            Logger.d("选中的人员id为 ： " + selectList.toString());
        }
    }

    /**
     * checkBox按钮点击事件
     * @param list
     */
    @Override
    public void onCheckChangeListener(List<String> list) {
        // Red marks the delete button as active when at least one row is selected. An empty or
        // null list turns it grey.
        if (list != null && list.size() > 0){
            mDeleteBtn.setBackgroundColor(getResources().getColor(R.color.color_red));
        }else {
            mDeleteBtn.setBackgroundColor(Color.parseColor("#bfbfbf"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
