package com.jalvetra.bank;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import backend.Backend;
import okhttp3.OkHttpClient;

/**
 * Runs the app on a fresh backend replacement (seed data) on the port the app's server setting names.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {

    protected Backend backend;

    protected Device device;

    @Before
    public void startBackend() throws Exception {
        // Each test gets its own backend with fresh seed data.
        backend = Backend.start(Backend.DEFAULT_PORT);
        device = new Device();
    }

    /** Closes the app's screens, as the end of its process does, so the next test starts it afresh. */
    @After
    public void closeApp() {
        // Closes the app's screens before the next test.
        device.close();
    }

    protected static SPUtils preferences() {
        return SPUtils.getInstance("_preferences");
    }

    /** The app's next request fails as it does without a network; the ones after it reach the server again. */
    protected static void networkFailsOnce() {
        // Keep the current client so it can be put back.
        final OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            // The client is restored before throwing, so only this one request fails. It fails
            // with an IOException, as a dropped connection does.
            OkGo.getInstance().setOkHttpClient(client);
            throw new IOException("no network");
        }).build());
    }

    /** The first-run agreement was accepted earlier, so the app starts at login. */
    protected void agreed() {
        // 1 marks the agreement as accepted.
        preferences().put("firstProtocol", 1);
    }

    /** Starts the app and logs in as seed user 1 (王建国), through the login screen; ends on MainActivity. */
    protected Device login() {
        agreed();
        // Lets the launch screen's delayed work run before the login fields are used.
        device.launch().waitFor(Duration.ofSeconds(2));
        device.type(R.id.login_input_user_name, "13800000001");
        device.type(R.id.login_input_pass_word, "123456");
        device.tap(R.id.login_btn);
        // Fails the test if login did not reach MainActivity.
        device.top(MainActivity.class);
        return device;
    }
}
