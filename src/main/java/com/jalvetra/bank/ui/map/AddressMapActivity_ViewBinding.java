/*
 * Connects AddressMapActivity to its layout. It finds the map view and the two toolbar back
 * controls under a root view, stores the map view in the activity's mMapView field, and routes
 * clicks on either back control to onLeftBack. unbind undoes this by clearing the field and both
 * listeners, which lets the activity and its views be released.
 */
package com.jalvetra.bank.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jalvetra.bank.R;

public class AddressMapActivity_ViewBinding implements Unbinder {
  private AddressMapActivity target;

  private View viewToolBarLeftLayout;

  private View viewToolBarLeftBack;

  @UiThread
  public AddressMapActivity_ViewBinding(AddressMapActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressMapActivity_ViewBinding(final AddressMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The quoted string names the field or
    // method in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, "method 'onLeftBack'");
    viewToolBarLeftLayout = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bar_left_back, "method 'onLeftBack'");
    viewToolBarLeftBack = view;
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
    AddressMapActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    viewToolBarLeftLayout.setOnClickListener(null);
    viewToolBarLeftLayout = null;
    viewToolBarLeftBack.setOnClickListener(null);
    viewToolBarLeftBack = null;
  }
}
