/*
 * Draws several lines on one chart, one per child item, each labelled with the child's name and
 * coloured by its index in ColorUtils.getColors(). The chart is cleared first, so every call
 * rebuilds all data and styling from scratch. The static mChartList ends up holding the last
 * child's values, and it alone sets how many x labels are built and how far the chart is zoomed. A
 * circle legend at the top centre names each line.
 */
package com.jalvetra.bank.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.bean.StatisticsFaultChildDayData;

import java.util.ArrayList;
import java.util.List;

/**
 * 多条统计折线图工具类
 */
public class LineMoreChartUtil {
    private static LineDataSet lineDataSet;
    /**
     * Overwritten by each child in turn, so after the loop it holds only the last child's values.
     */
    private static List<String> mChartList;

    /**
     * 显示多条线条对比折线图
     */
    public static void showMoreLineChart(List<StatisticsFaultChildDayData> childList,
                                         List<String> dateList, LineChart lineChart, int[] colors) {
        // Clearing first means no earlier data set survives into the new LineData.
        lineChart.clear();
        LineMoreChartUtil.mChartList = new ArrayList<>();
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int k = 0; k < childList.size(); k++) { //循环遍历
            List<Entry> entries = new ArrayList<>();
            // Float.parseFloat throws on any non-numeric entry, which aborts the whole chart.
            List<String> values=childList.get(k).getList();
            LineMoreChartUtil.mChartList = values;
            for (int i = 0; i < values.size(); i++) {
                //循环遍历 把数据转换为y值
                float value = Float.parseFloat(values.get(i));
                entries.add(new Entry(i, value));
            }
            lineDataSet = new LineDataSet(entries, childList.get(k).getName());
            lineDataSet.setDrawValues(true);  //设置是否显示数据点的值  (false 说明不显示文字)
            lineDataSet.setValueTextSize(13);  //设置文字大小
            // ColorUtils.getColors() must hold at least as many colours as childList has items, or
            // get(k) throws.
            lineDataSet.setValueTextColor(ColorUtils.getColors().get(k)); //设置数值字色
            lineDataSet.setDrawCircles(true);  //设置是否绘制数据点圆圈  //默认为true
            lineDataSet.setColors(ColorUtils.getColors().get(k));   //设置数据线颜色
            lineDataSet.setCircleColors(ColorUtils.getColors().get(k)); //设置数据点圆圈颜色
            lineDataSet.setCircleRadius(4f); //设置数据点的大小
            lineDataSet.setDrawCircleHole(false); //设置数据点的中间是否有孔
            lineDataSet.setLineWidth(2f);    //设置数据线宽度
            lineDataSet.setHighlightEnabled(false); //取消高亮显示
            //设置数据格式
            lineDataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                    int num = (int) value;
                    // Logs every value each time a label is drawn.
                    Logger.d("num : " + num);
                    return num + "";
                }
            });
            dataSets.add(lineDataSet);

        }
        lineChart.fitScreen();
        lineChart.setScaleEnabled(false); //设置图标是否可以手势缩放
        //设置Y轴
        lineChart.getAxisRight().setEnabled(false);
        YAxis yAxisLeft = lineChart.getAxisLeft();
        yAxisLeft.setEnabled(false); //设置Y轴是否可见
        yAxisLeft.setGranularity(1f);
        //设置X轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextColor(Color.parseColor("#999999")); //X轴上文字颜色
        // These labels are smaller than the single-line chart's 13f.
        xAxis.setTextSize(11f);  //X轴上文字大小
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawAxisLine(false); //false 不绘制（X轴线）
        xAxis.setDrawGridLines(false); //x轴网格线不显示

        xAxis.setDrawLabels(true); //X轴文字是否可见
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //X轴显示的位置  BOTTOM在图表底部显示
        xAxis.setGranularity(1f); //设置x轴间隔
        List<String> xValue = new ArrayList<>();
        // 以最后一条线的数据个数为准
        for (int i = 0; i < LineMoreChartUtil.mChartList.size(); i++) {
            String s = dateList.get(i);
            //截取字符串
            String date = s.substring(5, s.length());
            xValue.add(date);
        }
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xValue));// 设置数据

        //设置说明信息
        Legend legend = lineChart.getLegend();
        legend.setEnabled(true);  //可以显示
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormToTextSpace(5f);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        legend.setWordWrapEnabled(true);


        // no description text
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        lineChart.setData(new LineData(dataSets));
        //设置可横屏滑动
        float zoom = LineMoreChartUtil.mChartList.size() / 7f;
        lineChart.setDragEnabled(true); //设置图表是否支持拖拽
        lineChart.setPinchZoom(false);
        lineChart.zoom(zoom, 1f, 0, 0);
        lineChart.animateXY(500, 500);
        lineChart.invalidate();
    }
}
