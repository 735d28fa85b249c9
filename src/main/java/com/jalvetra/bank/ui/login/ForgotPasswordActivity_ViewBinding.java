/*
 * Connects ForgotPasswordActivity's five view fields and three click handlers (get code, next,
 * back) to views in its layout, and releases them in unbind. The one-argument constructor searches
 * from the window's decor view, and each required lookup throws if the id is missing or the view
 * has the wrong type. Each clickable view is kept in its own field so that unbind can detach its
 * listener, and the DebouncingOnClickListener wrappers drop repeated clicks that come in quick
 * succession.
 */
package com.jalvetra.bank.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  /**
   * This field and the two below hold the three clickable views until unbind.
   */
  private View view2131230921;

  private View view2131230924;

  private View view2131231554;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTopShadowView = Utils.findRequiredView(source, R.id.tool_bar_drop_shadow_view, "field 'mTopShadowView'");
    target.mPhoneEdt = Utils.findRequiredViewAsType(source, R.id.forgot_input_phone_edt, "field 'mPhoneEdt'", EditText.class);
    target.mVerificationCodeEdt = Utils.findRequiredViewAsType(source, R.id.forgot_input_verification_code_edt, "field 'mVerificationCodeEdt'", EditText.class);
    // A single lookup serves both the button field and its click handler; castView then checks
    // that the view really is a Button.
    view = Utils.findRequiredView(source, R.id.forgot_get_verification_code, "field 'mGetVerificationCodeBtn' and method 'onGetVerificationCodeClick'");
    target.mGetVerificationCodeBtn = Utils.castView(view, R.id.forgot_get_verification_code, "field 'mGetVerificationCodeBtn'", Button.class);
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetVerificationCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_next_btn, "field 'mNextBtn' and method 'onNextClick'");
    target.mNextBtn = Utils.castView(view, R.id.forgot_next_btn, "field 'mNextBtn'", Button.class);
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    // The back layout gets only a click handler, with no field of its own.
    view = Utils.findRequiredView(source, R.id.tool_bar_left_Layout, "method 'leftBackClick'");
    view2131231554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopShadowView = null;
    target.mPhoneEdt = null;
    target.mVerificationCodeEdt = null;
    target.mGetVerificationCodeBtn = null;
    target.mNextBtn = null;

    // Clears each listener before dropping its view reference, so none of the views still points
    // back to the activity.
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
  }
}
