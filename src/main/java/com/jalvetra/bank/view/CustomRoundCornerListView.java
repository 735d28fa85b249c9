/*
 * A ListView whose background and row selector are built in code: setBackGroudColor gives a
 * rounded rectangle of one colour, and setPressColor gives a selector that shows a colour only
 * while a row is pressed.
 */
package com.jalvetra.bank.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 圆角列表（弹出菜单用）：圆角背景色和按下颜色可设置
 */
public class CustomRoundCornerListView extends ListView {

    private static final float CORNER_DP = 6;

    public CustomRoundCornerListView(Context context) {
        super(context);
    }

    public CustomRoundCornerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 圆角背景色
     */
    public void setBackGroudColor(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // Converts the radius from dp to pixels: on a density-3 screen, 6 dp gives 18 px.
        background.setCornerRadius(CORNER_DP * getResources().getDisplayMetrics().density);
        setBackground(background);
    }

    /**
     * 条目按下时的颜色
     */
    public void setPressColor(int color) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(color));
        // A StateListDrawable uses the first state that matches. The empty state matches
        // everything, so it must stay after the pressed state or the press colour never shows.
        selector.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        setSelector(selector);
    }
}
