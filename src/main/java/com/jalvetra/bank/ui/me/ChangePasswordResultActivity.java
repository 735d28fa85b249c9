/*
 * Second step of a password change: the new password is entered twice, each field with its own
 * show or hide toggle. OnNext checks that both are non-empty and equal, then posts the new
 * password with an access token read from the "_preferences" store. When the reply's code is
 * "000000", the new password is saved to that store and the screen closes. Pressing Done on the
 * second field runs the same path as the Next button.
 */
package com.jalvetra.bank.ui.me;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.base.BaseBean;
import com.jalvetra.bank.util.GsonUtil;

import crossoverone.statuslib.StatusUtil;

@SuppressLint("Registered")
public class ChangePasswordResultActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.change_input_new_password)
    EditText mInputNewPassword;
    @BindView(R.id.change_input_again_new_password)
    EditText mInputAgainNewPassword;
    @BindView(R.id.change_new_password_visible)
    ImageView mNewPasswordVisibleIcon;
    @BindView(R.id.change_again_new_password_visible)
    ImageView mAgainNewPasswordVisibleIcon;

    /**
     * Read in initData but not used by the request in OnNext.
     */
    private String mOldPassword;
    private String mNewPassword;
    private String mAgainNewPassword;
    /**
     * Both flags start false, so the first tap on either toggle reveals that field's text.
     */
    private boolean isNewPasswordVisible = false;
    private boolean isAgainNewPasswordVisible = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password_result;
    }

    @Override
    protected void initView() {
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);

        isSlidrBackActivity();
        setCenterTitle("修改密码");
        showLeftBackBg();

        mInputAgainNewPassword.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        SPUtils spUtils = SPUtils.getInstance("_preferences");
        mOldPassword = spUtils.getString("password");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({com.jalvetra.bank.gh.R.id.tool_bar_left_Layout , R.id.tool_bar_left_back})
    public void OnLeftClick() {
        finish();
    }

    @OnClick(R.id.change_password_result_again_visible_frame_layout)
    public void OnAgainNewPasswordIsInvisibleClick() {
        // Flipped before being tested, so each tap alternates the second field between visible and
        // masked.
        isAgainNewPasswordVisible = !isAgainNewPasswordVisible;
        if (isAgainNewPasswordVisible) {
            // 设置EditText文本为可见的
            mInputAgainNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mAgainNewPasswordVisibleIcon.setBackgroundResource(R.mipmap.ic_visible);
        } else {
            // 设置密码为隐藏的
            mInputAgainNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mAgainNewPasswordVisibleIcon.setBackgroundResource(R.mipmap.ic_invisible);
        }
        // Setting a transformation method can move the cursor, so it is put back after the last
        // character whenever there is text.
        mAgainNewPassword = mInputAgainNewPassword.getText().toString();
        if (!TextUtils.isEmpty(mAgainNewPassword)) {
            mInputAgainNewPassword.setSelection(mAgainNewPassword.length());
        }
    }

    @OnClick(R.id.change_password_result_visible_frame_layout)
    public void OnNewPasswordIsInvisibleClick() {
        // Same toggle as above but for the first field, with its own flag and icon.
        isNewPasswordVisible = !isNewPasswordVisible;
        if (isNewPasswordVisible) {
            // 设置EditText文本为可见的
            mInputNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mNewPasswordVisibleIcon.setBackgroundResource(R.mipmap.ic_visible);
        } else {
            // 设置密码为隐藏的
            mInputNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mNewPasswordVisibleIcon.setBackgroundResource(R.mipmap.ic_invisible);
        }
        mNewPassword = mInputNewPassword.getText().toString();
        if (!TextUtils.isEmpty(mNewPassword)) {
            mInputNewPassword.setSelection(mNewPassword.length());
        }
    }

    @OnClick(R.id.change_password_result_next)
    public void OnNext() {
        // Both fields are read again at submit time, so values cached by the toggles never decide
        // what is sent.
        mNewPassword = mInputNewPassword.getText().toString();
        mAgainNewPassword = mInputAgainNewPassword.getText().toString();
        if (TextUtils.isEmpty(mNewPassword)) {
            showToast("新密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(mAgainNewPassword)) {
            showToast("确认密码不能为空");
            return;
        }
        // An exact, case-sensitive comparison: "abc1" and "abc1 " count as different and stop the
        // submit.
        if (!mNewPassword.equals(mAgainNewPassword)) {
            showToast("两次密码输入不一致，请重新输入");
            return;
        }

        //请求网络接口
        PostRequest<String> request = OkGo.<String>post("https://203.0.113.1:8002/api/pd/user/updateNewPwd")
                .tag(this)//
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"));
        // Only the new password is sent as a form parameter; the old password is not part of the
        // request.
        request.params("password", mNewPassword);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Logger.d("确认密码json :" + json);
                BaseBean bean = GsonUtil.GsonToBean(json, BaseBean.class);
                // Only the code "000000" counts as success; any other code shows nothing and
                // leaves the screen open.
                if(bean.getCode().equals("000000")) {
                    // Saving the new value keeps the stored "password" in step, so the previous
                    // screen reads it on its next initData.
                    SPUtils.getInstance("_preferences").put("password" , mNewPassword);
                    showToast("修改密码成功！");
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a transport or HTTP error, only the exception message is logged; the user
                // sees no toast.
                super.onError(response);
                Logger.d("确认密码失败 ：" + response.getException().getMessage());
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done on the second field submits just as the Next button does; returning true marks the
        // action handled.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            OnNext();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
