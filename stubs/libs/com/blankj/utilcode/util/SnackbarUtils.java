// Replacement for blankj utilcode's SnackbarUtils (see Utils), on the support library's Snackbar.
package com.blankj.utilcode.util;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class SnackbarUtils {

    private static WeakReference<Snackbar> sShown;

    private final View view;
    private CharSequence message = "";
    private int messageColor = -1;
    private int bgColor = -1;
    private CharSequence actionText;
    private int actionTextColor = -1;
    private View.OnClickListener actionListener;

    private SnackbarUtils(View view) {
        this.view = view;
    }

    public static SnackbarUtils with(View view) {
        return new SnackbarUtils(view);
    }

    public SnackbarUtils setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public SnackbarUtils setMessageColor(int color) {
        this.messageColor = color;
        return this;
    }

    public SnackbarUtils setBgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public SnackbarUtils setAction(CharSequence text, int color, View.OnClickListener listener) {
        this.actionText = text;
        this.actionTextColor = color;
        this.actionListener = listener;
        return this;
    }

    public Snackbar show() {
        // Every Snackbar from this stub stays on screen until it is dismissed, unlike blankj's
        // SnackbarUtils, whose default duration is Snackbar.LENGTH_SHORT.
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_INDEFINITE);
        TextView text = snackbar.getView().findViewById(android.support.design.R.id.snackbar_text);
        if (messageColor != -1) {
            text.setTextColor(messageColor);
        }
        if (bgColor != -1) {
            snackbar.getView().setBackgroundColor(bgColor);
        }
        if (actionText != null) {
            snackbar.setAction(actionText, actionListener);
            if (actionTextColor != -1) {
                snackbar.setActionTextColor(actionTextColor);
            }
        }
        snackbar.show();
        sShown = new WeakReference<>(snackbar);
        return snackbar;
    }

    public static void dismiss() {
        if (sShown != null && sShown.get() != null) {
            sShown.get().dismiss();
            sShown = null;
        }
    }
}
