package com.jalvetra.bank.ui.map.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.R;

import org.junit.Test;

import java.util.List;

public class AppointmentChangeHistoryActivityTest extends AppTestCase {

    /** OrderDetailActivity's appointment row opens the history this way for task orders (orderType 2 or 3). */
    private void openHistory(int orderId) {
        login();
        device.start(new Intent(device.app(), AppointmentChangeHistoryActivity.class).putExtra("orderId", orderId));
    }

    @Test
    public void theOrdersAppointmentChangesAreListedNewestFirst() {
        openHistory(3);
        assertEquals(2, ((RecyclerView) device.find(R.id.change_history_recycler_view)).getAdapter().getItemCount());
        String newest = TimeUtils.millis2String(backend.store.byId("dateLogs", 2).get("newDate").getAsLong(), "yyyy-MM-dd HH:mm");
        List<String> texts = device.texts();
        int first = texts.indexOf("预约的时间：" + newest);
        assertEquals(texts.toString(), List.of("预约的时间：" + newest, "修改原因：网点负责人外出，推迟维修", "修改人：李秀梅", " (13800000002)",
                "所在单位：滨江支行营业部"), texts.subList(first, first + 5));
        assertTrue(texts.contains("修改原因：网点上午办理业务，改到下午"));
    }

    @Test
    public void anOrderWithoutChangesShowsNoData() {
        openHistory(2);
        assertTrue(device.texts().contains("暂无数据"));
    }
}
