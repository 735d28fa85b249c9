/*
 * Connects the six views that NetworkPersonalNewActivity declares with BindView and wires three
 * toolbar clicks to its handlers through debouncing listeners. The constructor assigns fields
 * first and then listeners, keeping each clicked view so unbind can detach it. unbind clears all
 * six activity fields and every listener. It throws if called a second time. The delete button
 * here is bound as a field only and gets no click listener.
 */
package com.jalvetra.bank.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class NetworkPersonalNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a repeated unbind detectable.
   */
  private NetworkPersonalNewActivity target;

  private View rightIconView;

  private View leftBackView;

  private View leftLayoutView;

  @UiThread
  public NetworkPersonalNewActivity_ViewBinding(NetworkPersonalNewActivity target) {
    // The decor view is the lookup root, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkPersonalNewActivity_ViewBinding(final NetworkPersonalNewActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.network_personal_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.network_personal_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    // This is a field lookup only. No listener is attached, so no View reference is kept for
    // unbind.
    target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.network_personal_delete, "field 'mDeleteBtn'", Button.class);
    target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.tool_bar_network_personal_edt, "field 'mSearchEdt'", EditText.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
    target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'mNoDataTv'", TextView.class);
    View view;
    // This id comes from com.jalvetra.bank.gh.R, while most other ids use the app's own R.
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_right_icon, "method 'onRightIconClick'");
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bar_left_back, "method 'onLeftBack'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBack();
      }
    });
    // The back arrow and its surrounding layout both route to onLeftBack, so either one finishes
    // the activity.
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, "method 'onLeftBack'");
    leftLayoutView = view;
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
    NetworkPersonalNewActivity target = this.target;
    // The target is cleared first, so a second call throws here instead of touching fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBottomLayout = null;
    target.mDeleteBtn = null;
    target.mSearchEdt = null;
    target.mNoDataLayout = null;
    target.mNoDataTv = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
  }
}
