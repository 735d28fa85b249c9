/*
 * Offers two ways to start a new repair order in a popup, each opening NewOrderActivity with
 * repairOrderStatusKey set to 1 for the engineer option or 2 for the fault option, then
 * dismissing. The constructor only stores the context, so initView must run before the popup is
 * shown.
 */
package com.jalvetra.bank.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalvetra.bank.R;
import com.jalvetra.bank.ui.neworder.NewOrderActivity;
import com.jalvetra.bank.util.DisplayUtil;

public class RepairPopWindow extends PopupWindow {

    private Context mContext;

    public RepairPopWindow(Context context) {
        this.mContext = context;

    }

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_repair_pop_layout, null);

        // The size set here is replaced further down; only the final full width and 177dp height
        // take effect.
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // The empty background lets outside taps dismiss the popup on older platform versions.
        this.setBackgroundDrawable(new ColorDrawable());

        // Both handlers share one Intent, and putExtra overwrites the key, so it carries the value
        // of the latest tap.
        Intent intent = new Intent(mContext, NewOrderActivity.class);

        LinearLayout mEngineer = view.findViewById(R.id.view_repair_pop_engineer_layout);
        mEngineer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("repairOrderStatusKey", 1);
                // mContext must be able to start activities; from a non-Activity context Android
                // requires FLAG_ACTIVITY_NEW_TASK, which this intent does not set.
                mContext.startActivity(intent);
                dismiss();
            }
        });

        LinearLayout mFault = view.findViewById(R.id.view_repair_pop_fault_layout);
        mFault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("repairOrderStatusKey", 2);
                mContext.startActivity(intent);

                dismiss();
            }
        });

        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(DisplayUtil.dip2px(177.0F));
        this.setFocusable(true);
        this.setTouchable(true);
        // The animation style applies to later show and dismiss calls, and the content view is set
        // after all click wiring.
        this.setAnimationStyle(R.style.popwin_anim_style);
        this.setContentView(view);
    }

}
