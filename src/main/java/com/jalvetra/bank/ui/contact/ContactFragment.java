/*
 * Fetches the members of the current user's organisation and lists them with single selection.
 * initView prepares the RecyclerView, the adapter and an empty placeholder selection, and
 * loadContactData fills the adapter once the response arrives. A row tap clears every check flag,
 * checks only the tapped entry and records it as the selection, which other code reads through
 * getContactData.
 */
package com.jalvetra.bank.ui.contact;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.adapter.ContactAdapter;
import com.jalvetra.bank.base.BaseFragment;
import com.jalvetra.bank.bean.ContactListBean;
import com.jalvetra.bank.util.GsonUtil;

import java.util.List;

/**
 * Description   : 联系人列表界面
 */

public class ContactFragment extends BaseFragment implements ContactAdapter.onItemClickListener {
    @BindView(R.id.fragment_contact_recycler_view)
    RecyclerView mRecyclerView;

    private ContactAdapter mAdapter;

    /**
     * Rows as last returned by the server. The adapter is given this same list, so a tap position
     * indexes it directly.
     */
    private List<ContactListBean.ContactData> contactList;

    /**
     * Current selection. It starts as an empty ContactData created in initView, so getContactData
     * returns that object rather than null before any tap.
     */
    private ContactListBean.ContactData contactData;

    public static ContactFragment newInstance() {
        return new ContactFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new ContactAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);

        contactData = new ContactListBean.ContactData();

    }

    @Override
    protected void initData() {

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

                // The adapter is attached only when data is present. With a null list the recycler
                // view keeps its previous state and gets no adapter.
                if (contactList != null){
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mAdapter.setContactList(contactList);
                    mRecyclerView.setAdapter(mAdapter);
                }

            }

            @Override
            public void onError(Response<String> response) {
                // Errors are logged only, and no rows are shown.
                super.onError(response);
                Logger.d("获取联系人数据失败 ："+ response.getException().getMessage());
            }
        });
    }


    @Override
    public void fetchData() {

    }

    @Override
    public void onItemListener(int position) {

        // Clearing all flags first keeps at most one row checked: tapping row 2 after row 0
        // unchecks row 0 and checks row 2.
        for (int i = 0; i < contactList.size(); i++) {
            contactList.get(i).setCheck(false);
        }

        contactList.get(position).setCheck(true);
        contactData = contactList.get(position);

        setContactData(contactData);

        Logger.d("选择的数据为 ： " + contactData.toString());

        // A full refresh redraws both the previously checked row and the newly checked one.
        mAdapter.notifyDataSetChanged();
    }



    public ContactListBean.ContactData getContactData() {
        return contactData;
    }

    public void setContactData(ContactListBean.ContactData contactData) {
        this.contactData = contactData;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
