/*
 * Fills a BarChart with one data set built from string values and styles it. Scaling, the right
 * axis, the legend and the description are turned off, the left axis starts at 0, and the x labels
 * come from titleList by bar index. A static isOrderTime flag, set beforehand through
 * setIsOrderTime, selects how the bar value labels are written.
 */
package com.jalvetra.bank.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图工具类
 */
public class BarChartUtil {
    /**
     * 订单用时（平均小时数，保留一位小数）或数量（整数），对之后的每个柱状图都有效
     */
    private static boolean isOrderTime;

    /**
     * 显示柱状图，titleList 为每根柱子的名称
     */
    public static void showBarChart(List<String> titleList, List<String> mChartList, BarChart barChart, int color) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < mChartList.size(); i++) {
            // Bar i gets x = i, so IndexAxisValueFormatter shows titleList.get(i) beneath it. Each
            // value string must parse as a float, or a NumberFormatException is thrown.
            entries.add(new BarEntry(i, Float.parseFloat(mChartList.get(i))));
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColor(color);
        dataSet.setValueTextColor(color);
        dataSet.setValueTextSize(12f);
        dataSet.setHighlightEnabled(false);
        // The flag is copied now, so a later setIsOrderTime call does not change the labels of a
        // chart already built.
        final boolean orderTime = isOrderTime;
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // In time mode 1.5 is shown as "1.5h"; in count mode the value is truncated, so
                // 7.9 is shown as "7".
                return orderTime ? String.format("%.1f", value) + "h" : String.valueOf((int) value);
            }
        });

        barChart.setScaleEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        YAxis yAxisLeft = barChart.getAxisLeft();
        yAxisLeft.setAxisMinimum(0f);
        yAxisLeft.setDrawGridLines(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 stops the axis from placing labels between bars at fractional x.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(titleList));
        barChart.getLegend().setEnabled(false);
        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);
        barChart.setData(new BarData(dataSet));
        // The data is set before animating, and invalidate redraws the chart with it.
        barChart.animateXY(500, 500);
        barChart.invalidate();
    }

    public static void setIsOrderTime(boolean orderTime) {
        isOrderTime = orderTime;
    }
}
