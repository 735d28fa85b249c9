/*
 * Checks the appointment change history that opens from a dispatched task's order detail.
 * openHistory goes through the task list to the detail of the task with the given title and taps
 * its appointment row. The tests check the rows and their order, a rebind after the modifier's
 * phone is blanked, the empty state, and that a refresh ends after a network failure and after an
 * expired session.
 */
package com.jalvetra.bank.ui.map.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.List;

public class AppointmentChangeHistoryActivityTest extends AppTestCase {

    /** A dispatched task's order detail (orderType 3): its appointment row opens the change history. */
    private void openHistory(String taskTitle) {
        // login returns the device, which openTasks drives to the task list.
        TaskListActivityTest.openTasks(login());
        device.tapText("已派工");
        device.tapText(taskTitle);
        device.tap(R.id.order_received_appointment_layout);
        device.top(AppointmentChangeHistoryActivity.class);
    }

    @Test
    public void theOrdersAppointmentChangesAreListedNewestFirst() {
        openHistory("已接单");
        assertEquals(2, ((RecyclerView) device.find(R.id.change_history_recycler_view)).getAdapter().getItemCount());
        // The expected time is formatted from dateLogs entry 2 in the same pattern the row uses.
        String newest = TimeUtils.millis2String(backend.store.byId("dateLogs", 2).get("newDate").getAsLong(), "yyyy-MM-dd HH:mm");
        List<String> texts = device.texts();
        int first = texts.indexOf("预约的时间：" + newest);
        // The newest entry's five texts must appear together and in this order: the time, the
        // reason, the modifier, the phone and the unit.
        assertEquals(texts.toString(), List.of("预约的时间：" + newest, "修改原因：网点负责人外出，推迟维修", "修改人：李秀梅", " (13800000002)",
                "所在单位：滨江支行营业部"), texts.subList(first, first + 5));
        assertTrue(texts.contains("修改原因：网点上午办理业务，改到下午"));
        // The second-user block is hidden on this screen.
        assertFalse(device.find(R.id.include_two_user_layout).isShown());

        // the modifier has no phone now: bound again, the row shows none
        backend.store.byId("users", 2).addProperty("phone", "");
        ((SmartRefreshLayout) device.find(R.id.change_history_refresh_layout)).autoRefresh();
        device.settle();
        texts = device.texts();
        // With the phone blank, the unit text comes straight after the modifier's name.
        assertEquals("所在单位：滨江支行营业部", texts.get(texts.indexOf("修改人：李秀梅") + 1));
    }

    @Test
    public void anOrderWithoutChangesShowsNoData() {
        openHistory("已出发");
        // The task titled "已出发" has no changes, so only the no-data text shows.
        assertTrue(device.texts().contains("暂无数据"));
    }

    @Test
    public void aFailedRefreshEnds() {
        openHistory("已接单");
        SmartRefreshLayout refresh = (SmartRefreshLayout) device.find(R.id.change_history_refresh_layout);
        networkFailsOnce();
        refresh.autoRefresh();
        device.settle();
        assertFalse(refresh.isRefreshing());

        backend.store.tokens.clear(); // the session has expired
        refresh.autoRefresh();
        device.settle();
        // A refresh refused for an expired session also ends its refreshing state.
        assertFalse(refresh.isRefreshing());
    }
}
