/*
 * Builds a dialog from the given theme and layout resource; the layout is set at construction and
 * touches outside the dialog do not dismiss it.
 */
package com.jalvetra.bank.base;

import android.app.Dialog;
import android.content.Context;

/**
 *
 * 所有的Dialog父类
 */
public class BaseDialog extends Dialog {
    private int res;

    public BaseDialog(Context context, int themeResId, int res) {
        super(context, themeResId);
        setContentView(res);
        this.res = res;
        setCanceledOnTouchOutside(false);
    }
}
