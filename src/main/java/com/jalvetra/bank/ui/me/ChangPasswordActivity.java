/*
 * First step of a password change: one field for the current password, with a button that shows or
 * hides its text. initData reads the stored password from the "_preferences" store into
 * mOldPassword. The Next button only checks that the field is not empty. Both toolbar back ids
 * close the screen.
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
import com.jalvetra.bank.R;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.manager.ActivityManager;

import crossoverone.statuslib.StatusUtil;

@SuppressLint("Registered")
public class ChangPasswordActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.change_input_password)
    EditText mInputPassword;
    @BindView(R.id.change_password_visible)
    ImageView mPasswordVisible;

    /**
     * Filled in initData from the "password" key of the "_preferences" store.
     */
    private String mOldPassword; //原始密码
    private String password; //当前密码
    /**
     * Starts false, matching a field that masks its text by default, so the first toggle click
     * reveals it.
     */
    private boolean isVisible = false; //密码输入框不可见

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initView() {
        StatusUtil.setSystemStatus(this, true, true);
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        setCenterTitle("修改密码");
        showLeftBackBg();

        // Registers this activity with the app's ActivityManager singleton.
        ActivityManager.getInstance().setActivity(this);
        isSlidrBackActivity();

        mInputPassword.setOnEditorActionListener(this);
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

    /**
     * Two toolbar ids, one from the gh R class, map to the same handler, so either one closes the
     * screen.
     */
    @OnClick({com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, R.id.tool_bar_left_back})
    public void OnLeftBackClick() {
        finish();
    }

    @OnClick(R.id.change_password_visible_frame_layout)
    public void OnVisiblePasswordClick() {
        // Reads the current text on every toggle so the cursor can be placed after the last
        // character.
        password = mInputPassword.getText().toString();
        if (!TextUtils.isEmpty(password)) {
            mInputPassword.setSelection(password.length());
        }
        // The flag is flipped before it is tested, so each click alternates between visible and
        // masked and swaps the icon to match.
        isVisible = !isVisible;
        if (this.isVisible) {
            // 设置EditText文本为可见的
            mInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPasswordVisible.setBackgroundResource(R.mipmap.ic_visible);
        } else {
            // 设置密码为隐藏的
            mInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPasswordVisible.setBackgroundResource(R.mipmap.ic_invisible);
        }
    }

    @OnClick(R.id.change_password_next)
    public void OnNextClick() {
        // The text is read at click time; an empty field shows a toast and returns early.
        password = mInputPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            showToast("当前密码不能为空");
            return;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true only for the Next action, marking it handled so the default Next handling
        // is skipped; other actions return false.
        return actionId == EditorInfo.IME_ACTION_NEXT;
    }

}
