/*
 * Connects LoginActivity's annotated fields and click handlers to views found under a root view,
 * and undoes this in unbind. The constructor looks up each required view by id, casts it and
 * stores it on the target. It then attaches debouncing listeners that call login and
 * onForgotPasswordClick. The two clickable views are kept in fields so that unbind can detach
 * their listeners later.
 */
package com.jalvetra.bank.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131231193;

  private View view2131231194;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type fails here, and the quoted field description appears in the
    // error.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.login_input_user_name, "field 'mUserName'", EditText.class);
    target.mPassWord = Utils.findRequiredViewAsType(source, R.id.login_input_pass_word, "field 'mPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mloginBtn' and method 'login'");
    target.mloginBtn = Utils.castView(view, R.id.login_btn, "field 'mloginBtn'", Button.class);
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.mLoginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon_iv, "field 'mLoginIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_forgot_password_tv, "method 'onForgotPasswordClick'");
    view2131231194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Bindings can be cleared only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mPassWord = null;
    target.mloginBtn = null;
    target.mLoginIcon = null;

    // Detaching the listeners stops the views from holding callbacks into the activity.
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
  }
}
