/*
 * Checks the settings screen reached from the main settings tab after logging in. The tests cover
 * the password change, which is stored both in the app preferences and on the backend, the update
 * check with its badge, dialog, download and up-to-date toast, the agreement and privacy pages,
 * and the manual link, which a tenant flag can hide. They also cover logging out, which clears the
 * session and the password but keeps the username.
 */
package com.jalvetra.bank.ui.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.R;
import com.jalvetra.bank.ui.login.LoginActivity;
import com.jalvetra.bank.ui.login.ServiceProtocolActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class SettingActivityTest extends AppTestCase {

    private void openSettings() {
        login();
        device.tap(R.id.main_tab_setting);
        device.top(SettingActivity.class);
    }

    @Test
    public void changingThePasswordStoresItOnBothSides() {
        openSettings();
        device.tap(R.id.setting_change_password_layout);
        device.top(ChangePasswordResultActivity.class);

        device.type(R.id.change_input_new_password, "111111");
        device.type(R.id.change_input_again_new_password, "222222");
        device.tap(R.id.change_password_result_next);
        // Two different entries are refused with a toast and nothing is saved.
        assertEquals("两次密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());

        device.type(R.id.change_input_again_new_password, "111111");
        device.tap(R.id.change_password_result_next);
        assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());
        device.top(SettingActivity.class);
        // The new password is written to the local preferences and to backend user 1.
        assertEquals("111111", preferences().getString("password"));
        assertEquals("111111", backend.store.byId("users", 1).get("password").getAsString());
    }

    @Test
    public void aNewerVersionIsMarkedOfferedAndDownloaded() throws Exception {
        // Raising the backend's version above the installed V1.0.0 makes the settings screen show
        // the update badge.
        backend.store.list("version").get(0).addProperty("version", "1.0.1");
        openSettings();
        assertTrue(device.texts().contains("V1.0.0"));
        assertEquals(View.VISIBLE, device.find(R.id.update_version_badge).getVisibility());
        device.tap(R.id.setting_check_update_layout);
        assertTrue(device.texts().contains("发现新版本"));
        // Confirming the dialog starts the download.
        device.tapText("确定");

        File downloaded = null;
        // The download finishes on another thread, so the test polls up to 200 times at 50 ms
        // each, about ten seconds, until a file is reported.
        for (int i = 0; i < 200 && downloaded == null; i++) {
            Thread.sleep(50);
            downloaded = AllenVersionChecker.getInstance().getLastDownloadBuilder().getDownloadedFile();
        }
        // The downloaded file must match the backend's stored APK byte for byte.
        assertArrayEquals(backend.store.file("files/bank-release.apk"), Files.readAllBytes(downloaded.toPath()));

        // With the versions equal again, the same check only shows the up-to-date toast.
        backend.store.list("version").get(0).addProperty("version", "1.0.0");
        device.tap(R.id.setting_check_update_layout);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAgreementAndPrivacyPolicyOpen() {
        openSettings();
        device.tap(R.id.service_protocol_tv);
        device.top(ServiceProtocolActivity.class);
        assertTrue(device.texts().contains("云维通服务协议"));

        device.back();
        // The privacy policy opens from the same settings screen after going back from the
        // agreement.
        device.tap(R.id.privacy_policy_tv);
        assertTrue(device.texts().contains("云维通隐私政策"));
    }

    @Test
    public void theManualOpensInTheBrowser() {
        openSettings();
        device.tap(R.id.setting_use_manual_tv);

        Intent intent = device.external.get(device.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The manual opens outside the app as a view intent for this URL.
        assertEquals("http://manual.example/doc/gh_pd", intent.getDataString());
    }

    @Test
    public void theManualIsHiddenWithoutTheTenantFlag() {
        // Setting the tenant's useManual flag to false hides the manual entry completely, not just
        // leaves it blank.
        backend.store.list("tenant").get(0).addProperty("useManual", false);
        openSettings();
        assertEquals(View.GONE, device.find(R.id.setting_use_manual_tv).getVisibility());
    }

    @Test
    public void loggingOutClearsTheTokenAndReturnsToLogin() {
        openSettings();
        device.tap(R.id.setting_exit_app);
        device.tapText("确认");

        device.top(LoginActivity.class);
        // Logging out empties the stored token and password but keeps the username for the next
        // login.
        assertEquals("", preferences().getString("locationToken"));
        assertEquals("", preferences().getString("password"));
        assertEquals("13800000001", preferences().getString("username"));
        // The backend's session tokens are cleared as well.
        assertTrue(backend.store.tokens.isEmpty());
    }
}
