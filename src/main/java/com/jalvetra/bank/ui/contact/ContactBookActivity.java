/*
 * Shows the current user's organisation contacts as a directory and dials a contact's phone number
 * when a row reports a click. Loading works as in ContactActivity: a GET with the stored access
 * token, the JSON parsed by GsonUtil, and the adapter attached only when the data is non-null.
 * ContactBookAdapter calls back onClickListener with a row position, which is looked up in the
 * same contactList field.
 */
package com.jalvetra.bank.ui.contact;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.annotation.RequiresApi;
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
import com.jalvetra.bank.adapter.ContactBookAdapter;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.bean.ContactListBean;
import com.jalvetra.bank.util.GsonUtil;

import crossoverone.statuslib.StatusUtil;

import java.util.List;

@SuppressLint("Registered")
public class ContactBookActivity extends BaseActivity implements ContactBookAdapter.onItemClickListener {

    private static final int REQUEST_PERMISSION = 112;
    @BindView(R.id.contact_book_recycler_view)
    RecyclerView mRecyclerView;

    private ContactBookAdapter mAdapter;

    /**
     * Filled only by a successful load. Row positions reported by the adapter are indexes into
     * this list.
     */
    private List<ContactListBean.ContactData> contactList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_book;
    }

    @Override
    protected void initView() {
        showLeftBackBg();
        isSlidrBackActivity();
        StatusUtil.setUseStatusBarColor(this,getResources().getColor(R.color.white));
        StatusUtil.setSystemStatus(this,true,true);
        setCenterTitle("通讯录");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ContactBookAdapter(this);
        mAdapter.setOnItemClickListener(this);


    }

    @Override
    protected void initData() {
        loadContactData();
    }

    private void loadContactData() {
        // Uses the same endpoint and access-token header as ContactActivity, so both screens list
        // the same people.
        OkGo.<String>get("https://203.0.113.10:8002/api/pd/user/getUsersByCurrentUserOrg")
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String contactJson = response.body();
                        Logger.d("获取联系人json :" + contactJson);
                        ContactListBean contactListBean = GsonUtil.GsonToBean(contactJson, ContactListBean.class);
                        contactList = contactListBean.getData();
                        // When data is null, the adapter is never attached, so no rows are shown.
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

    @OnClick({R.id.tool_bar_left_Layout, R.id.tool_bar_left_back})
    public void onLeftBack(){
        finish();
    }

    /**
     * Reads getAbutmentUserPhone for the tapped row and passes it to the inherited call method.
     * The RequiresApi annotation limits callers to API level 23 and above.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onClickListener(int position) {
        String phone = contactList.get(position).getAbutmentUserPhone();
        call(phone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
