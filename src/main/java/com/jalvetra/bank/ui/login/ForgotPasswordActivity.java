/*
 * Runs the first step of password recovery: the user enters a phone number, requests an SMS code,
 * types it, and the server checks it. Requesting a code sends the phone with userType "pd";
 * success starts a 60-second countdown that locks the request button. The next button only becomes
 * clickable once the code field has text, and the next button or the keyboard's next action posts
 * phone and code for checking. On success ResetPasswordActivity opens with the id the server
 * returned, and this screen finishes and cancels its timer.
 */
package com.jalvetra.bank.ui.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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
import com.jalvetra.bank.bean.CheckVerificationCodeBean;
import com.jalvetra.bank.bean.GetVerificationCodeBean;
import com.jalvetra.bank.util.GsonUtil;
import com.jalvetra.bank.util.SoftHideKeyBoardUtil;

import crossoverone.statuslib.StatusUtil;

/**
 * Suppresses the lint check for activities that are not declared in the manifest.
 */
@SuppressLint("Registered")
public class ForgotPasswordActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.tool_bar_drop_shadow_view)
    View mTopShadowView;
    @BindView(R.id.forgot_input_phone_edt)
    EditText mPhoneEdt;
    @BindView(R.id.forgot_input_verification_code_edt)
    EditText mVerificationCodeEdt;
    @BindView(R.id.forgot_get_verification_code)
    Button mGetVerificationCodeBtn;
    @BindView(R.id.forgot_next_btn)
    Button mNextBtn;

    private String verificationCode;
    private String phone;
    /**
     * Trimmed code input, filled in onNextClick just before it is sent as authCode.
     */
    String verificationCodeStr;
    /**
     * Created in initView and set to null by clearTimer; the null checks protect uses after that.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        StatusUtil.setSystemStatus(this,true,true);
        // Gives the status bar and toolbar the same light colour, with the toolbar shadow hidden
        // below.
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#fcfcfc"));
        mToolbar.setBackgroundColor(Color.parseColor("#fcfcfc"));
        mTopShadowView.setVisibility(View.GONE);
        showLeftBackBg();
        mVerificationCodeEdt.addTextChangedListener(new MyTextChangedListener());
        // The next button starts disabled; MyTextChangedListener enables it once the code field
        // has text.
        mNextBtn.setClickable(false);
        // 60000 ms in total with a tick every 1000 ms, so the request button counts down in whole
        // seconds.
        myCountDownTimer = new MyCountDownTimer(60000,1000);
        mVerificationCodeEdt.setOnEditorActionListener(this);
        SoftHideKeyBoardUtil.addLayoutListener(findViewById(R.id.forgot_passwrod_parent_layout),mNextBtn);
        // Tapping empty space in the root layout closes the soft keyboard.
        findViewById(R.id.forgot_passwrod_parent_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(ForgotPasswordActivity.this);
            }
        });
    }


    @OnClick(R.id.forgot_get_verification_code)
    public void onGetVerificationCodeClick(){
        // The phone is read again on each click, so edits made after an earlier request are used.
        phone = mPhoneEdt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            showToast("请填写手机号");
            return;
        }
        //获取验证码
        getVerificationCodeRequest();
    }

    private void getVerificationCodeRequest(){
        String url = "https://203.0.113.10:8002/api/business/sms/getAuthCode";
        OkGo.<String>get(url)
                .tag(this)
                .params("phone",phone)
                .params("userType","pd")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Logger.d("获取验证码json : "+s);
                        GetVerificationCodeBean bean = GsonUtil.GsonToBean(s,GetVerificationCodeBean.class);
                        verificationCode = bean.getData();
                        // The countdown starts only when the server reports success; the null
                        // check covers a timer already cleared by leaving the screen.
                        if (bean.getCode().equals("000000")){
                            showToast("验证码已发送，请注意查收！");
                            if (myCountDownTimer != null) {
                                myCountDownTimer.start();
                            }
                        }else{
                            // A failure code shows the server's message only when it is non-empty;
                            // network errors below are only logged.
                            String msg = bean.getMsg();
                            if (!TextUtils.isEmpty(msg)){
                                showToast(msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("获取验证码失败: "+response.getException().getMessage());
                    }
                });
    }


    @OnClick(R.id.forgot_next_btn)
    public void onNextClick(){
        // Reached from both the next button and the keyboard's next action.
        phone = mPhoneEdt.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            showToast("请输入手机号");
            return;
        }
         verificationCodeStr = mVerificationCodeEdt.getText().toString().trim();
        //校验验证码
        checkVerificationCodeRequest();

    }

    private void checkVerificationCodeRequest(){
        String url = "https://203.0.113.10:8002/api/business/sms/checkAuthCode";
        OkGo.<String>post(url)
                .tag(this)
                .params("phone",phone)
                .params("userType","pd")
                .params("authCode",verificationCodeStr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Logger.d("校验验证码成功json : "+s);
                        CheckVerificationCodeBean bean = GsonUtil.GsonToBean(s,CheckVerificationCodeBean.class);
                        // On success the returned data carries the id that the reset screen needs.
                        if (bean.getCode().equals("000000")){
                            CheckVerificationCodeBean.CheckVerificationCodeData data = bean.getData();
                            goResetPasswordActivity(data);
                        }else{
                            String msg = bean.getMsg();
                            if (!TextUtils.isEmpty(msg)){
                                showToast(msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("校验验证码失败 ： "+response.getException().getMessage());
                    }
                });
    }

    private void goResetPasswordActivity(CheckVerificationCodeBean.CheckVerificationCodeData data){
        int id = data.getId();
        Intent intent = new Intent(this,ResetPasswordActivity.class);
        intent.putExtra("id",id);
        startActivity(intent);
        // The timer is cancelled after finishing so the countdown stops updating this screen's
        // button.
        finish();
        clearTimer();
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        // Only the next action is handled and consumed; returning false lets any other action run
        // its default behaviour.
        if (actionId == EditorInfo.IME_ACTION_NEXT){
            onNextClick();
            return true;
        }
        return false;
    }

    class MyTextChangedListener implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Runs on every edit of the code field, toggling clickability and background: any text
         * enables the next button, and an empty field disables it and greys it out.
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (!TextUtils.isEmpty(charSequence.toString())){
                mNextBtn.setClickable(true);
                mNextBtn.setBackgroundResource(R.drawable.view_custom_toast_shape);
            }else{
                mNextBtn.setClickable(false);
                mNextBtn.setBackgroundResource(R.drawable.corner_out_store_house_grey_shape);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }


    /**
     * Inner, non-static class so that its callbacks can reach the activity's request button.
     */
    class MyCountDownTimer extends CountDownTimer{

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is reset on each tick, keeping the button locked for the whole
            // countdown. Example: 59500 ms left gives 59500/1000 = 59, shown as "59s".
            mGetVerificationCodeBtn.setClickable(false);
            mGetVerificationCodeBtn.setText(millisUntilFinished/1000+"s");
        }

        @Override
        public void onFinish() {
            // When the countdown ends the button is enabled again and gets its original label
            // back.
            mGetVerificationCodeBtn.setClickable(true);
            mGetVerificationCodeBtn.setText("获取验证码");
        }
    }

    /**
     * Safe to call repeatedly; after the first call the field is null and nothing happens.
     */
    private void clearTimer(){
        if (myCountDownTimer != null){
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    @OnClick(R.id.tool_bar_left_Layout)
    public void leftBackClick(){
        clearTimer();
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; leftBackClick then cancels the countdown as well.
        super.onBackPressed();
        leftBackClick();
    }

}
