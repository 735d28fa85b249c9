// Stand-in for MPAndroidChart 3.0.x (not served by any registry): keeps the data and settings the app gives a chart; draws nothing.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/** Keeps a chart's zoom: the current scale and the minimum scale it may not go below. */
public class ViewPortHandler {

    private float scaleX = 1f;
    private float scaleY = 1f;
    private float minScaleX = 1f;
    private float minScaleY = 1f;

    /** Takes the scale from the given matrix (kept at or above the minimum). */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        float[] v = new float[9];
        newMatrix.getValues(v);
        setScale(v[Matrix.MSCALE_X], v[Matrix.MSCALE_Y]);
        if (invalidate) {
            chart.invalidate();
        }
        return newMatrix;
    }

    /** The current zoom as a matrix (the scales only). */
    public Matrix getMatrixTouch() {
        // A fresh copy each call, unlike MPAndroidChart, which returns its live matrix.
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        return matrix;
    }

    public void zoom(float byX, float byY) {
        setScale(scaleX * byX, scaleY * byY);
    }

    public void setMinimumScale(float x, float y) {
        minScaleX = x;
        minScaleY = y;
        setScale(scaleX, scaleY);
    }

    public void setScale(float x, float y) {
        scaleX = Math.max(minScaleX, x);
        scaleY = Math.max(minScaleY, y);
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }
}
