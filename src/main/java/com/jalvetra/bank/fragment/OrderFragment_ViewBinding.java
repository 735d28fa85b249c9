/*
 * Connects OrderFragment's view fields and click handlers to its inflated layout and undoes this
 * on unbind, implementing ButterKnife's Unbinder. The constructor looks up each required view by
 * id, assigns the fields, and attaches click listeners that call onAddNewOrderClick,
 * onUnderwayClick or onHistoryClick. Every view that gets a listener is also kept in its own field
 * so unbind can detach it after nulling the fragment's fields.
 */
package com.jalvetra.bank.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    /**
     * Views holding click listeners, stored only so unbind can remove those listeners.
     */
    private View view2131230927;

    private View view2131231601;

    private View view2131231602;

    private View view2131231003;

    private View view2131231004;

    @UiThread
    public OrderFragment_ViewBinding(final OrderFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, with the field name in the message, when the id is absent
        // or the view is of another type.
        target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.order_header_layout, "field 'mHeaderLayout'", LinearLayout.class);
        target.mUnderwayOrderNum = Utils.findRequiredViewAsType(source, R.id.underway_order_num, "field 'mUnderwayOrderNum'", TextView.class);
        target.mUnderwayOrderShadowView = Utils.findRequiredViewAsType(source, R.id.underway_order_shadow_view, "field 'mUnderwayOrderShadowView'", ImageView.class);
        target.mHistoryOrderNum = Utils.findRequiredViewAsType(source, R.id.history_order_num, "field 'mHistoryOrderNum'", TextView.class);
        target.mHistoryOrderShadowView = Utils.findRequiredViewAsType(source, R.id.history_order_shadow_view, "field 'mHistoryOrderShadowView'", ImageView.class);
        target.mHistoryShadowViewTwo = Utils.findRequiredViewAsType(source, R.id.history_order_shadow_view_two, "field 'mHistoryShadowViewTwo'", ImageView.class);
        target.mUnderwayShadowViewTwo = Utils.findRequiredViewAsType(source, R.id.underway_order_shadow_view_two, "field 'mUnderwayShadowViewTwo'", ImageView.class);
        target.mHeaderLayoutTwo = Utils.findRequiredViewAsType(source, R.id.order_header_layout_two, "field 'mHeaderLayoutTwo'", LinearLayout.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.order_frame_layout, "field 'mFrameLayout'", FrameLayout.class);
        // The add button is both a field and a click target. It is found once as a plain View,
        // cast to Button for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.fragment_add_new_order_btn, "field 'mAddNewOrder' and method 'onAddNewOrderClick'");
        target.mAddNewOrder = Utils.castView(view, R.id.fragment_add_new_order_btn, "field 'mAddNewOrder'", Button.class);
        view2131230927 = view;
        // The debouncing listener ignores a click that arrives before the re-enable step posted
        // after the previous click has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddNewOrderClick();
            }
        });
        // Both in-progress header layouts call the same handler, so either header can switch to
        // that tab.
        view = Utils.findRequiredView(source, R.id.underway_order_layout, "method 'onUnderwayClick'");
        view2131231601 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUnderwayClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.underway_order_layout_two, "method 'onUnderwayClick'");
        view2131231602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUnderwayClick();
            }
        });
        // Likewise, both history header layouts route to onHistoryClick.
        view = Utils.findRequiredView(source, R.id.history_order_layout, "method 'onHistoryClick'");
        view2131231003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHistoryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.history_order_layout_two, "method 'onHistoryClick'");
        view2131231004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHistoryClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFragment target = this.target;
        // Nulling target first makes any later unbind call throw rather than repeat the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderLayout = null;
        target.mUnderwayOrderNum = null;
        target.mUnderwayOrderShadowView = null;
        target.mHistoryOrderNum = null;
        target.mHistoryOrderShadowView = null;
        target.mHistoryShadowViewTwo = null;
        target.mUnderwayShadowViewTwo = null;
        target.mHeaderLayoutTwo = null;
        target.mFrameLayout = null;
        target.mAddNewOrder = null;

        // Detaching the listeners stops the views from calling handlers on a fragment whose view
        // fields are already null.
        view2131230927.setOnClickListener(null);
        view2131230927 = null;
        view2131231601.setOnClickListener(null);
        view2131231601 = null;
        view2131231602.setOnClickListener(null);
        view2131231602 = null;
        view2131231003.setOnClickListener(null);
        view2131231003 = null;
        view2131231004.setOnClickListener(null);
        view2131231004 = null;
    }
}
