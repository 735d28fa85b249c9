// Stand-in for MPAndroidChart 3.0.x (not served by any registry): keeps the data and settings the app gives a chart; draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

/** The slices of a pie plus the value-line settings. */
public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    public enum ValuePosition {
        OUTSIDE_SLICE
    }

    private float selectionShift;
    private int valueLineColor;
    private float valueLinePart1Length;
    private float valueLinePart1OffsetPercentage;
    private float valueLinePart2Length;
    /**
     * Null until set, unlike MPAndroidChart, which defaults to INSIDE_SLICE (absent from this
     * enum).
     */
    private ValuePosition yValuePosition;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public void setValueLineColor(int color) {
        valueLineColor = color;
    }

    public int getValueLineColor() {
        return valueLineColor;
    }

    public void setValueLinePart1Length(float length) {
        valueLinePart1Length = length;
    }

    public float getValueLinePart1Length() {
        return valueLinePart1Length;
    }

    public void setValueLinePart1OffsetPercentage(float percentage) {
        valueLinePart1OffsetPercentage = percentage;
    }

    public float getValueLinePart1OffsetPercentage() {
        return valueLinePart1OffsetPercentage;
    }

    public void setValueLinePart2Length(float length) {
        valueLinePart2Length = length;
    }

    public float getValueLinePart2Length() {
        return valueLinePart2Length;
    }

    /** Where value labels go; null until set. */
    public void setYValuePosition(ValuePosition position) {
        yValuePosition = position;
    }

    public ValuePosition getYValuePosition() {
        return yValuePosition;
    }
}
