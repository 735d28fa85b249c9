/*
 * Shows one organisation member's details and lets the user delete or call them. initData reads
 * the member id from the launching intent, keeps it in contactId and fetches the record, and the
 * success callback fills the name, sex, phone and unit views. The delete button opens a confirm
 * dialog. Confirming sends a delete request for the same contactId and closes the screen when the
 * server answers with code 000000. Both requests carry the access token read from the
 * "_preferences" store and are tagged with this activity.
 */
package com.jalvetra.bank.ui.contact;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.base.BaseBean;
import com.jalvetra.bank.bean.PersonalBean;
import com.jalvetra.bank.dialog.CustomDialog;
import com.jalvetra.bank.util.GsonUtil;

import crossoverone.statuslib.StatusUtil;

@SuppressLint("Registered")
public class ContactDetailActivity extends BaseActivity {

    @BindView(R.id.contact_detail_name)
    TextView mName;

    @BindView(R.id.contact_detail_sex)
    TextView mSex;

    @BindView(R.id.contact_detail_phone)
    TextView mPhone;

    @BindView(R.id.contact_detail_unit)
    TextView mUnit;

    @BindView(R.id.contact_detail_delete_btn)
    Button mDeleteBtn;

    /**
     * Member id taken from the "contactId" extra in initData and kept so that deleteContact
     * targets the same record that was loaded.
     */
    private int contactId;

    private static final int REQUEST_PERMISSION = 111;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_detail;
    }

    @Override
    protected void initView() {
        showLeftBackBg();
        isSlidrBackActivity();
        StatusUtil.setSystemStatus(this,true,true);
        StatusUtil.setUseStatusBarColor(this,getResources().getColor(R.color.white));
        setCenterTitle("人员信息");
    }

    @Override
    protected void initData() {
        // A missing extra yields 0, and that 0 is still sent as the id parameter.
        contactId = getIntent().getIntExtra("contactId", 0);

        requestContactDetailData(contactId);
    }

    /**
     * 获取联系人详情数据
     */
    private void requestContactDetailData(int id) {
        GetRequest<String> request = OkGo.get("https://203.0.113.10:8002/api/pd/user/getUserInfoById");
        // Tagging with the activity lets OkGo match this request by tag, for example to cancel it.
        request.tag(this);
        // The token is read from the store each time a request is built and is not cached in this
        // class.
        request.headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"));
        request.params("id", id);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Logger.d("获取用户详情json ： " + json);
                PersonalBean bean = GsonUtil.GsonToBean(json, PersonalBean.class);
                // Only code 000000 counts as success. Any other code leaves the views as the
                // layout defines them and shows nothing to the user.
                if (bean.getCode().equals("000000")){
                    PersonalBean.PersonalData data = bean.getData();
                    loadContactData(data);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failures are only logged, and the screen keeps its layout defaults.
                Logger.d("获取用户详情失败 ： " + response.getException().getMessage());
            }
        });
    }


    /**
     * 加载item数据
     */
    private void loadContactData(PersonalBean.PersonalData data) {

        // Each field is set only when non-empty, so a blank value keeps whatever text the view
        // already has instead of clearing it.
        String name = data.getName();
        if (!TextUtils.isEmpty(name)){
            mName.setText(name);
        }

        String phone = data.getPhone();
        if (!TextUtils.isEmpty(phone)){
            mPhone.setText(phone);
        }

        String sex = data.getSex();
        if (!TextUtils.isEmpty(sex)){
            // Sex may arrive as a code or as text: "0" or 男 both display 男, and "1" or 女 both
            // display 女. Any other value leaves the view untouched.
            if (sex.equals("0")|| sex.equals("男")){
                mSex.setText("男");
            }else if (sex.equals("1")|| sex.equals("女")){
                mSex.setText("女");
            }
        }

        String dept = data.getDeptName();
        if (!TextUtils.isEmpty(dept)){
            mUnit.setText(dept);
        }
    }



    @OnClick(R.id.contact_detail_delete_btn)
    public void onDeleteClick() {

        //弹出删除弹框

        CustomDialog.Builder builder = new CustomDialog.Builder(this);

        // Delete dialog
        builder.setIsShowSuccess(true)
                .setMessage("确认要删除吗？")
                .setBackButtonColor(getResources().getColor(R.color.color_common))
                .setConfirmButtonColor(getResources().getColor(R.color.color_red));

        builder.setConfirmButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // deleteContact only starts the asynchronous request, so the dialog closes at once
                // and the outcome is reported later by toast.
                deleteContact();
                dialog.dismiss();
            }
        }).setBackButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 删除联系人
     */
    private void deleteContact() {
        GetRequest<String> request = OkGo.get("https://203.0.113.10:8002/api/pd/user/del");
        request.tag(this);
        request.headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"));
        // Uses the id stored by initData, the same one the detail request sent.
        request.params("id", contactId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Logger.d("删除人员json ：" + json);
                BaseBean bean = GsonUtil.GsonToBean(json, BaseBean.class);

                // On code 000000 the activity finishes and returns to the screen that opened it.
                // Otherwise it stays open with a failure toast. Network errors are only logged and
                // show no toast.
                if (bean.getCode().equals("000000")){
                    showToast("删除成员成功");
                    ContactDetailActivity.this.finish();
                }else {
                    showToast("删除成员失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                Logger.d("删除人员失败 ：" + response.getException().getMessage());
            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick(R.id.contact_detail_call_phone)
    public void onCallPhoneClick() {

        // Passes whatever the phone view shows, which is the layout's initial text if the detail
        // request has not filled it.
        call(mPhone.getText().toString());
    }

    @OnClick({R.id.tool_bar_left_Layout,R.id.tool_bar_left_back})
    public void onLeftBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
