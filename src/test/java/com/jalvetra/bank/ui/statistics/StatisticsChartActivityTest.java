/*
 * Checks the statistics reports against orders the test writes into the backend before opening
 * one. orders() empties the seed orders. order() inserts an order with its machine, type, status,
 * begin time relative to last week's Monday, optional duration in hours, error status and
 * comma-separated fault module codes. open() logs in and taps a report card. The chart helpers
 * read the MPAndroidChart data back: x-axis labels, entry values rounded to integers, and pie
 * slice labels. Expected day labels are built with days(), so the tests follow the current date
 * instead of fixed days.
 */
package com.jalvetra.bank.ui.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonObject;
import com.jalvetra.bank.AppTestCase;
import com.jalvetra.bank.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StatisticsChartActivityTest extends AppTestCase {

    /** Monday of last week, the period the screen opens with. */
    private final LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1);

    @Test
    public void workloadShowsOrdersPerDayByMachineTypeAndPeriod() {
        orders();
        // Two type-1 orders with status 5 on Tuesday of last week make the service line's 2 at
        // index 1.
        order(1, "1", "5", monday.plusDays(1).atTime(10, 0), 0, "1", "M01");
        order(2, "1", "5", monday.plusDays(1).atTime(11, 0), 0, "1", "M01");
        // The type-4 order on Wednesday appears only in the pm line.
        order(1, "4", "13", monday.plusDays(2).atTime(9, 0), 0, "", "M01");
        // This status-7 order on Wednesday is counted in no chart: the service line and order line
        // read 0 and 1 there.
        order(1, "1", "7", monday.plusDays(2).atTime(10, 0), 0, "1", "M01");
        // Begins now, outside last week. It shows up only after switching to this week.
        order(1, "1", "0", LocalDateTime.now(), 0, "1", "M01");
        open(R.id.mWorkload);

        assertEquals("工作量统计", text(R.id.tool_bar_center_title));
        assertEquals(days(monday, 7), labels(R.id.statistics_chart_service_line_chart));
        assertEquals(Arrays.asList(0, 2, 0, 0, 0, 0, 0), values(R.id.statistics_chart_service_line_chart, 0));
        assertEquals(Arrays.asList(0, 0, 1, 0, 0, 0, 0), values(R.id.statistics_chart_pm_line_chart, 0));
        // The order line adds both types per day: Tuesday 2 (the service orders) and Wednesday 1
        // (the pm order).
        assertEquals(Arrays.asList(0, 2, 1, 0, 0, 0, 0), values(R.id.statistics_chart_order_line_chart, 0));

        device.tap(R.id.tool_bar_right_filter_img);
        // Only machine 2's order is of that type. Tuesday keeps one and Wednesday's machine-1
        // order drops out.
        tapRow("存取款一体机");
        assertEquals(Arrays.asList(0, 1, 0, 0, 0, 0, 0), values(R.id.statistics_chart_service_line_chart, 0));
        assertEquals(Arrays.asList(0, 1, 0, 0, 0, 0, 0), values(R.id.statistics_chart_order_line_chart, 0));

        device.tap(R.id.statistics_chart_this_week_btn);
        LocalDate thisMonday = monday.plusWeeks(1);
        // getValue is 1 for Monday through 7 for Sunday. On a Thursday it is 4: this week then has
        // four day labels and today's slot is index 3.
        int today = LocalDate.now().getDayOfWeek().getValue();
        assertEquals(days(thisMonday, today), labels(R.id.statistics_chart_service_line_chart));
        // The status-0 order inserted at the current time is the one counted in today's slot.
        assertEquals(Integer.valueOf(1), values(R.id.statistics_chart_service_line_chart, 0).get(today - 1));
    }

    @Test
    public void orderTimeShowsAverageHoursPerMaintainerAndRepairClasses() {
        orders();
        // Machines 1 and 3 take 4 and 24 hours and fall under the two maintainers.
        order(1, "1", "5", monday.plusDays(1).atTime(10, 0), 4, "1", "M01");
        order(3, "1", "6", monday.plusDays(1).atTime(10, 0), 24, "2", "M01");
        // With hours 0, endDate is 0. The bars stay at 4 and 24, so this order is not averaged in.
        order(2, "1", "1", monday.plusDays(2).atTime(10, 0), 0, "1", "M01");
        open(R.id.mOrderTime);

        assertEquals("订单用时统计", text(R.id.tool_bar_center_title));
        assertEquals(Arrays.asList("广电运通维保中心", "恒银金融服务部"), labels(R.id.statistics_chart_order_time_bar_chart));
        assertEquals(Arrays.asList(4, 24), values(R.id.statistics_chart_order_time_bar_chart, 0));
        assertEquals(Arrays.asList("保内维修", "保外维修"), slices(R.id.statistics_chart_order_time_pie_chart));
        // The pie counts orders by error status, including the unfinished one: "1" twice and "2"
        // once gives 2 and 1.
        assertEquals(Arrays.asList(2, 1), values(R.id.statistics_chart_order_time_pie_chart, 0));

        device.tap(R.id.tool_bar_right_filter_img);
        tapRow("恒银金融服务部");
        // Filtering by maintainer keeps that maintainer's bar and only its order's repair class.
        assertEquals(Arrays.asList("恒银金融服务部"), labels(R.id.statistics_chart_order_time_bar_chart));
        assertEquals(Arrays.asList("保外维修"), slices(R.id.statistics_chart_order_time_pie_chart));
    }

    @Test
    public void faultModulesShowSharesDailyLinesATappedSliceAndNoData() {
        orders();
        // The module field is split on commas, so this order counts once for M01 and once for M02.
        // With the next order, M01 reaches 2.
        order(1, "1", "5", monday.plusDays(1).atTime(10, 0), 0, "1", "M01,M02");
        order(3, "1", "5", monday.plusDays(2).atTime(10, 0), 0, "1", "M01");
        order(2, "1", "5", monday.plusDays(2).atTime(11, 0), 0, "1", "M05");
        open(R.id.mFaultModule);

        assertEquals(Arrays.asList("读卡器", "出钞模块", "显示屏"), slices(R.id.statistics_chart_fault_info_pie_chart));
        // The counts total 4 (2, 1, 1), so the first slice holds half.
        assertEquals(Arrays.asList(2, 1, 1), values(R.id.statistics_chart_fault_info_pie_chart, 0));
        assertEquals(days(monday, 7), labels(R.id.statistics_chart_fault_info_line_chart));
        assertEquals(Arrays.asList(0, 1, 1, 0, 0, 0, 0), values(R.id.statistics_chart_fault_info_line_chart, 0));
        // Line data sets follow slice order. Set 2 is the third slice, with its single fault on
        // Wednesday.
        assertEquals(Arrays.asList(0, 0, 1, 0, 0, 0, 0), values(R.id.statistics_chart_fault_info_line_chart, 2));

        chart(R.id.statistics_chart_fault_info_pie_chart).highlightValue(0, 0);
        // Highlighting slice 0 shows its name, count and share: 2 of 4 gives 50.00%.
        assertEquals("读卡器 ( 2 ) 50.00%", text(R.id.statistics_chat_fault_info_tv));

        device.tap(R.id.statistics_chart_this_week_btn);
        // All inserted orders are from last week, so this week clears both charts' data. They show
        // the no-data text and the slice label is hidden.
        assertNull(chart(R.id.statistics_chart_fault_info_pie_chart).getData());
        assertEquals("暂无数据", chart(R.id.statistics_chart_fault_info_pie_chart).getNoDataText());
        assertNull(chart(R.id.statistics_chart_fault_info_line_chart).getData());
        assertEquals("暂无数据", chart(R.id.statistics_chart_fault_info_line_chart).getNoDataText());
        assertEquals(View.GONE, device.find(R.id.statistics_chat_fault_info_tv).getVisibility());
    }

    @Test
    public void machinesAreCountedPerSupplierAndMaintainer() {
        open(R.id.mMachineBrand);

        // This report hides the period header.
        assertEquals(View.GONE, device.find(R.id.statistics_chart_head_layout).getVisibility());
        assertEquals(Arrays.asList("广电运通", "恒银金融", "中钞科堡"), labels(R.id.statistics_chart_machine_bar_chart));
        // Counts come from the seed machines, not the orders: 4, 2 and 2 by supplier, and the same
        // eight machines split 4 and 4 by maintainer.
        assertEquals(Arrays.asList(4, 2, 2), values(R.id.statistics_chart_machine_bar_chart, 0));
        assertEquals(Arrays.asList("广电运通维保中心", "恒银金融服务部"), labels(R.id.statistics_chart_machine_maintainer_bar_chart));
        assertEquals(Arrays.asList(4, 4), values(R.id.statistics_chart_machine_maintainer_bar_chart, 0));
    }

    @Test
    public void repeatRepairsCountMachinesRepairedAgainWithinTheDays() {
        orders();
        LocalDateTime now = LocalDateTime.now();
        // Machine 1 has three orders within the window, 2, 5 and 9 days ago.
        for (int daysAgo : new int[]{2, 5, 9}) {
            order(1, "1", "5", now.minusDays(daysAgo), 0, "1", "M01");
        }
        order(2, "1", "5", now.minusDays(1), 0, "1", "M01");
        order(2, "1", "5", now.minusDays(3), 0, "1", "M01");
        order(3, "1", "5", now.minusDays(4), 0, "1", "M01");
        // Machine 3's order from 40 days ago is outside the default 30 days. That machine
        // therefore has one order and is not a repeat.
        order(3, "1", "5", now.minusDays(40), 0, "1", "M01");
        open(R.id.mRepeatRepair);

        assertEquals("30天", text(R.id.statistics_chart_last_week_btn));
        assertEquals("共计：重复维修2台，", text(R.id.repeat_repair_statistics_total_tv));
        assertEquals("重复维修3次", text(R.id.repeat_repair_statistics_repeat_num_tv));
        // Worked through: machine 1 has 3 orders (2 repeats) and machine 2 has 2 (1 repeat). That
        // gives 2 machines, 3 repeats, and a maximum of 2 on machine 1.
        assertEquals("其中单台最高重复维修2次", text(R.id.repeat_repair_statistics_num_tv));
        assertEquals("(ATM-BJ-0001-滨江支行营业部-广电运通)", text(R.id.repeat_repair_statistics_order_num_tv));
        assertTrue(device.texts().contains("广电运通维保中心 : "));

        device.tap(R.id.statistics_chart_this_week_btn);
        // The second period counts three machines, so it reaches machine 3's order from 40 days
        // ago.
        assertEquals("共计：重复维修3台，", text(R.id.repeat_repair_statistics_total_tv));

        device.tap(R.id.tool_bar_right_filter_img);
        device.tapText("存取款一体机");
        device.tap(R.id.view_confirm_btn);
        assertEquals("共计：重复维修1台，", text(R.id.repeat_repair_statistics_total_tv));
        // Filtering to that machine type leaves machine 2 alone.
        assertEquals("(ATM-BJ-0002-滨江支行营业部-广电运通)", text(R.id.repeat_repair_statistics_order_num_tv));

        // "全部" drops the types: reopened, nothing is checked
        device.tap(R.id.tool_bar_right_filter_img);
        // Tapping the all-types entry applies at once, with no confirm, and clears the checked
        // types.
        device.tapText("全部");
        assertEquals("共计：重复维修3台，", text(R.id.repeat_repair_statistics_total_tv));
        device.tap(R.id.tool_bar_right_filter_img);
        device.tap(R.id.view_confirm_btn);
        // Confirming with nothing checked is refused with a toast, and back then closes the
        // filter.
        assertEquals("请选择要筛选的内容", ShadowToast.getTextOfLatestToast());
        device.back();

        // a period without repeats, where the server lists no maintainer
        orders();
        backend.store.list("maintainers").clear();
        // The next period reloads with no orders and no maintainers from the server.
        device.tap(R.id.statistics_chart_this_month_btn);
        assertEquals("共计：重复维修0台，", text(R.id.repeat_repair_statistics_total_tv));
        // With no maintainers listed, no maintainer line is shown.
        assertFalse(device.texts().contains("广电运通维保中心 : "));
    }

    @Test
    public void customDaysNeedAValueTheServerAccepts() {
        open(R.id.mRepeatRepair);
        device.tap(R.id.repeat_repair_statistics_change_layout);
        // The custom-days dialog opens filled with the current 30.
        assertEquals("30", text(R.id.view_custom_time_edt));

        device.type(R.id.view_custom_time_edt, "");
        device.tap(R.id.view_custom_dialog_right_btn);
        assertEquals("请填写时间", ShadowToast.getTextOfLatestToast());
        // The edit is still found, so the dialog stayed open after the empty-input toast.
        device.find(R.id.view_custom_time_edt);

        device.type(R.id.view_custom_time_edt, "0");
        device.tap(R.id.view_custom_dialog_right_btn);
        // 0 passes the screen's empty check, and the refusal comes back as a toast.
        assertEquals("重复维修的工作日天数须大于0", ShadowToast.getTextOfLatestToast());
        // The work-day label already shows the entered 0 even though the request was refused.
        assertEquals("按照 0 个工作日计算重复维修", text(R.id.repeat_repair_statistics_num_work_day_tv));
    }

    @Test
    public void centreTitleSwitchesTheReport() {
        open(R.id.mRepeatRepair);
        device.tap(R.id.tool_bar_center_layout);
        device.tapText("工作量统计");

        assertEquals("工作量统计", text(R.id.tool_bar_center_title));
        // Switching to the workload report brings back the week period labels, shows its layout
        // and hides the repeat-repair layout.
        assertEquals("上周", text(R.id.statistics_chart_last_week_btn));
        assertEquals(View.VISIBLE, device.find(R.id.workload_statistics_layout).getVisibility());
        assertEquals(View.GONE, device.find(R.id.repeat_repair_statistics_layout).getVisibility());
    }

    /** Logs in and taps the report's card on the home tab. */
    private void open(int card) {
        login();
        device.tap(card);
        device.top(StatisticsChartActivity.class);
    }

    private void orders() {
        // Removes the seed orders so that only orders inserted by the test are counted.
        backend.store.list("orders").clear();
    }

    private void order(int atmId, String orderType, String status, LocalDateTime begin, int hours, String errorStatus, String modules) {
        JsonObject order = new JsonObject();
        // Converts the local time to epoch milliseconds through the system zone.
        long beginDate = begin.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        order.addProperty("atmId", atmId);
        order.addProperty("orderType", orderType);
        order.addProperty("orderStatus", status);
        order.addProperty("beginDate", beginDate);
        // hours 0 stores endDate 0 for an unfinished order. For 4 hours, 4 × 3600000 ms is added
        // to beginDate. The long literal keeps durations above about 596 hours from overflowing
        // int.
        order.addProperty("endDate", hours == 0 ? 0 : beginDate + hours * 3600000L);
        order.addProperty("atmErrorStatus", errorStatus);
        order.addProperty("startUnTypeCode", modules);
        backend.store.insert("orders", order);
    }

    /** Taps the row of the filter list that shows the text. */
    private void tapRow(String text) {
        // findText can return a view nested inside the row, so this climbs until it reaches the
        // list's direct child.
        View row = device.findText(text);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        int position = list.getPositionForView(row);
        // performItemClick calls the list's OnItemClickListener with the row's position and id.
        // That is the listener the filter rows use, which a plain performClick on the row would
        // not reach.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        device.settle();
    }

    private String text(int id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    private Chart<?> chart(int id) {
        return (Chart<?>) device.find(id);
    }

    private List<String> labels(int id) {
        // Works only for bar and line charts whose x axis uses an IndexAxisValueFormatter. Pie
        // charts are read through slices().
        return ((IndexAxisValueFormatter) ((BarLineChartBase<?>) chart(id)).getXAxis().getValueFormatter()).getValues();
    }

    private List<Integer> values(int id, int dataSet) {
        IDataSet<?> set = chart(id).getData().getDataSetByIndex(dataSet);
        List<Integer> values = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            // Entry values are floats. Rounding makes counts and average hours comparable with
            // integer lists.
            values.add(Math.round(set.getEntryForIndex(i).getY()));
        }
        return values;
    }

    private List<String> slices(int id) {
        // Pie charts have one data set, and each entry carries its slice label.
        IDataSet<?> set = ((PieChart) chart(id)).getData().getDataSetByIndex(0);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            labels.add(((PieEntry) set.getEntryForIndex(i)).getLabel());
        }
        return labels;
    }

    private static List<String> days(LocalDate first, int count) {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Formats each day as two-digit month, dash, two-digit day, the form expected in the
            // chart labels.
            days.add(first.plusDays(i).format(DateTimeFormatter.ofPattern("MM-dd")));
        }
        return days;
    }
}
