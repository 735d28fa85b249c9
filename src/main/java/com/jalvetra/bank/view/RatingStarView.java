/*
 * A read-only star row: setStarMark rounds the mark and fills that many of five stars, and the
 * constructor starts it at zero.
 */
package com.jalvetra.bank.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 评价星级展示（只读）：五颗星，点亮评分数量的星星
 */
public class RatingStarView extends AppCompatTextView {

    private static final int STAR_COUNT = 5;

    public RatingStarView(Context context) {
        this(context, null);
    }

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(0xFFFFA248);
        setStarMark(0);
    }

    /**
     * 设置点亮的星星数量
     */
    public void setStarMark(float mark) {
        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < STAR_COUNT; i++) {
            // Math.round rounds half up: 3.5 fills four stars and 2.4 fills two; marks above 5
            // fill all stars and negatives fill none.
            stars.append(i < Math.round(mark) ? "★" : "☆");
        }
        setText(stars);
    }
}
