/*
 * Tests the home tab that seed user 1 sees after login. It checks the header, the stored unit
 * name, the counters, the shortcut labels and which sections show. It checks that each control
 * starts the expected activity with the expected extras. It also covers tenant switches that hide
 * sections, a toast when the token is refused, and a reply that lands after the home fragment has
 * been removed. The helpers open and openText tap a control and hand off to leave, which closes
 * the new activity so each tap starts again from the home screen.
 */
package com.jalvetra.bank.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.MainActivity;
import com.jalvetra.bank.R;
import com.jalvetra.bank.ui.contact.NetworkPersonalNewActivity;
import com.jalvetra.bank.ui.home.HistoryActivity;
import com.jalvetra.bank.ui.home.ReportActivity;
import com.jalvetra.bank.ui.home.UnderwayOrderActivity;
import com.jalvetra.bank.ui.map.MapSchedulingActivity;
import com.jalvetra.bank.ui.neworder.NewOrderActivity;
import com.jalvetra.bank.ui.qf.QFActivity;
import com.jalvetra.bank.ui.search.SearchActivity;
import com.jalvetra.bank.ui.statistics.StatisticsChartActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeFragmentTest extends AppTestCase {

    @Test
    public void dashboardShowsTheUnitBannersShortcutsAndOpenOrders() {
        login();

        // The branch name must show up both in the toolbar title and in the saved preference under
        // unit_name_key.
        assertEquals("工商银行滨江支行", ((TextView) device.find(R.id.tool_bar_center_title)).getText().toString());
        assertEquals("工商银行滨江支行", preferences().getString("unit_name_key"));
        // Ten of the seed orders are underway for user 1's branch.
        assertEquals("10", ((TextView) device.find(R.id.mOrderProgressNum)).getText().toString());
        // All five shortcut labels must be on screen, and the next line checks that one label is
        // not offered at all.
        assertTrue(device.texts().containsAll(java.util.Arrays.asList("网点人员", "通讯录", "内部报修", "填报周报", "待清分")));
        assertFalse(device.texts().contains("月报"));
        assertTrue(device.find(R.id.mHomeMapLayout).isShown());
        assertTrue(device.find(R.id.mStatisticalReportLayout).isShown());
    }

    @Test
    public void everyControlOpensItsScreen() {
        login();

        open(R.id.tool_bar_right_icon, SearchActivity.class);
        // The repair card opens NewOrderActivity with repairOrderStatusKey 1, while the 内部报修
        // shortcut sends 2. The default of 0 makes a missing extra fail the check.
        assertEquals(1, open(R.id.mRepairLayout, NewOrderActivity.class).getIntent().getIntExtra("repairOrderStatusKey", 0));
        open(R.id.mOrderProgressLayout, UnderwayOrderActivity.class);
        open(R.id.mOrderDoneLayout, HistoryActivity.class);
        open(R.id.mHomeMapIv, MapSchedulingActivity.class);
        // Position in this array is the chart kind, so i + 1 gives mWorkload 1 through
        // mRepeatRepair 5 as statistics_key.
        int[] cards = {R.id.mWorkload, R.id.mOrderTime, R.id.mFaultModule, R.id.mMachineBrand, R.id.mRepeatRepair};
        for (int i = 0; i < cards.length; i++) {
            assertEquals(i + 1, open(cards[i], StatisticsChartActivity.class).getIntent().getIntExtra("statistics_key", 0));
        }
        // Each default is the opposite of the expected value, so a missing extra fails: personnel
        // must send true and the address book false.
        assertTrue(openText("网点人员", NetworkPersonalNewActivity.class).getIntent().getBooleanExtra("isNetworkPersonal", false));
        assertFalse(openText("通讯录", NetworkPersonalNewActivity.class).getIntent().getBooleanExtra("isNetworkPersonal", true));
        assertEquals(2, openText("内部报修", NewOrderActivity.class).getIntent().getIntExtra("repairOrderStatusKey", 0));
        openText("填报周报", ReportActivity.class);
        openText("待清分", QFActivity.class);
    }

    @Test
    public void switchedOffSectionsStayHiddenAndARefusedCallSaysWhy() {
        // Setting both flags of the first tenant record to "0" before login means the dashboard
        // reads them on its first load.
        JsonObject tenant = backend.store.list("tenant").get(0);
        tenant.addProperty("app-pd-map", "0");
        tenant.addProperty("app-pd-tjbb", "0");
        login();

        assertEquals(View.GONE, device.find(R.id.mHomeMapLayout).getVisibility());
        assertEquals(View.GONE, device.find(R.id.mStatisticalReportLayout).getVisibility());

        // The token no longer counts on the server; pulling the page down asks again.
        backend.store.tokens.clear();
        ((SmartRefreshLayout) device.find(R.id.mHomeRefreshLayout)).autoRefresh();
        // settle lets the refresh's refused request and its reply run, so the toast exists before
        // it is read.
        device.settle();
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnswerAfterTheTabIsGoneIsDropped() {
        login();
        MainActivity main = device.top(MainActivity.class);
        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof HomeFragment).findFirst().get();
        // The store stays locked while the refresh starts and the fragment is removed. idle() runs
        // the main looper so the request goes out before the removal.
        synchronized (backend.store) {
            ((SmartRefreshLayout) device.find(R.id.mHomeRefreshLayout)).autoRefresh();
            shadowOf(Looper.getMainLooper()).idle();
            // commitNow removes the fragment at once instead of queueing the transaction.
            main.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        }
        // The reply is handled only after the fragment is gone. There is no assertion, so the test
        // passes as long as nothing throws.
        device.settle();
    }

    private Activity open(int id, Class<? extends Activity> screen) {
        device.tap(id);
        return leave(screen);
    }

    private Activity openText(String text, Class<? extends Activity> screen) {
        device.tapText(text);
        return leave(screen);
    }

    /**
     * Finishing and settling brings the home screen back for the next tap. The finished activity
     * is still returned so callers can read the intent it was started with.
     */
    private Activity leave(Class<? extends Activity> screen) {
        Activity opened = device.top(screen);
        opened.finish();
        device.settle();
        return opened;
    }
}
