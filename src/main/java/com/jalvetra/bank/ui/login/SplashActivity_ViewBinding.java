/*
 * Looks up SplashActivity's three views by id and assigns them to its fields, and unbind sets them
 * back to null. No click handlers are bound, so unbind has no listeners to detach.
 */
package com.jalvetra.bank.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mSplashBg = Utils.findRequiredViewAsType(source, R.id.splash_bg_iv, "field 'mSplashBg'", ImageView.class);
    target.mUnitNameTv = Utils.findRequiredViewAsType(source, R.id.splash_unit_name, "field 'mUnitNameTv'", TextView.class);
    target.mWelcomeTv = Utils.findRequiredViewAsType(source, R.id.splash_welcome_tv, "field 'mWelcomeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashBg = null;
    target.mUnitNameTv = null;
    target.mWelcomeTv = null;
  }
}
