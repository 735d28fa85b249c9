// Stand-in for MPAndroidChart 3.0.x (not served by any registry): keeps the data and settings the app gives a chart; draws nothing.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

/** What a chart and its ChartData need from any data set. */
public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    List<Integer> getColors();

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    boolean isHighlightEnabled();

    void setValueFormatter(IValueFormatter formatter);

    IValueFormatter getValueFormatter();

    void setValueTextColors(List<Integer> colors);

    List<Integer> getValueTextColors();

    void setValueTextSize(float size);

    float getValueTextSize();
}
