/*
 * Wires FaultInformationDetailActivity's views and back navigation. The constructor finds eight
 * required views under a root view and stores them in the activity's fields. It attaches
 * debouncing click listeners on two back ids that both call onLeftBack. unbind nulls the fields
 * and detaches the listeners, and may run only once.
 */
package com.jalvetra.bank.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class FaultInformationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which marks the bindings as released.
   */
  private FaultInformationDetailActivity target;

  /**
   * These two fields keep the back views so unbind can remove their listeners.
   */
  private View view2131231554;

  private View view2131231555;

  @UiThread
  public FaultInformationDetailActivity_ViewBinding(FaultInformationDetailActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be
    // attached or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaultInformationDetailActivity_ViewBinding(final FaultInformationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup also checks the view's type, so a layout whose id refers to a different widget
    // type fails here rather than later.
    target.mWarrantyType = Utils.findRequiredViewAsType(source, R.id.fault_information_detail_warranty_type, "field 'mWarrantyType'", TextView.class);
    target.mModule = Utils.findRequiredViewAsType(source, R.id.fault_information_detail_module, "field 'mModule'", TextView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.fault_information_detail_des, "field 'mDes'", TextView.class);
    target.mBuildSingle = Utils.findRequiredViewAsType(source, R.id.fault_information_detail_build_single, "field 'mBuildSingle'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.fault_information_detail_phone, "field 'mPhone'", TextView.class);
    target.mPictureTV = Utils.findRequiredViewAsType(source, R.id.picture_tv, "field 'mPictureTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fault_information_detail_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mPictureLayout = Utils.findRequiredViewAsType(source, R.id.fault_information_picture_layout, "field 'mPictureLayout'", LinearLayout.class);
    // Back handling is bound on both the toolbar layout id from the gh R class and the back icon
    // id, so either one finishes the activity.
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, "method 'onLeftBack'");
    view2131231554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bar_left_back, "method 'onLeftBack'");
    view2131231555 = view;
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
    FaultInformationDetailActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWarrantyType = null;
    target.mModule = null;
    target.mDes = null;
    target.mBuildSingle = null;
    target.mPhone = null;
    target.mPictureTV = null;
    target.mRecyclerView = null;
    target.mPictureLayout = null;

    // Removing the listeners drops the anonymous classes holding the activity reference.
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
    view2131231555.setOnClickListener(null);
    view2131231555 = null;
  }
}
