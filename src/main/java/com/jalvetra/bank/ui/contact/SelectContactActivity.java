/*
 * Sets an order's contact, either chosen from a contact list or entered as a temporary partner.
 * The choice is saved to the server and then reported over EventBus. Two toggle buttons swap a
 * ContactFragment or a TemporaryContactFragment into the frame and restyle themselves. The toolbar
 * confirm text reads data from whichever fragment was last created, checks the required fields,
 * and calls uploadContactData with type 0 or 1. On code "000000" the matching event carrying that
 * data is posted and the screen finishes. In every other case the screen stays open.
 */
package com.jalvetra.bank.ui.contact;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.base.BaseBean;
import com.jalvetra.bank.bean.ContactListBean;
import com.jalvetra.bank.event.EventSelectContact;
import com.jalvetra.bank.event.EventTemporaryContact;
import com.jalvetra.bank.util.GsonUtil;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择联系人
 * 调用方式  EventBus
 */
@SuppressLint("Registered")

public class SelectContactActivity extends BaseActivity {

    @BindView(R.id.select_contact_btn)
    Button mSelectContactBtn;
    @BindView(R.id.select_contact_temporary_btn)
    Button mSelectContactTemporaryBtn;

    /**
     * The fragment last placed in the frame. onConfirmClick chooses which data to read by its
     * class. It is null only until initView's first switch.
     */
    private Fragment fragment = null;
    /**
     * The order whose contact is edited. It is 0 when the intent has no orderId extra.
     */
    private int orderId;
    /**
     * Set in onConfirmClick and read again by uploadContactData and its success callback, so the
     * posted event carries the same object that was checked.
     */
    private ContactListBean.ContactData contactData, temporaryContactData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_contact;
    }

    @Override
    protected void initView() {
        isSlidrBackActivity();
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white));
        StatusUtil.setSystemStatus(this, true, true);
        setCenterTitle("选择联系人");
        setRightTex("确定", getResources().getColor(R.color.color_common));
        showLeftBackBg();
        // The screen opens on the contact-list tab.
        switchContactFragment(0);
    }

    /**
     * 添加切换Fragment
     * 0 联系人
     * 1 临时配合人
     */
    @SuppressLint("CommitTransaction")
    private void switchContactFragment(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each switch creates a new fragment instance, so a selection made in one tab is lost
        // after switching away and back.
        switch (position) {
            case 0:
                fragment = ContactFragment.newInstance();
                break;
            case 1:
                fragment = TemporaryContactFragment.newInstance();
                break;
            default:
                break;
        }
        transaction.replace(R.id.contact_frame_layout, fragment);
        // commit schedules the replacement, but fragment already points to the new instance.
        transaction.commit();
    }

    @Override
    protected void initData() {
        orderId = getIntent().getIntExtra("orderId", 0);
    }

    @OnClick(R.id.select_contact_btn)
    public void onContactClick() {
        switchContactFragment(0);
        // The active tab gets the filled drawable with white text, and the other tab gets the
        // white drawable with the common color. onTemporaryContactClick applies the mirror image.
        mSelectContactBtn.setBackgroundResource(R.drawable.left_half_corner_shape);
        mSelectContactBtn.setTextColor(getResources().getColor(R.color.white));
        mSelectContactTemporaryBtn.setBackgroundResource(R.drawable.right_half_corner_white_shape);
        mSelectContactTemporaryBtn.setTextColor(getResources().getColor(R.color.color_common));
    }

    @OnClick(R.id.select_contact_temporary_btn)
    public void onTemporaryContactClick() {
        switchContactFragment(1);
        mSelectContactBtn.setBackgroundResource(R.drawable.left_half_corner_white_shape);
        mSelectContactBtn.setTextColor(getResources().getColor(R.color.color_common));
        mSelectContactTemporaryBtn.setBackgroundResource(R.drawable.right_half_corner_shape);
        mSelectContactTemporaryBtn.setTextColor(getResources().getColor(R.color.white));
    }

    //参数整合提交
    @OnClick(R.id.tool_bar_right_text)
    public void onConfirmClick() {
        if (fragment instanceof ContactFragment) {
            contactData = ((ContactFragment) fragment).getContactData();
            // A null contact and a contact with an empty name both produce the same toast.
            if (contactData == null) {
                showToast("请选择联系人");
            } else if (TextUtils.isEmpty(contactData.getAbutmentUserName())) {
                showToast("请选择联系人");
            } else {
                uploadContactData(0);
            }
        } else if (fragment instanceof TemporaryContactFragment) {
            temporaryContactData = ((TemporaryContactFragment) fragment).getContactData();
            // A temporary partner needs both name and phone. The name is checked first, so an
            // empty form reports the missing name.
            if (TextUtils.isEmpty(temporaryContactData.getAbutmentUserName())) {
                showToast("请填写临时配合人");
            } else if (TextUtils.isEmpty(temporaryContactData.getAbutmentUserPhone())) {
                showToast("请填写临时配合人电话");
            } else {
                uploadContactData(1);
            }
        }
    }

    private void uploadContactData(final int type) {
        Map<String, String> params = new HashMap<>();
        // orderId is sent for both types; the remaining keys depend on type.
        params.put("orderId", String.valueOf(orderId));
        //type = 0 联系人   type = 1 传临时配合人姓名和手机号
        if (type == 0) {
            params.put("abutmentUserId", String.valueOf(contactData.getAbutmentUserId()));
        } else if (type == 1) {
            params.put("abutmentUserName", temporaryContactData.getAbutmentUserName());
            params.put("abutmentUserPhone", temporaryContactData.getAbutmentUserPhone());
        }
        Logger.d("参数为 ： " + params.toString());
        // The token is read under locationToken from the "_preferences" SharedPreferences file and
        // sent as the access-token header.
        OkGo.<String>post("https://203.0.113.1:8002/api/pd/order/editLinkmanNameByOrder")
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params(params)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Logger.d("提交选择的联系人json : " + s);
                        BaseBean bean = GsonUtil.GsonToBean(s, BaseBean.class);
                        // Only code "000000" posts an event and finishes. Any other code does
                        // nothing visible and leaves the screen open for another try.
                        if (bean.getCode().equals("000000")) {
                            // type selects the event class, so subscribers tell list contacts
                            // apart from temporary partners by the type of event they receive.
                            switch (type) {
                                case 0:
                                    EventSelectContact eventSelectContact = new EventSelectContact();
                                    eventSelectContact.setContactData(contactData);
                                    EventBus.getDefault().post(eventSelectContact);
                                    finish();
                                    break;
                                case 1:
                                    EventTemporaryContact temporaryContact = new EventTemporaryContact();
                                    temporaryContact.setContactData(temporaryContactData);
                                    EventBus.getDefault().post(temporaryContact);
                                    finish();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request is only logged, and the screen stays open.
                        Logger.d("提交选择的联系人失败 ： " + response.getException().getMessage());
                    }
                });
    }

    @OnClick({R.id.tool_bar_left_back, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout})
    public void onLeftBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
