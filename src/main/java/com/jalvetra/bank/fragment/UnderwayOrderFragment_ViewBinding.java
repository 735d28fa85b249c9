/*
 * Binds an UnderwayOrderFragment to its layout: the constructor finds each view by id under
 * source, assigns it to the fragment field and, for the six buttons, installs a click listener
 * calling the fragment's handler, two buttons per handler. The button views are also kept here so
 * unbind can remove their listeners after nulling the fragment fields. unbind succeeds once; a
 * second call throws.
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

public class UnderwayOrderFragment_ViewBinding implements Unbinder {
  private UnderwayOrderFragment target;

  /**
   * Kept only so unbind can remove the listener from each clickable view.
   */
  private View warrantyView;
  private View newOrderView;
  private View mapView;
  private View bottomMapView;
  private View qfView;
  private View qfBottomView;

  @UiThread
  public UnderwayOrderFragment_ViewBinding(final UnderwayOrderFragment target, View source) {
    this.target = target;

    target.mUnderwayRecyclerViw = Utils.findRequiredViewAsType(source, R.id.underway_recycler_viw, "field 'mUnderwayRecyclerViw'", RecyclerView.class);
    target.mUnderwayRefreshLayout = Utils.findRequiredViewAsType(source, R.id.underway_refresh_layout, "field 'mUnderwayRefreshLayout'", SmartRefreshLayout.class);
    // findRequiredView then castView gives one View used for both the field and the listener;
    // either step throws if the id is missing or the class differs, and the quoted text names the
    // field and method in that error.
    View view = Utils.findRequiredView(source, R.id.underway_no_order_data_warranty_btn, "field 'mNoOrderDataWarrantyBtn' and method 'onWarrantyClick'");
    target.mNoOrderDataWarrantyBtn = Utils.castView(view, R.id.underway_no_order_data_warranty_btn, "field 'mNoOrderDataWarrantyBtn'", Button.class);
    warrantyView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap runs
    // onWarrantyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWarrantyClick();
      }
    });
    target.mUnderwayNoOrderDataLayout = Utils.findRequiredViewAsType(source, R.id.underway_no_order_data_layout, "field 'mUnderwayNoOrderDataLayout'", LinearLayout.class);
    // The new order button shares onWarrantyClick with the empty-state button.
    view = Utils.findRequiredView(source, R.id.underway_new_order, "field 'mUnderwayNewOrder' and method 'onWarrantyClick'");
    target.mUnderwayNewOrder = Utils.castView(view, R.id.underway_new_order, "field 'mUnderwayNewOrder'", Button.class);
    newOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWarrantyClick();
      }
    });
    target.mBottomBtnLayout = Utils.findRequiredViewAsType(source, R.id.fragment_bottom_btn_layout, "field 'mBottomBtnLayout'", LinearLayout.class);
    // Both map buttons call onMapClick, and both QF buttons below call onQFClick.
    view = Utils.findRequiredView(source, R.id.underway_no_order_data_map_btn, "field 'mMapBtn' and method 'onMapClick'");
    target.mMapBtn = Utils.castView(view, R.id.underway_no_order_data_map_btn, "field 'mMapBtn'", Button.class);
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_map_btn, "field 'mBottomMapBtn' and method 'onMapClick'");
    target.mBottomMapBtn = Utils.castView(view, R.id.fragment_map_btn, "field 'mBottomMapBtn'", Button.class);
    bottomMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.qf_btn, "field 'mQFUnDataBtn' and method 'onQFClick'");
    target.mQFUnDataBtn = Utils.castView(view, R.id.qf_btn, "field 'mQFUnDataBtn'", Button.class);
    qfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQFClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.qf_bottom_btn, "field 'mQFBottomBtn' and method 'onQFClick'");
    target.mQFBottomBtn = Utils.castView(view, R.id.qf_bottom_btn, "field 'mQFBottomBtn'", Button.class);
    qfBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQFClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a repeated unbind hit the null check and throw
    // before anything else changes.
    UnderwayOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUnderwayRecyclerViw = null;
    target.mUnderwayRefreshLayout = null;
    target.mNoOrderDataWarrantyBtn = null;
    target.mUnderwayNoOrderDataLayout = null;
    target.mUnderwayNewOrder = null;
    target.mBottomBtnLayout = null;
    target.mMapBtn = null;
    target.mBottomMapBtn = null;
    target.mQFUnDataBtn = null;
    target.mQFBottomBtn = null;

    // Listeners come off the stored views rather than the fragment fields, since those fields were
    // nulled above.
    warrantyView.setOnClickListener(null);
    warrantyView = null;
    newOrderView.setOnClickListener(null);
    newOrderView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    bottomMapView.setOnClickListener(null);
    bottomMapView = null;
    qfView.setOnClickListener(null);
    qfView = null;
    qfBottomView.setOnClickListener(null);
    qfBottomView = null;
  }
}
