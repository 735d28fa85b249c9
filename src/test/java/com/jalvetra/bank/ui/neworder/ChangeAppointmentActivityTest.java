/*
 * Checks changing an order's appointment from its detail. The test picks a time two days ahead at
 * 10:30, needs a reason before saving, and then checks the detail screen, its modification popup,
 * the order's modifyRemark and the new entry in dateLogs. The class runs with a 2400dp-high
 * screen.
 */
package com.jalvetra.bank.ui.neworder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.R;
import com.jalvetra.bank.ui.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@Config(qualifiers = "h2400dp")
public class ChangeAppointmentActivityTest extends AppTestCase {

    @Test
    public void newAppointmentIsSavedLoggedAndShownOnTheDetail() {
        login();
        device.tap(R.id.main_tab_order);
        // This open order row leads to its detail, and the detail's appointment row leads to the
        // change screen.
        device.tapText("滨江支行营业部的机具：GRG-H68N(ATM-BJ-0001)已成功报修，等待工程师接单~");
        device.tap(R.id.order_received_appointment_layout);
        device.top(ChangeAppointmentActivity.class);

        Calendar day = Calendar.getInstance();
        // A date two days ahead keeps the chosen time in the future.
        day.add(Calendar.DAY_OF_MONTH, 2);
        device.tap(R.id.change_appointment_time_layout);
        ((DatePicker) device.find(R.id.date_picker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) device.find(R.id.time_picker)).setHour(10);
        ((TimePicker) device.find(R.id.time_picker)).setMinute(30);
        device.tapText("确定");
        // The expected text is the chosen date in yyyy-MM-dd followed by the fixed 10:30.
        String time = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime()) + " 10:30";
        assertEquals(time, ((TextView) device.find(R.id.change_appointment_time)).getText().toString());

        device.tap(R.id.change_appointment_completed);
        // Saving without a reason is refused with a toast.
        assertEquals("请填写修改原因", ShadowToast.getTextOfLatestToast());
        device.type(R.id.change_appointment_des, "网点上午不营业");
        device.tap(R.id.change_appointment_completed);

        device.top(OrderDetailActivity.class);
        // After saving, the detail is back on top and shows the new time.
        assertEquals(time, ((TextView) device.find(R.id.order_received_appointment_time)).getText().toString());
        device.tap(R.id.order_received_modification_content_img);
        // The modification popup lists the reason just entered.
        assertTrue(device.texts().contains("修改原因：网点上午不营业"));

        JsonObject order = backend.store.byId("orders", 1);
        assertEquals("网点上午不营业", order.get("modifyRemark").getAsString());
        List<JsonObject> logs = backend.store.list("dateLogs");
        JsonObject log = logs.get(logs.size() - 1);
        assertEquals(1, log.get("orderId").getAsInt());
        // The newest log belongs to order 1 and its newDate equals the order's saved dateDate.
        assertEquals(order.get("dateDate").getAsLong(), log.get("newDate").getAsLong());
    }
}
