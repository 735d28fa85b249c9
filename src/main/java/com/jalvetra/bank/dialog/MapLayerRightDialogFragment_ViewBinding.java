/*
 * Binds the fragment's mLayout field to the panel view and later clears it. The constructor runs
 * once per binding, and unbind must be called at most once.
 */
package com.jalvetra.bank.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class MapLayerRightDialogFragment_ViewBinding implements Unbinder {
  private MapLayerRightDialogFragment target;

  @UiThread
  public MapLayerRightDialogFragment_ViewBinding(MapLayerRightDialogFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a LinearLayout; the quoted field
    // description goes into that error message.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.view_map_layer_linear_layout, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapLayerRightDialogFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
  }
}
