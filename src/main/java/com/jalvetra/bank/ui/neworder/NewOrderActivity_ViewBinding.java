/*
 * Binds NewOrderActivity's device number field and its three click targets to views found under a
 * root. The three targets are the toolbar back layout, the scan button and the Next button, and
 * each debounced click is forwarded to leftBack, SweepCodeClick or onNextClick. The views that
 * received listeners are stored so unbind can detach them; unbind clears the field and the
 * listeners and throws if called a second time.
 */
package com.jalvetra.bank.ui.neworder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class NewOrderActivity_ViewBinding implements Unbinder {
  private NewOrderActivity target;

  private View view2131231554;

  private View view2131231268;

  private View view2131231267;

  @UiThread
  public NewOrderActivity_ViewBinding(NewOrderActivity target) {
    // Using the decor view as root means the activity's layout must be set before binding, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewOrderActivity_ViewBinding(final NewOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mMachinesNum = Utils.findRequiredViewAsType(source, R.id.new_order_machines_num, "field 'mMachinesNum'", EditText.class);
    // This back-layout id comes from a different R class than the other ids here.
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, "method 'leftBack'");
    view2131231554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_order_sweep_code, "method 'SweepCodeClick'");
    view2131231268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SweepCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_order_next, "method 'onNextClick'");
    view2131231267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOrderActivity target = this.target;
    // target is nulled next, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMachinesNum = null;

    // Detaching each listener matters because it captures target, and removing it lets the views
    // drop their reference to the activity.
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
    view2131231268.setOnClickListener(null);
    view2131231268 = null;
    view2131231267.setOnClickListener(null);
    view2131231267 = null;
  }
}
