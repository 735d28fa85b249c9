/*
 * Draws a donut pie chart with one slice per value in mChartList, labelled by the item at the same
 * index in dateList. Each value's text sits outside its slice and reads "label (whole value)
 * percent%". The static isFaultInfo flag, set through setIsFaultInfo before showPieChart, decides
 * whether the legend is shown. It also decides whether value text is kept only for data sets
 * without highlighting. The flag is shared by every chart and persists between calls.
 */
package com.jalvetra.bank.util;

import android.annotation.SuppressLint;
import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼形图工具类
 */
public class PieChartUtil {
    /**
     * Remains at its last setting until setIsFaultInfo is called again.
     */
    private static boolean isFaultInfo;

    /**
     * 显示饼形图
     */
    public static void showPieChart(List<String> mChartList, List<String> dateList, PieChart pieChart, int[] colors) {
        pieChart.setUsePercentValues(false); //使用百分比显示(false 为禁用)
        pieChart.getDescription().setEnabled(false); //设置描述信息
        pieChart.setExtraOffsets(5f, 10f, 5f, 5f); //饼状四周的空隙
        pieChart.setDragDecelerationFrictionCoef(0.95f); //手势离开饼状图手滑动继续转动的摩擦系数
        pieChart.setCenterTextSize(22f);  //饼状中间的文字大小
        pieChart.setDrawCenterText(true);  //是否中间显示文字 默认为true
        // Overridden by the later setRotationAngle(0f), so the chart starts at 0 degrees.
        pieChart.setRotationAngle(120f); //旋转角度
        pieChart.setDrawHoleEnabled(true); //是否绘制圆孔
        pieChart.setHoleColor(Color.WHITE); //饼状中心圆的背景颜色
        pieChart.setTransparentCircleColor(Color.WHITE); //设置中心透明环的背景颜色
        pieChart.setTransparentCircleAlpha(110); //透明环的透明度(仅内圈)
        pieChart.setHoleRadius(65f);  //圆孔的半径()
        pieChart.setTransparentCircleRadius(65f);  //原点半径（仅透明环）
        pieChart.setDrawEntryLabels(false);  //是否标记描述
        pieChart.setRotationAngle(0f); //旋转角度
        pieChart.setRotationEnabled(false); //是否可以手动旋转饼状图
        pieChart.setDrawMarkerViews(false); //是否绘制MarkerView
        pieChart.setTouchEnabled(true);//设置饼状图是否接受点击事件，默认为true
        pieChart.setUsePercentValues(false);  //是否使用百分比的形式
        pieChart.setDrawSliceText(false);//是否绘制饼状图中的文字,即1,2,3.....

        // 是否能够被点击
        pieChart.setHighlightPerTapEnabled(true);

        // 设置数据
        ArrayList<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < mChartList.size(); i++) {
            // Both lists must be the same length or longer for dateList. Float.valueOf throws on a
            // non-numeric string.
            entries.add(new PieEntry(Float.valueOf(mChartList.get(i)), dateList.get(i)));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSelectionShift(6f);


        // Slices take colours from the array by index, wrapping around when there are more slices
        // than colours.
        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(40f);//设置折线中间的百分比
        dataSet.setValueLinePart1Length(0.2f);   //折线第一段占扇形的百分比
        dataSet.setValueLinePart2Length(0.3f);   //折线第二段的长度占扇形的百分比
        dataSet.setValueLineColor(Color.parseColor("#FFA248"));  ////设置线条的颜色
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);  //设置折线只在饼状图外显示

        PieData data = new PieData(dataSet);

        // 设置数值文字颜色
        data.setValueTextColors(ColorUtils.getColors());
        // 数据格式
        data.setValueFormatter(new IValueFormatter() {
            @SuppressLint("DefaultLocale")
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                String label = "";
                PieEntry pieEntry = (PieEntry) entry;
                float total = 0;
                // The total is recomputed for every label, parsing each value as a float as the
                // slices do.
                for (int j = 0; j < mChartList.size(); j++) {
                    total += Float.valueOf(mChartList.get(j));
                }
                // With values "30" and "10", the first slice labelled A gives total 40 and reads
                // "A (30) 75.00%". The format uses the default locale, so the decimal separator
                // follows the device.
                label = pieEntry.getLabel() + " (" + (int) value + ") " + String.format("%.2f", (value / total) * 100f);

                return label + "%";
            }
        });
        data.setValueTextSize(11f);
        if (isFaultInfo) {
            //设置说明信息
            Legend legend = pieChart.getLegend();
            legend.setEnabled(true);  //可以显示
            legend.setForm(Legend.LegendForm.CIRCLE);
            legend.setFormToTextSpace(5f);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
            legend.setWordWrapEnabled(true);
        } else {
            //隐藏说明信息
            Legend legend = pieChart.getLegend();
            legend.setEnabled(false);
        }
        pieChart.setData(data);
        //故障信息才隐藏
        if (isFaultInfo) {
            // In fault mode, values are drawn only for data sets whose highlighting is disabled.
            for (IDataSet<?> set : pieChart.getData().getDataSets())
                set.setDrawValues(!set.isHighlightEnabled());
        }
        // Clears any slice selected before the data was replaced.
        pieChart.highlightValues(null);
        pieChart.animateX(500); //设置动画
        pieChart.invalidate();

    }

    /**
     * 设置是否为故障信息
     */
    public static void setIsFaultInfo(boolean isFault) {
        isFaultInfo = isFault;
    }

}
