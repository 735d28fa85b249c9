/*
 * Tests the home tab's underway and finished-order screens against the fake backend. rows reads a
 * RecyclerView adapter's count to see how many orders a screen holds. The underway test moves
 * engineer 1 so that the shown distances come out fixed, and it checks that the screen posts its
 * count as a sticky EventUnderwayOrderCount. The history tests load pages through
 * SmartRefreshLayout. The last one holds the backend's answer with a latch, so the test can see
 * the loading state before a failed page ends it.
 */
package com.jalvetra.bank.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.R;
import com.jalvetra.bank.event.EventUnderwayOrderCount;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.Backend;

/** The home tab's "订单进度" and "完成记录" screens. */
@Config(qualifiers = "h2400dp")
public class OrderListActivitiesTest extends AppTestCase {

    private int rows(int listId) {
        // Counts adapter items rather than laid-out views, so the result does not depend on how
        // many rows fit on screen.
        return ((RecyclerView) device.find(listId)).getAdapter().getItemCount();
    }

    @Test
    public void underwayScreenListsTheOrdersAndPostsTheirCountToTheHomeBadge() {
        // 刘海波 556 m from order 3's machine; 周振华 2131 m from order 4's
        backend.store.byId("engineers", 1).addProperty("xCode", "120.1921");
        backend.store.byId("engineers", 1).addProperty("yCode", "30.2027");
        login();
        // Removing sticky events left from login means the count read below can come only from
        // this screen.
        EventBus.getDefault().removeAllStickyEvents();
        device.tap(R.id.mOrderProgressLayout);

        device.top(UnderwayOrderActivity.class);
        assertTrue(device.texts().contains("进行中的订单"));
        assertEquals(10, rows(R.id.underway_recycler_viw));
        // Distances under a kilometre show in metres and longer ones in kilometres with one
        // decimal, so 2131 m becomes 2.1km.
        assertTrue(device.texts().containsAll(List.of("556m", "2.1km")));
        assertEquals(10, EventBus.getDefault().getStickyEvent(EventUnderwayOrderCount.class).getCount());
    }

    @Test
    public void historyScreenListsTheFinishedOrdersPageByPage() {
        login();
        device.tap(R.id.mOrderDoneLayout);

        device.top(HistoryActivity.class);
        assertTrue(device.texts().contains("已完成订单"));
        assertEquals(10, rows(R.id.history_recycler_view));
        ((SmartRefreshLayout) device.find(R.id.history_refresh_layout)).autoLoadMore();
        device.settle();
        // The first page shows 10 rows; loading more appends the remaining 4, for 14.
        assertEquals(14, rows(R.id.history_recycler_view));
    }

    @Test
    public void aFailedHistoryPageStopsTheSpinnerAndIsAskedForAgain() throws Exception {
        login();
        device.tap(R.id.mOrderDoneLayout);
        SmartRefreshLayout layout = (SmartRefreshLayout) device.find(R.id.history_refresh_layout);
        List<Integer> pages = new ArrayList<>();
        CountDownLatch answer = new CountDownLatch(1);
        // Records the requested page number and blocks until the latch is released or five seconds
        // pass. It then answers with an empty Raw response, which the app handles as a failed
        // page.
        backend.route("/api/pd/order/getHistoryOrderList", call -> {
            pages.add(call.intParam("pageNo", 0));
            answer.await(5, TimeUnit.SECONDS);
            return new Backend.Raw(null, null);
        });

        layout.autoLoadMore();
        // Runs the queued main-thread work without waiting for the blocked request, so the layout
        // is seen still loading.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layout.isLoading());
        answer.countDown();
        device.settle();
        assertFalse(layout.isLoading());
        layout.autoLoadMore();
        device.settle();
        // Both requests asked for page 2: the failed page was not counted as loaded, so the retry
        // asks for it again.
        assertEquals(Arrays.asList(2, 2), pages);
    }
}
