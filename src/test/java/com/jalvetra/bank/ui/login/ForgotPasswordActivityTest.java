/*
 * Tests password recovery: requesting an SMS code, checking it, and setting a new password on
 * ResetPasswordActivity, after which the new password logs in. sentCode reads the code the fake
 * backend stored for a phone, so a test can type either the real code or one that is sure to be
 * wrong. The second test covers the refusals: no phone, an unregistered phone, a wrong code,
 * leaving while a code request is pending, and opening the reset screen directly without a
 * verified code.
 */
package com.jalvetra.bank.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;

import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.MainActivity;
import com.jalvetra.bank.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ForgotPasswordActivityTest extends AppTestCase {

    private String sentCode(String phone) {
        // Reads the code field of the authCodes record stored for that phone.
        return backend.store.find("authCodes", c -> c.get("phone").getAsString().equals(phone)).get("code").getAsString();
    }

    @Test
    public void aCheckedSmsCodeLetsTheUserSetANewPassword() {
        agreed();
        // Gives the launch two seconds, so the login screen is up before its forgot link is
        // tapped.
        device.launch().waitFor(Duration.ofSeconds(2));
        device.tap(R.id.login_forgot_password_tv);
        device.top(ForgotPasswordActivity.class);

        device.type(R.id.forgot_input_phone_edt, "13800000002");
        device.tap(R.id.forgot_get_verification_code);
        assertEquals("验证码已发送，请注意查收！", ShadowToast.getTextOfLatestToast());
        Button send = (Button) device.find(R.id.forgot_get_verification_code);
        // While counting down, the button shows the seconds left, such as 60s. After 61 seconds it
        // shows its label again.
        assertTrue(send.getText().toString().matches("\\d+s"));
        device.waitFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", send.getText().toString());

        device.type(R.id.forgot_input_verification_code_edt, sentCode("13800000002"));
        device.tap(R.id.forgot_next_btn);
        device.top(ResetPasswordActivity.class);
        device.type(R.id.reset_password_input_new_password_edt, "654321");
        device.type(R.id.reset_password_input_again_password_edt, "654321");
        device.tap(R.id.reset_password_submit_btn);
        assertEquals("设置新密码成功", ShadowToast.getTextOfLatestToast());

        device.top(LoginActivity.class);
        device.type(R.id.login_input_user_name, "13800000002");
        device.type(R.id.login_input_pass_word, "654321");
        device.tap(R.id.login_btn);
        device.top(MainActivity.class);
    }

    @Test
    public void codesAreChecked() {
        agreed();
        device.launch().waitFor(Duration.ofSeconds(2));
        device.tap(R.id.login_forgot_password_tv);

        device.tap(R.id.forgot_get_verification_code);
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        device.type(R.id.forgot_input_phone_edt, "13900000000");
        device.tap(R.id.forgot_get_verification_code);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());

        device.type(R.id.forgot_input_phone_edt, "13800000002");
        device.tap(R.id.forgot_get_verification_code);
        String code = sentCode("13800000002");
        // Types whichever of 000000 or 111111 differs from the sent code, so the entered code is
        // wrong in every case.
        device.type(R.id.forgot_input_verification_code_edt, code.equals("000000") ? "111111" : "000000");
        device.tap(R.id.forgot_next_btn);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        device.top(ForgotPasswordActivity.class);

        // Back before the code's answer arrives: the answer finds the screen closed and its count-down gone.
        device.find(R.id.forgot_get_verification_code).performClick();
        // Clicks and backs out at once, so the code request's answer arrives after the screen has
        // closed, and the login screen must still be on top.
        device.back();
        device.top(LoginActivity.class);

        // 没有通过验证码校验的用户不能重设密码
        device.start(new Intent(device.app(), ResetPasswordActivity.class).putExtra("id", 2));
        device.type(R.id.reset_password_input_new_password_edt, "654321");
        device.type(R.id.reset_password_input_again_password_edt, "654321");
        device.tap(R.id.reset_password_submit_btn);
        assertEquals("请先验证手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("123456", backend.store.byId("users", 2).get("password").getAsString());
    }
}
