/*
 * A horizontal row of five star TextViews created in the constructor. Tapping a star fills it and
 * every star before it, then reports the 1-based rating to the listener if one is set. The bar
 * starts with all stars empty.
 */
package com.jalvetra.bank.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 评分控件：五颗星，点击第几颗即评几分
 */
public class CustomRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;

    private OnRatingChangeListener onRatingChangeListener;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Copied into a final local so each click listener keeps its own value, from 1 to 5.
            final int rating = i + 1;
            TextView star = new TextView(context);
            star.setText("☆");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            star.setTextColor(0xFFFFA248);
            // The padding values are raw pixels, not dp.
            star.setPadding(8, 0, 8, 0);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(rating);
                }
            });
            addView(star);
        }
    }

    private void setRating(int rating) {
        // Example: rating 3 shows ★★★☆☆.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(i < rating ? "★" : "☆");
        }
        // The int rating is widened to the listener's float; a listener set later does not learn
        // of earlier taps.
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(rating);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
