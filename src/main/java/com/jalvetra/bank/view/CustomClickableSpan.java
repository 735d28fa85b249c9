/*
 * A clickable text span that opens ServiceProtocolActivity, passing the type given at construction
 * unchanged as the "serviceProtocol" extra.
 */
package com.jalvetra.bank.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jalvetra.bank.ui.login.ServiceProtocolActivity;

/**
 * 协议文字的点击：0 打开服务协议，1 打开隐私政策
 */
public class CustomClickableSpan extends ClickableSpan {

    private final Context mContext;

    private final int type;

    public CustomClickableSpan(Context context, int type) {
        this.mContext = context;
        this.type = type;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // No new-task flag is added, so the context must be one that can start an activity
        // directly, such as an Activity.
        Intent intent = new Intent(mContext, ServiceProtocolActivity.class);
        intent.putExtra("serviceProtocol", type);
        mContext.startActivity(intent);
    }
}
