/*
 * Tests the weekly report screen, which hosts a WebView inside its mContainer layout. The test
 * seeds two orders for this week and opens the report from the home grid. It checks that the web
 * view loaded the server URL for the current year and week, sending the stored login token as an
 * access-token header. It then fetches the same URL through OkGo's OkHttp client to check the
 * counts on the page. Finally it uses the shadow web view's history to show that back first steps
 * back through the page and only then closes the screen.
 */
package com.jalvetra.bank.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.MainActivity;
import com.jalvetra.bank.R;
import com.jalvetra.bank.util.TimeUtil;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import okhttp3.Request;
import okhttp3.Response;

public class ReportActivityTest extends AppTestCase {

    @Test
    public void weeklyReportLoadsThisWeeksPageWithTheTokenAndBackStepsThroughIt() throws Exception {
        // Emptying the orders first makes the report's counts depend only on the two orders added
        // here.
        backend.store.list("orders").clear();
        addOrder("5", "读卡器");
        // The two statuses give one ended and one ongoing order. The modules field counts 读卡器
        // twice and 出钞模块 once across both orders.
        addOrder("0", "读卡器,出钞模块");
        login().tapText("填报周报");

        WebView web = (WebView) ((ViewGroup) device.top(ReportActivity.class).findViewById(R.id.mContainer)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        // The URL is built from the server setting plus the year and week number from TimeUtil, so
        // the check holds in any week.
        String url = web.getContext().getString(R.string.server_url) + "/api/dataReport/mobile/" + TimeUtil.getYear() + "/" + TimeUtil.getWeekOfYear();
        assertEquals(url, shadow.getLastLoadedUrl());
        String token = preferences().getString("locationToken");
        assertEquals(token, shadow.getLastAdditionalHttpHeaders().get("access-token"));

        // The page the web view asks for, at the app's server setting.
        try (Response page = OkGo.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(url).header("access-token", token).build()).execute()) {
            String html = page.body().string();
            assertTrue(html, html.contains("第" + TimeUtil.getWeekOfYear() + "周"));
            assertTrue(html, html.contains("新建订单：2") && html.contains("已结束：1") && html.contains("进行中：1"));
            assertTrue(html, html.contains("<td>读卡器</td><td>2</td>") && html.contains("<td>出钞模块</td><td>1</td>"));
        }

        // A key the page does not take (volume) leaves the report open.
        device.top().onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(device.top().isFinishing());

        // With two history entries the web view can go back, so the first back press calls goBack
        // once and the report stays on top. The second back press closes the report.
        shadow.pushEntryToHistory(url);
        shadow.pushEntryToHistory(url + "#detail");
        device.back();
        assertEquals(1, shadow.getGoBackInvocations());
        device.top(ReportActivity.class);
        device.back();
        device.top(MainActivity.class);
    }

    private void addOrder(String status, String modules) {
        JsonObject order = new JsonObject();
        order.addProperty("orderType", "1");
        order.addProperty("orderStatus", status);
        order.addProperty("atmId", 1);
        order.addProperty("createUserId", 1);
        order.addProperty("startUnTypeName", modules);
        // A beginDate of now places the order in the current week's report.
        order.addProperty("beginDate", System.currentTimeMillis());
        backend.store.insert("orders", order);
    }
}
