/*
 * Sets how an activity's window treats the status bar. setStatusBar lays content out beneath the
 * bar and, on Lollipop and later, picks its colour; setStatusTextColor switches only the
 * light-status-bar flag. setStatusBar replaces every system UI flag, so call setStatusTextColor
 * after it or the dark text is lost.
 */
package com.jalvetra.bank.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.jalvetra.bank.R;

/**
 * 沉浸式状态栏
 */
public class StatusBarUtil {

    /**
     * 页面延伸到状态栏下面
     *
     * @param useThemeStatusBarColor   状态栏用主题色，否则透明
     * @param withoutUseStatusBarColor 不设置状态栏颜色，只让页面延伸到状态栏下
     */
    public static void setStatusBar(Activity activity, boolean useThemeStatusBarColor, boolean withoutUseStatusBarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (!withoutUseStatusBarColor) {
                activity.getWindow().setStatusBarColor(useThemeStatusBarColor
                        ? activity.getResources().getColor(R.color.color_common) : Color.TRANSPARENT);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no status bar colour call, so both boolean arguments are ignored here,
            // and below KitKat the method does nothing.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏文字：useDark 为深色（浅色背景用），否则白色
     */
    public static void setStatusTextColor(boolean useDark, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // Starts from the current flags so the layout flags set by setStatusBar survive; below
            // Marshmallow the call does nothing.
            int visibility = decorView.getSystemUiVisibility();
            if (useDark) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(visibility);
        }
    }
}
