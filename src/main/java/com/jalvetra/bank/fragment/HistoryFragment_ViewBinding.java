/*
 * Connects HistoryFragment's annotated fields and click methods to views found inside the given
 * source view. The constructor looks up each id and stores the view in the target's field. For
 * each of the six clickable views it also keeps a private reference and attaches a listener that
 * calls the matching target method: two views share onAddNewOrderClick, two share onMapClick and
 * two share onQFClick. unbind undoes all of this by nulling the fields and detaching the
 * listeners, and it may run only once per binding.
 */
package com.jalvetra.bank.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvetra.bank.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a second unbind throws instead of touching the views again.
   */
  private HistoryFragment target;

  /**
   * These six references exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View warrantyBtnView;
  private View newOrderBtnView;
  private View mapBtnView;
  private View bottomMapBtnView;
  private View bottomQFBtnView;
  private View noDataQFBtnView;

  @UiThread
  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with a message naming the field if the id is missing or the view has
    // the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.history_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // For clickable views the lookup and the cast are split, so the same View can be stored in a
    // field and also given a listener. The description names both the field and the method for
    // error text.
    view = Utils.findRequiredView(source, R.id.no_order_data_warranty_btn, "field 'mNoOrderDataWarrantyBtn' and method 'onAddNewOrderClick'");
    target.mNoOrderDataWarrantyBtn = Utils.castView(view, R.id.no_order_data_warranty_btn, "field 'mNoOrderDataWarrantyBtn'", Button.class);
    warrantyBtnView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a quick
    // double tap does not run the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewOrderClick();
      }
    });
    target.mHistoryNoOrderDataLayout = Utils.findRequiredViewAsType(source, R.id.history_no_order_data_layout, "field 'mHistoryNoOrderDataLayout'", LinearLayout.class);
    // A second view routed to onAddNewOrderClick, so both new-order buttons behave the same.
    view = Utils.findRequiredView(source, R.id.history_new_order, "field 'mNewOrder' and method 'onAddNewOrderClick'");
    target.mNewOrder = Utils.castView(view, R.id.history_new_order, "field 'mNewOrder'", Button.class);
    newOrderBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewOrderClick();
      }
    });
    target.mBottomBtnLayout = Utils.findRequiredViewAsType(source, R.id.fragment_bottom_btn_layout, "field 'mBottomBtnLayout'", LinearLayout.class);
    // The empty-layout map button; the bottom-bar one below calls the same onMapClick.
    view = Utils.findRequiredView(source, R.id.fragment_history_map_btn, "field 'mMapBtn' and method 'onMapClick'");
    target.mMapBtn = Utils.castView(view, R.id.fragment_history_map_btn, "field 'mMapBtn'", Button.class);
    mapBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_map_btn, "field 'mBottomMapBtn' and method 'onMapClick'");
    target.mBottomMapBtn = Utils.castView(view, R.id.fragment_map_btn, "field 'mBottomMapBtn'", Button.class);
    bottomMapBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    // Both QF buttons, in the bottom bar and in the empty layout, call onQFClick.
    view = Utils.findRequiredView(source, R.id.qf_bottom_btn, "field 'mBottomQFBtn' and method 'onQFClick'");
    target.mBottomQFBtn = Utils.castView(view, R.id.qf_bottom_btn, "field 'mBottomQFBtn'", Button.class);
    bottomQFBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQFClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.qf_no_da_btn, "field 'mNoDataQFBtn' and method 'onQFClick'");
    target.mNoDataQFBtn = Utils.castView(view, R.id.qf_no_da_btn, "field 'mNoDataQFBtn'", Button.class);
    noDataQFBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQFClick();
      }
    });
  }

  /**
   * Call it once, after the views are no longer needed. It nulls the target's view fields first,
   * then detaches listeners, leaving the binding holding no views.
   */
  @Override
  @CallSuper
  public void unbind() {
    HistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mNoOrderDataWarrantyBtn = null;
    target.mHistoryNoOrderDataLayout = null;
    target.mNewOrder = null;
    target.mBottomBtnLayout = null;
    target.mMapBtn = null;
    target.mBottomMapBtn = null;
    target.mBottomQFBtn = null;
    target.mNoDataQFBtn = null;

    // Each anonymous listener captured target, so setting it to null removes the views' last link
    // back to the fragment through this binding.
    warrantyBtnView.setOnClickListener(null);
    warrantyBtnView = null;
    newOrderBtnView.setOnClickListener(null);
    newOrderBtnView = null;
    mapBtnView.setOnClickListener(null);
    mapBtnView = null;
    bottomMapBtnView.setOnClickListener(null);
    bottomMapBtnView = null;
    bottomQFBtnView.setOnClickListener(null);
    bottomQFBtnView = null;
    noDataQFBtnView.setOnClickListener(null);
    noDataQFBtnView = null;
  }
}
