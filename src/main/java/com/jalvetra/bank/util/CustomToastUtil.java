/*
 * Wraps Toast.makeText, turning any duration other than LENGTH_SHORT, such as 5000, into
 * LENGTH_LONG.
 */
package com.jalvetra.bank.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class CustomToastUtil {

    public static Toast makeText(Context context, String msg, int duration) {
        return Toast.makeText(context, msg, duration == Toast.LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
    }
}
