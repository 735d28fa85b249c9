/*
 * Shows a grouped list of people, loaded from the server and filtered by the text in the toolbar
 * search field. loadContactData reads the field, sends the token-carrying request, and then either
 * fills the adapter or shows the empty-state layout. It runs from initData, on every onResume,
 * when the search key is pressed, and when the field is cleared. The isNetworkPersonal intent flag
 * decides whether the right-side add menu is built. It also decides what tapping a person does:
 * open ContactDetailActivity or place a call. personalNewData holds the last result with code
 * "000000", and child clicks index into it.
 */
package com.jalvetra.bank.ui.contact;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.adapter.NetWorkPersonalNewAdapter;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.bean.NetworkPersonalNewBean;
import com.jalvetra.bank.bean.PopMenuItemData;
import com.jalvetra.bank.util.GsonUtil;
import com.jalvetra.bank.view.CustomPopMenuWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 网点中心通讯录 通过EditText输入框进行筛选
 * 下单流程中进入时 点击人员直接拨打电话
 */
@SuppressLint("Registered")
public class NetworkPersonalNewActivity extends BaseActivity implements GroupedRecyclerViewAdapter.OnChildClickListener, TextView.OnEditorActionListener {
    @BindView(R.id.network_personal_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.network_personal_bottom_layout)
    LinearLayout mBottomLayout;
    @BindView(R.id.network_personal_delete)
    Button mDeleteBtn;
    @BindView(R.id.tool_bar_network_personal_edt)
    EditText mSearchEdt;
    @BindView(R.id.no_data_layout)
    LinearLayout mNoDataLayout;
    @BindView(R.id.no_data_tv)
    TextView mNoDataTv;

    /**
     * Replaced by each response whose code is "000000", and may become null or empty that way.
     * onChildClick reads people from it by group and child position.
     */
    private List<NetworkPersonalNewBean.NetworkPersonalNewData> personalNewData;
    private NetWorkPersonalNewAdapter mAdapter;
    private boolean isNetworkPersonal;//是否是网点中心进入
    /**
     * Overwritten both by the text watcher and by loadContactData, which uses the trimmed field
     * text.
     */
    private String searchName;

    private List<PopMenuItemData> popMenuItemList;
    /**
     * Created only in initRightMenuPop, which runs only when isNetworkPersonal is true.
     */
    private CustomPopMenuWindow popMenuWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_network_personal;
    }

    @Override
    protected void initView() {
        setToolBarColor();
        // The default is true, so an intent without the extra gets the add menu and opens the
        // detail screen on tap.
        isNetworkPersonal = getIntent().getBooleanExtra("isNetworkPersonal", true);
        isSlidrBackActivity();
        showLeftBackBg();
        mSearchEdt.setVisibility(View.VISIBLE);
        mSearchEdt.setHint("请输入您要查找的人员姓名/网点名称");
        // The watcher reloads the list when the field becomes empty; the editor listener reloads
        // it on the search key.
        mSearchEdt.addTextChangedListener(new MyTextChangedListener());
        mSearchEdt.setOnEditorActionListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new NetWorkPersonalNewAdapter(this);
        mAdapter.setIsNetworkPersonal(isNetworkPersonal);
        mRecyclerView.setAdapter(mAdapter);
        // Taps on person rows are routed to onChildClick.
        mAdapter.setOnChildClickListener(this);
        if (isNetworkPersonal) {
            showRightImg();
            initRightMenuPop();
        }
    }

    //下单流程中 无右侧添加联系人选项 网点中心通过右侧按钮弹出菜单添加联系人
    private void initRightMenuPop() {
        popMenuWindow = new CustomPopMenuWindow(this);
        popMenuItemList = getRightItemList();
        popMenuWindow.setMenuList(popMenuItemList);
        popMenuWindow.setOnItemSelectListener(new CustomPopMenuWindow.OnItemSelectListener() {
            @Override
            public void onItemTypeClickListener(int position) {
                // Only position 0, the single add-person entry built by getRightItemList, has an
                // action. Other positions do nothing.
                if (position == 0) {
                    startActivity(new Intent(NetworkPersonalNewActivity.this, AddContactActivity.class));
                }
            }
        });
    }

    //获取添加联系人的类型数据
    private List<PopMenuItemData> getRightItemList() {
        // Assigns the field as a side effect and returns the same list, which initRightMenuPop
        // stores again.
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
        // Reloading on every resume refreshes the list after returning from AddContactActivity or
        // ContactDetailActivity.
        loadContactData();
    }

    private void loadContactData() {
        // The text is trimmed, so a field containing only spaces sends an empty conditionName.
        searchName = mSearchEdt.getText().toString().trim();
        // tag(this) labels the request with this activity. The token is read under locationToken
        // from the "_preferences" SharedPreferences file.
        OkGo.<String>get("https://203.0.113.1:8002/api/pd/user/getInsSideUsrOfGroup")
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("conditionName", searchName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.d("获取网点人员成功json  :" + json);
                        NetworkPersonalNewBean bean = GsonUtil.GsonToBean(json, NetworkPersonalNewBean.class);
                        // Only code "000000" updates the list. Any other code shows the server's
                        // msg as a toast and leaves the current views unchanged.
                        if (bean.getCode().equals("000000")) {
                            personalNewData = bean.getData();
                            // Null and empty data both switch to the empty-state layout. The
                            // adapter keeps its previous list but is hidden.
                            if (personalNewData != null && personalNewData.size() > 0) {
                                mAdapter.setNetworkPersonalList(personalNewData);
                                mAdapter.notifyDataChanged();
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mNoDataLayout.setVisibility(View.GONE);
                            } else {
                                mRecyclerView.setVisibility(View.GONE);
                                mNoDataLayout.setVisibility(View.VISIBLE);
                                mNoDataTv.setText("暂无网点人员");
                            }
                        } else {
                            showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request is only logged, and the screen keeps whatever it showed
                        // before.
                        Logger.d("获取网点人员失败 ： " + response.getException().getMessage());
                    }
                });
    }

    @OnClick(com.jalvetra.bank.gh.R.id.tool_bar_right_icon)
    public void onRightIconClick() {
        // mRightSortImg is not declared here, so it is inherited. It anchors the popup.
        popMenuWindow.showTypePopupWindow(mRightSortImg);
    }

    @OnClick({R.id.tool_bar_left_back, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout})
    public void onLeftBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
        // Both branches index personalNewData by group and then by child, so the positions must
        // match the list last given to the adapter. For example, groupPosition 1 and childPosition
        // 2 read the third person of the second group.
        if (isNetworkPersonal){
            int userId = personalNewData.get(groupPosition).getList().get(childPosition).getId();
            Intent intent = new Intent(this, ContactDetailActivity.class);
            intent.putExtra("contactId", userId);
            startActivity(intent);
        }else {
            String phone = personalNewData.get(groupPosition).getList().get(childPosition).getPhone();
            call(phone);
        }

    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. Returning false leaves the default editor handling in
        // place for every action.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                loadContactData();
                KeyboardUtils.hideSoftInput(this);
                break;
        }
        return false;
    }

    class MyTextChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clearing the field reloads the unfiltered list at once and hides the keyboard.
            // Non-empty text only updates searchName and waits for the search key.
            searchName = s.toString();
            if (TextUtils.isEmpty(searchName)) {
                loadContactData();
                KeyboardUtils.hideSoftInput(mSearchEdt);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
