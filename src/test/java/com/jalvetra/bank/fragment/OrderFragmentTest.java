package com.jalvetra.bank.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.MainActivity;
import com.jalvetra.bank.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** The order tab as seed user 1 (王建国, branch 1) sees it: 10 orders in progress, 14 finished. */
@Config(qualifiers = "h2400dp")
public class OrderFragmentTest extends AppTestCase {

    /**
     * Counts the adapter's items, not the rows on screen, so rows that are not laid out still
     * count.
     */
    private int rows(int listId) {
        return ((RecyclerView) device.find(listId)).getAdapter().getItemCount();
    }

    @Test
    public void orderTabListsTheOrdersInProgressWithTheirCount() {
        login();
        device.tap(R.id.main_tab_order);

        // The list in progress and its header number must agree on 10 orders.
        assertEquals(10, rows(R.id.underway_recycler_viw));
        assertEquals("10", ((TextView) device.find(R.id.underway_order_num)).getText().toString());
        assertTrue(device.texts().contains("滨江支行营业部的机具：GRG-H68N(ATM-BJ-0001)已成功报修，等待工程师接单~"));
        // an internal order this user must check, and the engineers of an accepted order
        assertTrue(device.texts().contains("滨江支行西兴网点的机具：KB-Q10(ATM-XX-0004)等待处理，点击开始检查~"));
        assertTrue(device.texts().contains("刘海波"));
    }

    @Test
    public void historyTabPagesThroughTheFinishedOrders() {
        login();
        device.tap(R.id.main_tab_order);
        device.tap(R.id.history_order_layout);
        // The history's first page has 10 rows, including a cancelled order's text.
        assertEquals(10, rows(R.id.history_recycler_view));
        assertTrue(device.texts().contains("滨江支行长河网点的机具：GRG-H68N(ATM-CH-0006)已取消订单。"));

        SmartRefreshLayout refresh = (SmartRefreshLayout) device.find(R.id.history_refresh_layout);
        // One load more reaches all 14 finished orders. A second adds nothing and leaves
        // autoLoadMore returning false, and a refresh returns to the first 10.
        refresh.autoLoadMore();
        device.settle();
        assertEquals(14, rows(R.id.history_recycler_view));
        refresh.autoLoadMore();
        device.settle();
        assertEquals(14, rows(R.id.history_recycler_view));
        assertFalse(refresh.autoLoadMore());

        refresh.autoRefresh();
        device.settle();
        assertEquals(10, rows(R.id.history_recycler_view));
    }

    @Test
    public void failedRequestsEndTheirSpinnerAndSkipNoPage() {
        login();
        device.tap(R.id.main_tab_order);
        SmartRefreshLayout underway = (SmartRefreshLayout) device.find(R.id.underway_refresh_layout);
        // Only the next request fails here, so the refresh's spinner must still stop.
        networkFailsOnce();
        underway.autoRefresh();
        device.settle();
        assertFalse(underway.isRefreshing());

        device.tap(R.id.history_order_layout);
        SmartRefreshLayout history = (SmartRefreshLayout) device.find(R.id.history_refresh_layout);
        networkFailsOnce();
        history.autoLoadMore();
        device.settle();
        assertFalse(history.isLoading());
        // After the failed load more, the next one still fetches page two and the count reaches
        // 14.
        history.autoLoadMore();
        device.settle();
        assertEquals(14, rows(R.id.history_recycler_view));

        // the server refuses the expired token
        backend.store.tokens.clear();
        history.autoRefresh();
        device.settle();
        // With the token store emptied, the refresh is refused but its spinner must end anyway.
        assertFalse(history.isRefreshing());
    }

    @Test
    public void aNewLoginBuildsTheOrderTabAnew() {
        login();
        device.tap(R.id.main_tab_order);
        // Logs out through settings and the confirm dialog, then logs back in as 13800000001 with
        // password 123456 to get a fresh MainActivity.
        device.tap(R.id.main_tab_setting);
        device.tap(R.id.setting_exit_app);
        device.tapText("确认");
        device.type(R.id.login_input_user_name, "13800000001");
        device.type(R.id.login_input_pass_word, "123456");
        device.tap(R.id.login_btn);
        MainActivity main = device.top(MainActivity.class);

        device.tap(R.id.main_tab_order);
        // Each order view must belong to the new MainActivity, not the one from before the logout.
        assertSame(main, device.find(R.id.order_header_layout).getContext());
        assertSame(main, device.find(R.id.underway_recycler_viw).getContext());
        // Removing order 1 from the store means the next fetch returns one order fewer.
        backend.store.list("orders").removeIf(order -> Store.num(order, "id") == 1);
        device.tap(R.id.history_order_layout);
        assertSame(main, device.find(R.id.history_recycler_view).getContext());
        // back on the list in progress, its count follows the list
        device.tap(R.id.underway_order_layout);
        // After switching back, the in-progress count shows 9 rather than the earlier 10.
        assertEquals("9", ((TextView) device.find(R.id.underway_order_num)).getText().toString());
    }

    @Test
    public void engineerRowDialsTheEngineerOnceCallsAreAllowed() {
        login();
        device.tap(R.id.main_tab_order);
        // Clearing the list makes the permission request its first entry and the call its second.
        device.external.clear();

        device.tapText("刘海波");
        MainActivity main = device.top(MainActivity.class);
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CALL_PHONE, asked[0]);
        // The test answers the permission request itself with a denial, using the request code the
        // activity asked with.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许拨号权限后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, device.external.size()); // the permission request, no call

        // With CALL_PHONE granted, tapping the engineer dials straight away with ACTION_CALL to
        // the engineer's number.
        shadowOf(device.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        device.tapText("刘海波");
        Intent call = device.external.get(1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }
}
