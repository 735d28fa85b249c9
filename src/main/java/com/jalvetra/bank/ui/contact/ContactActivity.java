/*
 * Lets the user pick one contact from the current user's organisation and passes the choice back
 * through EventBus. initData fetches the list using the stored access token. On success the list
 * is shared with ContactAdapter, and the adapter is attached to the recycler view only at that
 * point. Tapping a row makes it the single checked item and stores it in contactData. The right
 * toolbar text then posts an EventContact carrying that item and closes the screen.
 */
package com.jalvetra.bank.ui.contact;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.adapter.ContactAdapter;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.bean.ContactListBean;
import com.jalvetra.bank.event.EventContact;
import com.jalvetra.bank.util.GsonUtil;

import crossoverone.statuslib.StatusUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("Registered")
public class ContactActivity extends BaseActivity implements ContactAdapter.onItemClickListener {

    @BindView(R.id.contact_recycler_view)
    RecyclerView mRecyclerView;

    private ContactAdapter mAdapter;
    /**
     * This is the same list instance the adapter displays, so setCheck changes made here appear
     * once notifyDataSetChanged runs.
     */
    private List<ContactListBean.ContactData> contactList;

    /**
     * Stays null until a row is tapped, and onConfirmClick uses that to refuse confirmation.
     */
    private ContactListBean.ContactData contactData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initView() {
        isSlidrBackActivity();
        showLeftBackBg();
        StatusUtil.setSystemStatus(this,true,true);

        StatusUtil.setUseStatusBarColor(this,getResources().getColor(R.color.white));
        setCenterTitle("选择联系人");
        // The right toolbar text serves as the confirm control and is bound to onConfirmClick.
        setRightTex("确定", getResources().getColor(R.color.color_common));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ContactAdapter(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        loadContactData();
    }

    /**
     * Posts to the default EventBus before finishing, so any subscriber registered for
     * EventContact receives the chosen contact.
     */
    @OnClick(R.id.tool_bar_right_tv)
    public void onConfirmClick(){
        if(contactData == null ){
            showToast("请选择行内对接人");
            return;

        }
        EventContact eventContact = new EventContact();
        eventContact.setContactData(contactData);
        EventBus.getDefault().post(eventContact);
        finish();
    }

    @OnClick(R.id.tool_bar_left_Layout)
    public void onLeftBack(){
        finish();
    }

    private void loadContactData() {

        OkGo.<String>get("https://203.0.113.10:8002/api/pd/user/getUsersByCurrentUserOrg")
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String contactJson = response.body();
                        Logger.d("获取联系人json :" + contactJson);
                        ContactListBean contactListBean = GsonUtil.GsonToBean(contactJson, ContactListBean.class);
                        // When data is null, the adapter is never attached and the recycler view's
                        // visibility is left unchanged.
                        contactList = contactListBean.getData();
                        if(contactList != null ){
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

    /**
     * Clears every check flag and then sets the tapped one, so at most one row is selected. For
     * example, tapping row 2 after row 0 unchecks row 0 and checks row 2. notifyDataSetChanged
     * redraws every row because two rows can change at once.
     */
    @Override
    public void onItemListener(int position) {
        for (int i = 0; i < contactList.size(); i++) {
            contactList.get(i).setCheck(false);
        }

        contactList.get(position).setCheck(true);
        contactData = contactList.get(position);

        Logger.d("选择的数据为 ： "+contactData.toString());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
