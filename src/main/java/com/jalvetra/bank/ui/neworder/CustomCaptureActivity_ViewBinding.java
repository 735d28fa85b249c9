/*
 * Hooks the two toolbar back views of CustomCaptureActivity to its onLeftBack through debounced
 * click listeners, keeping each view so unbind can detach it. No fields are bound, and unbind
 * throws if called twice.
 */
package com.jalvetra.bank.ui.neworder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.gh.R;

public class CustomCaptureActivity_ViewBinding implements Unbinder {
  private CustomCaptureActivity target;

  private View view2131231554;

  private View view2131231555;

  @UiThread
  public CustomCaptureActivity_ViewBinding(CustomCaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomCaptureActivity_ViewBinding(final CustomCaptureActivity target, View source) {
    this.target = target;

    View view;
    // The plain R import here is the com.jalvetra.bank.gh one, so tool_bar_left_Layout resolves
    // there and tool_bar_left_back has to be named with its full com.jalvetra.bank.R path.
    view = Utils.findRequiredView(source, R.id.tool_bar_left_Layout, "method 'onLeftBack'");
    view2131231554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBack();
      }
    });
    view = Utils.findRequiredView(source, com.jalvetra.bank.R.id.tool_bar_left_back, "method 'onLeftBack'");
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
    // Only the target reference is checked and cleared, since there are no bound activity fields
    // to set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231554.setOnClickListener(null);
    view2131231554 = null;
    view2131231555.setOnClickListener(null);
    view2131231555 = null;
  }
}
