/*
 * Checks the search screen opened from the home tab's search icon: the machine-code filter applies
 * to both the underway and finished lists and persists across tab switches. It does not change the
 * home underway count. Failed, pending and token-rejected loads must still end the refresh and
 * load-more states.
 */
package com.jalvetra.bank.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.R;
import com.jalvetra.bank.ui.order.OrderDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Search by machine code, from the home tab's search icon. */
@Config(qualifiers = "h2400dp")
public class SearchActivityTest extends AppTestCase {

    private int rows(int listId) {
        // Counts the adapter's items rather than laid-out children, so rows off screen are
        // included.
        return ((RecyclerView) device.find(listId)).getAdapter().getItemCount();
    }

    @Test
    public void searchFiltersBothListsByMachineCode() {
        login();
        device.tap(R.id.tool_bar_right_icon);
        device.top(SearchActivity.class);

        device.tap(R.id.search_tv);
        // Tapping search with an empty field only shows the toast.
        assertEquals("请输入机具编号", ShadowToast.getTextOfLatestToast());

        device.type(R.id.search_edt, "bj-0001");
        // Lower-case input still matches the row for ATM-BJ-0001.
        device.action(R.id.search_edt);
        // order 1 (待接单) and the internal order 22 on that machine
        assertEquals(2, rows(R.id.underway_recycler_viw));
        assertTrue(device.texts().contains("滨江支行营业部的机具：GRG-H68N(ATM-BJ-0001)已成功报修，等待工程师接单~"));

        device.tap(R.id.history_order_layout);
        // After the tab switch, search is tapped again so the same text filters the finished list
        // too.
        device.tap(R.id.search_tv);
        // finished orders 8, 10, 15 and 20
        assertEquals(4, rows(R.id.history_recycler_view));
        // The cancelled order is on a different machine, so the filter leaves it out.
        assertFalse(device.texts().contains("滨江支行长河网点的机具：GRG-H68N(ATM-CH-0006)已取消订单。"));

        device.type(R.id.search_edt, "XX-9999");
        device.tap(R.id.search_tv);
        // A code with no matches shows the empty-state text.
        assertTrue(device.texts().contains("哎~，没有查到啊"));

        device.type(R.id.search_edt, "bj-0001");
        device.tap(R.id.search_tv);
        device.tapText("滨江支行营业部的机具：GRG-H68N(ATM-BJ-0001)工程师已完成。");
        device.top(OrderDetailActivity.class);
        assertTrue(device.texts().contains("BX202610008"));
    }

    @Test
    public void aSearchStaysOnItsScreenAndLeavesTheHomeCountAlone() {
        login();
        device.tap(R.id.tool_bar_right_icon);
        device.type(R.id.search_edt, "bj-0001");
        device.action(R.id.search_edt);
        assertEquals(2, rows(R.id.underway_recycler_viw));
        // The home count stays at 10 while the search lists 2, so the search does not update the
        // shared underway count.
        assertEquals("10", ((TextView) device.find(R.id.mOrderProgressNum)).getText().toString());
        device.tap(R.id.history_order_layout);
        device.tap(R.id.underway_order_layout);
        // Switching back to the underway tab keeps the filtered two rows instead of reloading all
        // of them.
        assertEquals(2, rows(R.id.underway_recycler_viw));

        device.back();
        device.tap(R.id.tool_bar_right_icon);
        // A freshly opened search screen starts without a filter and lists all ten underway
        // orders.
        assertEquals(10, rows(R.id.underway_recycler_viw));
    }

    @Test
    public void failedOrPendingRequestsLeaveTheListsUsable() {
        login();
        device.tap(R.id.tool_bar_right_icon);
        SmartRefreshLayout underway = (SmartRefreshLayout) device.find(R.id.underway_refresh_layout);
        networkFailsOnce();
        underway.autoRefresh();
        device.settle();
        // The failed refresh must still end the refreshing state.
        assertFalse(underway.isRefreshing());

        device.tap(R.id.history_order_layout);
        SmartRefreshLayout history = (SmartRefreshLayout) device.find(R.id.history_refresh_layout);
        // a tap before the reload's answer
        synchronized (backend.store) {
            history.autoRefresh();
            shadowOf(Looper.getMainLooper()).idle();
            ((RecyclerView) device.find(R.id.history_recycler_view)).getChildAt(0).performClick();
        }
        device.settle();
        device.top(OrderDetailActivity.class);
        device.back();

        networkFailsOnce();
        history.autoLoadMore();
        device.settle();
        // The failed load-more must still end the loading state.
        assertFalse(history.isLoading());
        // the server refuses the expired token
        backend.store.tokens.clear();
        history.autoRefresh();
        device.settle();
        assertFalse(history.isRefreshing());
    }
}
