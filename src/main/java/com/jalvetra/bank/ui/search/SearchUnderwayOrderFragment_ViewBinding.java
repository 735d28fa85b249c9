/*
 * Connects SearchUnderwayOrderFragment to its inflated layout. The constructor fills the
 * fragment's view fields by resource id and wires the warranty and new-order buttons to
 * onWarrantyClick. unbind reverses this by nulling those fields and removing the two click
 * listeners. It may run only once.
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

public class SearchUnderwayOrderFragment_ViewBinding implements Unbinder {
  private SearchUnderwayOrderFragment target;

  /**
   * view756 holds the warranty button so unbind can remove its listener.
   */
  private View view756;

  /**
   * view96 holds the new-order button for the same reason.
   */
  private View view96;

  @UiThread
  public SearchUnderwayOrderFragment_ViewBinding(final SearchUnderwayOrderFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.mUnderwayRecyclerViw = Utils.findRequiredViewAsType(source, R.id.underway_recycler_viw, "field 'mUnderwayRecyclerViw'", RecyclerView.class);
    target.mUnderwayRefreshLayout = Utils.findRequiredViewAsType(source, R.id.underway_refresh_layout, "field 'mUnderwayRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.underway_no_order_data_warranty_btn, "field 'mNoOrderDataWarrantyBtn' and method 'onWarrantyClick'");
    target.mNoOrderDataWarrantyBtn = Utils.castView(view, R.id.underway_no_order_data_warranty_btn, "field 'mNoOrderDataWarrantyBtn'", Button.class);
    view756 = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a quick double
    // tap opens the new-order screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWarrantyClick();
      }
    });
    target.mNoOrderDataTv = Utils.findRequiredViewAsType(source, R.id.fragment_underway_no_order_data_tv, "field 'mNoOrderDataTv'", TextView.class);
    target.mUnderwayNoOrderDataLayout = Utils.findRequiredViewAsType(source, R.id.underway_no_order_data_layout, "field 'mUnderwayNoOrderDataLayout'", LinearLayout.class);
    // This button calls the same handler as the warranty button.
    view = Utils.findRequiredView(source, R.id.underway_new_order, "field 'mUnderwayNewOrder' and method 'onWarrantyClick'");
    target.mUnderwayNewOrder = Utils.castView(view, R.id.underway_new_order, "field 'mUnderwayNewOrder'", Button.class);
    view96 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWarrantyClick();
      }
    });
    target.mMapBtn = Utils.findRequiredViewAsType(source, R.id.fragment_map_btn, "field 'mMapBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUnderwayOrderFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUnderwayRecyclerViw = null;
    target.mUnderwayRefreshLayout = null;
    target.mNoOrderDataWarrantyBtn = null;
    target.mNoOrderDataTv = null;
    target.mUnderwayNoOrderDataLayout = null;
    target.mUnderwayNewOrder = null;
    target.mMapBtn = null;

    // Removing the listeners stops these views from pointing back at the fragment after unbinding.
    view756.setOnClickListener(null);
    view756 = null;
    view96.setOnClickListener(null);
    view96 = null;
  }
}
