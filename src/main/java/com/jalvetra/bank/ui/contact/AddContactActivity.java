/*
 * Collects a new person's name, phone or account, password and sex, then sends them with the
 * stored department id and access token to an add-person endpoint. The two sex buttons work as a
 * toggle pair: each click restyles both buttons and sets sex to "0" or "1". onSubmitClick will not
 * send anything until all four inputs are present. If the response code equals "000000" the screen
 * closes; otherwise the server's message is shown.
 */
package com.jalvetra.bank.ui.contact;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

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
import com.jalvetra.bank.util.GsonUtil;

@SuppressLint("Registered")
public class AddContactActivity extends BaseActivity {

    @BindView(R.id.add_contact_name_edt)
    EditText mNameEdt;
    @BindView(R.id.add_contact_man_btn)
    Button mManBtn;
    @BindView(R.id.add_contact_woman_btn)
    Button mWomanBtn;
    @BindView(R.id.add_contact_phone_edt)
    EditText mPhoneEdt;
    @BindView(R.id.add_contact_password_edt)
    EditText mPasswordEdt;


    /**
     * Holds "0" or "1" once a sex button has been pressed. It stays null until then, and the
     * submit check treats null as no choice made.
     */
    private String sex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_contact;
    }

    @Override
    protected void initView() {
        isSlidrBackActivity();
        setToolBarColor();
        showLeftBackBg();
        setCenterTitle("添加人员");

    }

    @Override
    protected void initData() {

    }

    /**
     * Highlights the man button and greys the woman button so only one looks selected, then
     * records "0". onWomanClick mirrors this and records "1".
     */
    @OnClick(R.id.add_contact_man_btn)
    public void onManClick() {
        mManBtn.setBackgroundResource(R.drawable.view_custom_toast_shape);
        mManBtn.setTextColor(getResources().getColor(R.color.white));

        mWomanBtn.setBackgroundResource(R.drawable.corner_transparent_grey_shape);
        mWomanBtn.setTextColor(getResources().getColor(R.color.color_dark_font));

        sex = "0";

    }

    @OnClick(R.id.add_contact_woman_btn)
    public void onWomanClick() {
        mWomanBtn.setBackgroundResource(R.drawable.view_custom_toast_shape);
        mWomanBtn.setTextColor(getResources().getColor(R.color.white));

        mManBtn.setBackgroundResource(R.drawable.corner_transparent_grey_shape);
        mManBtn.setTextColor(getResources().getColor(R.color.color_dark_font));

        sex = "1";

    }


    /**
     * The checks run in the order name, phone, password, sex. The first empty one shows its prompt
     * and returns, so a tap gives at most one toast and sends no request. TextUtils.isEmpty treats
     * only empty text as missing, so a field holding only spaces passes.
     */
    @OnClick(R.id.add_contact_submit_btn)
    public void onSubmitClick(){

        Logger.d("选择的性别为 ： "+sex);

        String name = mNameEdt.getText().toString();
        if(TextUtils.isEmpty(name)){
            showToast("请输入人员姓名");
            return;
        }

        String phone = mPhoneEdt.getText().toString();
        if(TextUtils.isEmpty(phone)){
            showToast("请输入电话或账号");
            return;
        }

        String password = mPasswordEdt.getText().toString();
        if(TextUtils.isEmpty(password)){
            showToast("请输入密码");
            return;
        }

        if(TextUtils.isEmpty(sex)){
            showToast("请选择人员性别");
            return;
        }

        // Reads deptId from the "_preferences" store and falls back to 0 when it was never saved.
        // The same store supplies the access-token header sent below.
        int deptId = SPUtils.getInstance("_preferences").getInt("deptId",0);

        Logger.d("所在单位的id ： "+deptId);

        OkGo.<String>post("https://203.0.113.10:8002/api/pd/user/addTempPerson")
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("phone", phone)
                .params("password", password)
                .params("name", name)
                .params("sex", sex)
                .params("orgId", deptId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String addJSon = response.body();
                        Logger.d("提交人员成功  ："+addJSon);
                        BaseBean baseBean = GsonUtil.GsonToBean(addJSon, BaseBean.class);
                        // Only the exact code "000000" counts as success. Any other code keeps the
                        // form open with its entries so the user can correct them and resubmit.
                        if (baseBean.getCode().equals("000000")){
                            showToast("提交人员成功");
                            finish();
                        }else {
                            showToast(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport failure is only logged. The user sees no toast and the form
                        // keeps its entries.
                        Logger.d("提交人员失败 ： "+ response.getException().getMessage());
                    }
                });




    }

    /**
     * Both the back icon and the left toolbar layout close the screen without submitting.
     */
    @OnClick({R.id.tool_bar_left_back, R.id.tool_bar_left_Layout})
    public void onLeftBack(){
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
