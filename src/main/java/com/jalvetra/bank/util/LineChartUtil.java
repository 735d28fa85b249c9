/*
 * Draws one line chart from a list of numeric strings, with one point per value at x = 0, 1, 2…
 * and x labels cut from a parallel list of date strings. The first call on a chart styles it and
 * sets its data. Later calls on the same chart keep that styling and only swap the values and
 * labels. An empty or null list clears the chart instead. The last data set shown is kept in a
 * static field that every chart shares.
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
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 线形图工具类
 */
public class LineChartUtil {
    /**
     * Shared by all charts because it is static; it is reassigned on every call that has data.
     */
    private static LineDataSet dataSet;

    /**
     * 显示线形图
     */
    public static void showLineChart(List<String> mChartList, List<String> dateList, LineChart lineChart, int color) {
        List<Entry> entries = new ArrayList<>();
        // With no data, entries are never built; earlier data is cleared and the no-data text set.
        if (mChartList != null && mChartList.size() > 0) {
            for (int i = 0; i < mChartList.size(); i++) {
                //循环遍历 把数据转换为y值
                float value = Float.parseFloat(mChartList.get(i));
                // Float.parseFloat throws on a non-numeric string, and that exception ends the
                // call before the chart is touched.
                entries.add(new Entry(i, value));
            }
            List<String> xValue = new ArrayList<>();
            // dateList must hold at least as many items as mChartList, each at least five
            // characters long. Otherwise get or substring throws.
            for (int i = 0; i < mChartList.size(); i++) {
                String s = dateList.get(i);
                //截取字符串
                String date = s.substring(5, s.length());
                xValue.add(date);
            }
            lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xValue));// 设置数据
            // Resets any earlier zoom so the zoom factor below is applied from a fitted view.
            lineChart.fitScreen();
            // A chart that already has data only gets its values and labels replaced; styling from
            // the first call is kept.
            if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
                dataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
                dataSet.setValues(entries);
                // With 14 values the factor is 14 / 7 = 2, so about seven points fit the screen
                // width and the rest are reached by dragging.
                lineChart.zoom(mChartList.size() / 7.0f, 1f, 0f, 0f);
                lineChart.setPinchZoom(true);
                lineChart.getData().notifyDataChanged();
                lineChart.notifyDataSetChanged();
                // A minimum scale of 1 stops the chart from zooming out past the fitted view.
                lineChart.setScaleMinima(1f, 1f);//设置不能 缩小
                // Refreshes with the current transform, so the zoom just applied is kept within the
                // minima.
                lineChart.getViewPortHandler().refresh(lineChart.getViewPortHandler().getMatrixTouch(), lineChart, true);
                lineChart.invalidate();
            } else {
                dataSet = new LineDataSet(entries, "");
                dataSet.setDrawValues(true);  //设置是否显示数据点的值  (false 说明不显示文字)
                dataSet.setValueTextSize(13f);  //设置文字大小
                dataSet.setValueTextColor(color); //设置数值字色
                dataSet.setDrawCircles(true);  //设置是否绘制数据点圆圈  //默认为true
                dataSet.setColor(color);   //设置数据线颜色
                dataSet.setCircleColor(color); //设置数据点圆圈颜色
                dataSet.setCircleRadius(4f); //设置数据点的大小
                dataSet.setDrawCircleHole(false); //设置数据点的中间是否有孔
                dataSet.setLineWidth(2f);    //设置数据线宽度
                dataSet.setHighlightEnabled(false); //取消高亮显示

                // Turns off gesture scaling, and this stays in effect on later calls. Turning
                // pinch zoom back on in the update branch does not undo it.
                lineChart.setScaleEnabled(false); //设置图标是否可以手势缩放

                //设置Y轴
                lineChart.getAxisRight().setEnabled(false);
                YAxis yAxisLeft = lineChart.getAxisLeft();
                yAxisLeft.setEnabled(false); //设置Y轴是否可见
                yAxisLeft.setGranularity(1f);
                //设置X轴
                XAxis xAxis = lineChart.getXAxis();
                xAxis.setTextColor(Color.parseColor("#999999")); //X轴上文字颜色
                xAxis.setTextSize(13f);  //X轴上文字大小
                // Starts the axis at 0 to match the first entry's x index.
                xAxis.setAxisMinimum(0f);
                xAxis.setDrawAxisLine(false); //false 不绘制（X轴线）
                xAxis.setDrawGridLines(false); //x轴网格线不显示
                xAxis.setDrawLabels(true); //X轴文字是否可见
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //X轴显示的位置  BOTTOM在图表底部显示
                xAxis.setGranularity(1f); //设置x轴间隔

                //设置数据格式
                dataSet.setValueFormatter(new IValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        // The cast truncates toward zero, so 3.9 shows as "3" and -2.7 as "-2".
                        int num = (int) value;
                        return num + "";

                    }
                });

                //设置说明信息
                Legend legend = lineChart.getLegend();
                legend.setForm(Legend.LegendForm.NONE);
                legend.setTextColor(Color.WHITE); //说明信息 文字颜色

                // no description text
                Description description = new Description();
                description.setEnabled(false);
                lineChart.setDescription(description);
                lineChart.setData(new LineData(dataSet));
                //设置可横屏滑动
                float zoom = mChartList.size() / 7f;
                lineChart.setDragEnabled(true); //设置图表是否支持拖拽
                lineChart.setPinchZoom(false);
                // Uses the same size / 7 factor as the update branch, for example 21 values gives
                // 3.
                lineChart.zoom(zoom, 1f, 0, 0);
                lineChart.animateXY(500, 500);
                lineChart.invalidate();

            }
        } else {
            lineChart.clear();
            lineChart.setNoDataText("\u6682\u65e0\u6570\u636e");

        }


    }

}
