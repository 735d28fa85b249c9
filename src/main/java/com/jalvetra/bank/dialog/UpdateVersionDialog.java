/*
 * Shows a given layout in a themed dialog that neither the back key nor an outside touch can
 * close, and keeps the layout id in res.
 */
package com.jalvetra.bank.dialog;

import android.app.Dialog;
import android.content.Context;

public class UpdateVersionDialog extends Dialog {

    private int res;

    public UpdateVersionDialog( Context context ,int theme, int resource) {
        super( context, theme);
        setContentView(resource);
        res = resource;
        //这里面的参数为true是表示点击自身以外变化，false时则不变化
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
