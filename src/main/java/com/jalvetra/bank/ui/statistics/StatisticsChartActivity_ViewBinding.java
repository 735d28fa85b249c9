/*
 * Connects StatisticsChartActivity to its layout. The constructor looks up each chart, layout,
 * text view and list by id and stores it in the activity's fields. It then attaches click handlers
 * that forward to the activity's period, toolbar and custom-time methods. unbind reverses this by
 * nulling each field and detaching all eight listeners, and it can run only once. The eight
 * private View fields keep each clicked view so that unbind can reach them, including views that
 * have no activity field.
 */
package com.jalvetra.bank.ui.statistics;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalvetra.bank.R;

public class StatisticsChartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null value is how a second unbind is detected.
   */
  private StatisticsChartActivity target;

  /**
   * Each of these eight fields holds one clickable view, kept only so unbind can remove its
   * listener.
   */
  private View view7f0901fc;

  private View view7f0901fd;

  private View view7f0901ff;

  private View view7f0901fe;

  private View view7f090191;

  private View view7f090196;

  private View view7f090182;

  private View view7f0901fb;

  @UiThread
  public StatisticsChartActivity_ViewBinding(StatisticsChartActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsChartActivity_ViewBinding(final StatisticsChartActivity target, View source) {
    this.target = target;

    View view;
    // The view with this id must implement the RefreshLayout interface, otherwise the typed lookup
    // throws.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.statistics_chart_refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    // findRequiredView fetches a view used by both a field and a click method, and castView then
    // checks its type; the message names both uses so an error points at each.
    view = Utils.findRequiredView(source, R.id.statistics_chart_last_week_btn, "field 'mLastWeekBtn' and method 'onLastWeekClick'");
    target.mLastWeekBtn = Utils.castView(view, R.id.statistics_chart_last_week_btn, "field 'mLastWeekBtn'", Button.class);
    view7f0901fc = view;
    // Each of the four period buttons forwards to its own handler on the activity: last week, this
    // week, last month and this month.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastWeekClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.statistics_chart_this_week_btn, "field 'mThisWeekBtn' and method 'onThisWeekClick'");
    target.mThisWeekBtn = Utils.castView(view, R.id.statistics_chart_this_week_btn, "field 'mThisWeekBtn'", Button.class);
    view7f0901fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThisWeekClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.statistics_chart_last_month_btn, "field 'mLastMonthBtn' and method 'onLastMonthClick'");
    target.mLastMonthBtn = Utils.castView(view, R.id.statistics_chart_last_month_btn, "field 'mLastMonthBtn'", Button.class);
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastMonthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.statistics_chart_this_month_btn, "field 'mThisMonthBtn' and method 'onThisMonthClick'");
    target.mThisMonthBtn = Utils.castView(view, R.id.statistics_chart_this_month_btn, "field 'mThisMonthBtn'", Button.class);
    view7f0901fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThisMonthClick();
      }
    });
    // The following fields get no click handler; they are assigned only here and nulled in unbind.
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.statistics_chart_head_layout, "field 'mHeadLayout'", LinearLayout.class);
    target.mWorkloadStatisticsLayout = Utils.findRequiredViewAsType(source, R.id.workload_statistics_layout, "field 'mWorkloadStatisticsLayout'", LinearLayout.class);
    target.mOrderLineChart = Utils.findRequiredViewAsType(source, R.id.statistics_chart_order_line_chart, "field 'mOrderLineChart'", LineChart.class);
    target.mPmLineChart = Utils.findRequiredViewAsType(source, R.id.statistics_chart_pm_line_chart, "field 'mPmLineChart'", LineChart.class);
    target.mServiceLineChart = Utils.findRequiredViewAsType(source, R.id.statistics_chart_service_line_chart, "field 'mServiceLineChart'", LineChart.class);
    target.mOrderTimeStatisticsLayout = Utils.findRequiredViewAsType(source, R.id.order_time_statistics_layout, "field 'mOrderTimeStatisticsLayout'", LinearLayout.class);
    target.mOrderTimeBarChart = Utils.findRequiredViewAsType(source, R.id.statistics_chart_order_time_bar_chart, "field 'mOrderTimeBarChart'", BarChart.class);
    target.mOrderTimePieChart = Utils.findRequiredViewAsType(source, R.id.statistics_chart_order_time_pie_chart, "field 'mOrderTimePieChart'", PieChart.class);
    target.mMachineStatisticsLayout = Utils.findRequiredViewAsType(source, R.id.machine_statistics_layout, "field 'mMachineStatisticsLayout'", LinearLayout.class);
    target.mMachineBarChart = Utils.findRequiredViewAsType(source, R.id.statistics_chart_machine_bar_chart, "field 'mMachineBarChart'", BarChart.class);
    target.mMachineMaintainerBarChart = Utils.findRequiredViewAsType(source, R.id.statistics_chart_machine_maintainer_bar_chart, "field 'mMachineMaintainerBarChart'", BarChart.class);
    target.mFaultInfoLayout = Utils.findRequiredViewAsType(source, R.id.fault_information_statistics_layout, "field 'mFaultInfoLayout'", LinearLayout.class);
    target.mFaultInfoPieChart = Utils.findRequiredViewAsType(source, R.id.statistics_chart_fault_info_pie_chart, "field 'mFaultInfoPieChart'", PieChart.class);
    target.mFaultInfoLineChart = Utils.findRequiredViewAsType(source, R.id.statistics_chart_fault_info_line_chart, "field 'mFaultInfoLineChart'", LineChart.class);
    target.mPieChartTv = Utils.findRequiredViewAsType(source, R.id.statistics_chat_fault_info_tv, "field 'mPieChartTv'", TextView.class);
    target.mRepeatRepairLayout = Utils.findRequiredViewAsType(source, R.id.repeat_repair_statistics_layout, "field 'mRepeatRepairLayout'", RelativeLayout.class);
    target.mNumWorkDay = Utils.findRequiredViewAsType(source, R.id.repeat_repair_statistics_num_work_day_tv, "field 'mNumWorkDay'", TextView.class);
    target.mRepeatRepairTotalTv = Utils.findRequiredViewAsType(source, R.id.repeat_repair_statistics_total_tv, "field 'mRepeatRepairTotalTv'", TextView.class);
    target.mRepeatRepairCountTv = Utils.findRequiredViewAsType(source, R.id.repeat_repair_statistics_repeat_num_tv, "field 'mRepeatRepairCountTv'", TextView.class);
    target.mSingleRepeatRepairNum = Utils.findRequiredViewAsType(source, R.id.repeat_repair_statistics_num_tv, "field 'mSingleRepeatRepairNum'", TextView.class);
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.repeat_repair_statistics_order_num_tv, "field 'mOrderNum'", TextView.class);
    target.mRepeatRepairRecycerView = Utils.findRequiredViewAsType(source, R.id.repeat_repair_statistics_recycler_view, "field 'mRepeatRepairRecycerView'", RecyclerView.class);
    // This id comes from com.jalvetra.bank.gh.R rather than com.jalvetra.bank.R, as does the
    // center layout below; only a listener is bound here, with no activity field.
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, "method 'onLeftBack'");
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBack();
      }
    });
    // The filter image uses the app's own R and, like the back layout, is bound to a method only.
    view = Utils.findRequiredView(source, R.id.tool_bar_right_filter_img, "method 'onRightFilterClick'");
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightFilterClick();
      }
    });
    // The toolbar center layout forwards taps to onCenterLayoutClick and has no field in the
    // activity.
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_center_layout, "method 'onCenterLayoutClick'");
    view7f090182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCenterLayoutClick();
      }
    });
    // The custom-time handler is attached to the repeat-repair change layout rather than to a
    // button.
    view = Utils.findRequiredView(source, R.id.repeat_repair_statistics_change_layout, "method 'onCustomTimeClick'");
    view7f0901fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomTimeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsChartActivity target = this.target;
    // A second call finds target already null and throws, because the first call clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means later reads through the activity see null instead of views from
    // the unbound layout.
    target.mRefreshLayout = null;
    target.mLastWeekBtn = null;
    target.mThisWeekBtn = null;
    target.mLastMonthBtn = null;
    target.mThisMonthBtn = null;
    target.mHeadLayout = null;
    target.mWorkloadStatisticsLayout = null;
    target.mOrderLineChart = null;
    target.mPmLineChart = null;
    target.mServiceLineChart = null;
    target.mOrderTimeStatisticsLayout = null;
    target.mOrderTimeBarChart = null;
    target.mOrderTimePieChart = null;
    target.mMachineStatisticsLayout = null;
    target.mMachineBarChart = null;
    target.mMachineMaintainerBarChart = null;
    target.mFaultInfoLayout = null;
    target.mFaultInfoPieChart = null;
    target.mFaultInfoLineChart = null;
    target.mPieChartTv = null;
    target.mRepeatRepairLayout = null;
    target.mNumWorkDay = null;
    target.mRepeatRepairTotalTv = null;
    target.mRepeatRepairCountTv = null;
    target.mSingleRepeatRepairNum = null;
    target.mOrderNum = null;
    target.mRepeatRepairRecycerView = null;

    // Each stored view drops its listener before its reference is cleared; the eight pairs are
    // independent, so their order does not matter.
    view7f0901fc.setOnClickListener(null);
    view7f0901fc = null;
    view7f0901fd.setOnClickListener(null);
    view7f0901fd = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f0901fe.setOnClickListener(null);
    view7f0901fe = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
  }
}
