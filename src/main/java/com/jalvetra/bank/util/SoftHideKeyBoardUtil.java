/*
 * Keeps a chosen view above the soft keyboard. After each layout of the container, a listener
 * compares the root height with the visible window frame. It scrolls the container up just far
 * enough while the keyboard takes space, and back to the top otherwise.
 */
package com.jalvetra.bank.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出时把布局上移，使 scrollToView 露在键盘上方
 */
public class SoftHideKeyBoardUtil {

    public static void addLayoutListener(final View main, final View scrollToView) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                // Height of the root hidden below the visible frame. It counts as a keyboard only
                // above a quarter of the root: with a 2000 px root and a frame bottom of 1200 px,
                // 800 > 500.
                int invisibleHeight = main.getRootView().getHeight() - rect.bottom;
                if (invisibleHeight > main.getRootView().getHeight() / 4) {
                    int[] location = new int[2];
                    scrollToView.getLocationInWindow(location);
                    int scrollHeight = location[1] + scrollToView.getHeight() - rect.bottom;
                    if (scrollHeight > 0) {
                        // getLocationInWindow already reflects the current scroll, so the
                        // remaining overlap is added to getScrollY rather than used alone.
                        main.scrollTo(0, main.getScrollY() + scrollHeight);
                    }
                } else {
                    main.scrollTo(0, 0);
                }
            }
        });
    }
}
