/*
 * Lets the user set a new password for the account whose id arrives in the launching intent's "id"
 * extra. The submit button and the Done action on the confirmation field both run onSubmitClick.
 * It checks that both trimmed entries are non-empty and equal before submitPassword posts the id
 * and new password. A "000000" reply shows a toast and closes the screen. Other replies show the
 * server message only when it is non-empty.
 */
package com.jalvetra.bank.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.base.BaseBean;
import com.jalvetra.bank.util.GsonUtil;
import com.jalvetra.bank.util.SoftHideKeyBoardUtil;

import crossoverone.statuslib.StatusUtil;

@SuppressLint("Registered")
public class ResetPasswordActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.tool_bar_drop_shadow_view)
    View mDropShadowView;

    @BindView(R.id.reset_password_input_new_password_edt)
    EditText mNewPasswordEdt;

    @BindView(R.id.reset_password_input_again_password_edt)
    EditText mAgainPasswordEdt;

    /**
     * Assigned in onSubmitClick and read by submitPassword, so validation must run before the
     * request is built.
     */
    private String newPassword;

    /**
     * Stays 0 when the intent carries no "id" extra, and 0 is then sent as the id.
     */
    private int userId;

    @Override
    protected int getLayoutId() {
        return R.layout.acitvity_reset_password;
    }

    @Override
    protected void initView() {
        StatusUtil.setSystemStatus(this, true, true);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#ffffff"));
        showLeftBackBg();
        mDropShadowView.setVisibility(View.GONE);
        mToolbar.setBackgroundColor(Color.parseColor("#fcfcfc"));
        // Lets the keyboard's Done action on the confirmation field submit the form, through
        // onEditorAction.
        mAgainPasswordEdt.setOnEditorActionListener(this);
        SoftHideKeyBoardUtil.addLayoutListener(findViewById(R.id.reset_password_parent_layout), findViewById(R.id.reset_password_submit_btn));
        findViewById(R.id.reset_password_parent_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the background hides the soft keyboard.
                KeyboardUtils.hideSoftInput(ResetPasswordActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getIntExtra("id", 0);
        }
    }

    @OnClick(R.id.reset_password_submit_btn)
    public void onSubmitClick() {
        // Trimming makes "abc " and "abc" match, and the trimmed value is the one sent.
        newPassword = mNewPasswordEdt.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            showToast("请输入新密码");
            return;
        }
        String againPassword = mAgainPasswordEdt.getText().toString().trim();
        if (TextUtils.isEmpty(againPassword)) {
            showToast("请再次输入新密码");
            return;
        }
        // The comparison is exact and case-sensitive.
        if (!newPassword.equals(againPassword)) {
            showToast("两次密码不一致，请重新输入");
            return;
        }
        submitPassword();
    }

    private void submitPassword() {
        OkGo.<String>post("https://203.0.113.10:8002/api/business/sms/doPWDNew")
                .tag(this)
                .params("id", userId)
                .params("password", newPassword)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.d("设置新密码成功json : " + json);
                        BaseBean bean = GsonUtil.GsonToBean(json, BaseBean.class);
                        // On a non-success code with an empty msg, nothing is shown and the screen
                        // stays open.
                        if (bean.getCode().equals("000000")) {
                            showToast("设置新密码成功");
                            finish();
                        } else {
                            String msg = bean.getMsg();
                            if (!TextUtils.isEmpty(msg)) {
                                showToast(msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are only logged; no toast is shown and the screen stays open.
                        String err = response.getException().getMessage();
                        Logger.d("设置新密码失败 ： " + err);
                    }
                });
    }

    /**
     * The back layout id comes from a different R class than the rest of this screen. Tapping it
     * closes the screen.
     */
    @OnClick(com.jalvetra.bank.gh.R.id.tool_bar_left_Layout)
    public void onLeftBackClick() {
        finish();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onSubmitClick();
            return true;
        }
        return false;
    }
}
