/*
 * Binds SearchHistoryFragment's views from a given root view. Five views are found and typed
 * straight into the fragment's fields. The two buttons that also trigger onAddNewOrderClick are
 * found once, cast, and given debounced click listeners. unbind clears target first, then nulls
 * every field and detaches both listeners; a second call throws IllegalStateException.
 * view2131231272 and view2131231001 keep the two clicked views so unbind can reach them.
 */
package com.jalvetra.bank.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvetra.bank.R;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
  private SearchHistoryFragment target;

  private View view2131231272;

  private View view2131231001;

  @UiThread
  public SearchHistoryFragment_ViewBinding(final SearchHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.history_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.no_order_data_warranty_btn, "field 'mNoOrderDataWarrantyBtn' and method 'onAddNewOrderClick'");
    // castView throws if the found view is not a Button.
    target.mNoOrderDataWarrantyBtn = Utils.castView(view, R.id.no_order_data_warranty_btn, "field 'mNoOrderDataWarrantyBtn'", Button.class);
    view2131231272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewOrderClick();
      }
    });
    target.mNoOrderDataTv = Utils.findRequiredViewAsType(source, R.id.fragment_history_no_order_data_tv, "field 'mNoOrderDataTv'", TextView.class);
    target.mHistoryNoOrderDataLayout = Utils.findRequiredViewAsType(source, R.id.history_no_order_data_layout, "field 'mHistoryNoOrderDataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.history_new_order, "field 'mNewOrder' and method 'onAddNewOrderClick'");
    target.mNewOrder = Utils.castView(view, R.id.history_new_order, "field 'mNewOrder'", Button.class);
    view2131231001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewOrderClick();
      }
    });
    target.mMapBtn = Utils.findRequiredViewAsType(source, R.id.fragment_map_btn, "field 'mMapBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryFragment target = this.target;
    // A repeated unbind fails here, because target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mNoOrderDataWarrantyBtn = null;
    target.mNoOrderDataTv = null;
    target.mHistoryNoOrderDataLayout = null;
    target.mNewOrder = null;
    target.mMapBtn = null;

    // Detaching both listeners stops the buttons from keeping a reference to the fragment after
    // unbinding.
    view2131231272.setOnClickListener(null);
    view2131231272 = null;
    view2131231001.setOnClickListener(null);
    view2131231001 = null;
  }
}
