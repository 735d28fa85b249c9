/*
 * Slides a view vertically with a 400 ms fast-out-slow-in animation. translateShow returns the
 * view to its laid-out position and translateHide moves it down by its own height; both pass the
 * given listener for callbacks.
 */
package com.jalvetra.bank.util;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.View;

/**
 * 底部按钮栏随列表滚动滑出 / 滑入
 */
public class AnimatorUtil {

    private static final FastOutSlowInInterpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * 滑入显示
     */
    public static void translateShow(View view, ViewPropertyAnimatorListener listener) {
        // Made visible first so that a view hidden earlier is seen sliding in.
        view.setVisibility(View.VISIBLE);
        ViewCompat.animate(view)
                .translationY(0)
                .setDuration(400)
                .setInterpolator(INTERPOLATOR)
                .setListener(listener)
                .start();
    }

    /**
     * 向下滑出隐藏
     */
    public static void translateHide(View view, ViewPropertyAnimatorListener listener) {
        // Visibility is not changed here; a view not yet laid out has height 0 and does not move.
        ViewCompat.animate(view)
                .translationY(view.getHeight())
                .setDuration(400)
                .setInterpolator(INTERPOLATOR)
                .setListener(listener)
                .start();
    }
}
