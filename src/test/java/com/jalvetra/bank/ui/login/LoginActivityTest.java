/*
 * Tests three kinds of login: through the form, automatically from a stored account, and refused.
 * The first test puts an interceptor at the front of OkGo's client so that it sees each request as
 * the app built it. It then checks what the login left in preferences and in the backend's token
 * map. That map goes from a token to a user id, which the tests use to tell who is logged in.
 */
package com.jalvetra.bank.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.MainActivity;
import com.jalvetra.bank.R;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void loggingInStoresTheTokenAndFlagsAndOpensMain() {
        // The schemes of the addresses the code names, before the server setting reroutes them.
        final List<String> schemes = new ArrayList<>();
        OkHttpClient.Builder client = OkGo.getInstance().getOkHttpClient().newBuilder();
        // Index 0 makes this interceptor run first, so it records each scheme before any later
        // interceptor rewrites the address.
        client.interceptors().add(0, chain -> {
            schemes.add(chain.request().url().scheme());
            return chain.proceed(chain.request());
        });
        // The rebuilt client replaces OkGo's, so the login below passes through the interceptor.
        OkGo.getInstance().setOkHttpClient(client.build());
        login();
        assertFalse(schemes.isEmpty());
        // At least one request was made, and none of them named a plain http address.
        assertFalse(schemes.contains("http"));

        String token = preferences().getString("locationToken");
        // The stored token maps to user 1 on the backend, and no log message contains the token.
        assertEquals(Integer.valueOf(1), backend.store.tokens.get(token));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(token));
        }
        assertEquals("13800000001", preferences().getString("username"));
        assertEquals("123456", preferences().getString("password"));
        assertEquals("http://127.0.0.1:8002/", preferences().getString("imgServer"));
        assertEquals("1", preferences().getString("isMapVisible"));
        assertEquals("1", preferences().getString("QFIsVisible"));
        assertTrue(preferences().getBoolean("tenantId"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The push service handed its client id to the app at the start, and the login sent it.
        assertFalse(preferences().getString("getui").isEmpty());
        assertEquals(preferences().getString("getui"), backend.store.byId("users", 1).get("clientId").getAsString());
    }

    @Test
    public void theStoredAccountLogsInByItself() {
        agreed();
        // With credentials already stored for user 2, the launch signs in without any input, and
        // the new token maps to 2.
        preferences().put("username", "13800000002");
        preferences().put("password", "123456");

        device.launch().waitFor(Duration.ofSeconds(2));

        device.top(MainActivity.class);
        assertEquals(Integer.valueOf(2), backend.store.tokens.get(preferences().getString("locationToken")));
    }

    @Test
    public void emptyFieldsAndARefusedLoginSayWhy() {
        agreed();
        device.launch().waitFor(Duration.ofSeconds(2));

        device.tap(R.id.login_btn);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());

        device.type(R.id.login_input_user_name, "13800000001");
        device.tap(R.id.login_btn);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        device.type(R.id.login_input_pass_word, "wrong");
        device.tap(R.id.login_btn);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        device.top(LoginActivity.class);
        // A refused login creates no token for user 1.
        assertFalse(backend.store.tokens.containsValue(1));
    }
}
