/*
 * Reports soft keyboard show and hide by watching global layout passes of an activity's content
 * view. Each pass compares the visible window frame with the root view height. The listener is
 * called only when the derived state flips. The layout listener is added in the constructor, which
 * is reached through the static factory.
 */
package com.jalvetra.bank.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 监听软键盘的弹出和收起：可见区域比页面矮了四分之一以上即视为键盘弹出
 */
public class KeyboardStateObserver {

    private final View mContentView;
    private OnKeyboardVisibilityListener listener;
    private boolean keyboardShown;

    public static KeyboardStateObserver getKeyboardStateObserver(Activity activity) {
        return new KeyboardStateObserver(activity);
    }

    private KeyboardStateObserver(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Uses the first child of the content frame when a layout is set, otherwise the frame
        // itself.
        mContentView = content.getChildAt(0) != null ? content.getChildAt(0) : content;
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                checkKeyboardVisibility();
            }
        });
    }

    private void checkKeyboardVisibility() {
        Rect rect = new Rect();
        mContentView.getWindowVisibleDisplayFrame(rect);
        int totalHeight = mContentView.getRootView().getHeight();
        // Example: a root height of 1920 with visible bottom at 1100 leaves 820 px covered, which
        // is more than 480, so the keyboard counts as shown.
        boolean shown = totalHeight - rect.bottom > totalHeight / 4;
        // The state starts false, and it is updated even when no listener is set, so a listener
        // added later hears only the next change.
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (listener != null) {
                if (shown) {
                    listener.onKeyboardShow();
                } else {
                    listener.onKeyboardHide();
                }
            }
        }
    }

    public void setKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        this.listener = listener;
    }

    public interface OnKeyboardVisibilityListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }
}
