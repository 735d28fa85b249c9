/*
 * Converts dp to px with the system density and rounds: 10 dp at density 2.75 gives 28.
 */
package com.jalvetra.bank.util;

import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
