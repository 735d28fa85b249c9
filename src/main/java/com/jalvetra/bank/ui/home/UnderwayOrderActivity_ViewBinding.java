/*
 * Connects UnderwayOrderActivity's four view fields and its back-button handler to views in its
 * layout, and releases them again in unbind. The one-argument constructor searches from the
 * window's decor view; the two-argument one does the lookups, and each required lookup throws if
 * the id is missing or the view has the wrong type. Clicks reach the activity through a
 * DebouncingOnClickListener, which drops repeated clicks that come in quick succession.
 */
package com.jalvetra.bank.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvetra.bank.R;

public class UnderwayOrderActivity_ViewBinding implements Unbinder {
  private UnderwayOrderActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back-button layout.
   */
  private View view2131231554;

  @UiThread
  public UnderwayOrderActivity_ViewBinding(UnderwayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnderwayOrderActivity_ViewBinding(final UnderwayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mUnderwayRecyclerViw = Utils.findRequiredViewAsType(source, R.id.underway_recycler_viw, "field 'mUnderwayRecyclerViw'", RecyclerView.class);
    target.mUnderwayRefreshLayout = Utils.findRequiredViewAsType(source, R.id.underway_refresh_layout, "field 'mUnderwayRefreshLayout'", SmartRefreshLayout.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.underway_no_order_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
    target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.fragment_underway_no_order_data_tv, "field 'mNoDataTv'", TextView.class);
    // Only a click handler is bound to this view, with no field.
    view = Utils.findRequiredView(source, R.id.tool_bar_left_Layout, "method 'onLeftBack'");
    view2131231554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnderwayOrderActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUnderwayRecyclerViw = null;
    target.mUnderwayRefreshLayout = null;
    target.mNoDataLayout = null;
    target.mNoDataTv = null;

    // Removing the listener drops the view's link to the activity held through the anonymous
    // listener.
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
  }
}
