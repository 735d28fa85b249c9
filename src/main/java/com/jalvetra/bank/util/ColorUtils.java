/*
 * Holds twelve fixed chart colors and returns them as a boxed list.
 */
package com.jalvetra.bank.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计图表的颜色，依次用于饼图的各块和多条折线
 */
public class ColorUtils {

    public static final int[] PIE_COLORS = {
            Color.parseColor("#2F7CF6"), Color.parseColor("#F5484A"), Color.parseColor("#FFA248"),
            Color.parseColor("#3CC480"), Color.parseColor("#9B6CF0"), Color.parseColor("#2EC3D6"),
            Color.parseColor("#F2C94C"), Color.parseColor("#E86FB1"), Color.parseColor("#8C9BAB"),
            Color.parseColor("#6B8E23"), Color.parseColor("#C0504D"), Color.parseColor("#4F81BD")
    };

    public static List<Integer> getColors() {
        List<Integer> colors = new ArrayList<>();
        // Each call builds a new list in array order, so callers can change it without touching
        // the array.
        for (int color : PIE_COLORS) {
            colors.add(color);
        }
        return colors;
    }
}
