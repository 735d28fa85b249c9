/*
 * Connects ResetPasswordActivity's three view fields and two click handlers to views under a root
 * view, and clears them in unbind. The submit button calls onSubmitClick and the toolbar back
 * layout calls onLeftBackClick, each through a debouncing listener. Both clickable views are kept
 * in fields so that unbind can detach their listeners.
 */
package com.jalvetra.bank.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View view2131231413;

  private View view2131231554;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // The one-argument form looks views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The shadow view needs no cast because the field is a plain View.
    target.mDropShadowView = Utils.findRequiredView(source, R.id.tool_bar_drop_shadow_view, "field 'mDropShadowView'");
    target.mNewPasswordEdt = Utils.findRequiredViewAsType(source, R.id.reset_password_input_new_password_edt, "field 'mNewPasswordEdt'", EditText.class);
    target.mAgainPasswordEdt = Utils.findRequiredViewAsType(source, R.id.reset_password_input_again_password_edt, "field 'mAgainPasswordEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_password_submit_btn, "method 'onSubmitClick'");
    view2131231413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    // This id comes from a different R class than the other ids looked up here.
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, "method 'onLeftBackClick'");
    view2131231554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropShadowView = null;
    target.mNewPasswordEdt = null;
    target.mAgainPasswordEdt = null;

    // Removes the listeners so the views no longer call into the cleared activity.
    view2131231413.setOnClickListener(null);
    view2131231413 = null;
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
  }
}
