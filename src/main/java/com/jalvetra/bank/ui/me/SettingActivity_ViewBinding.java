/*
 * Connects SettingActivity to its layout. The constructor finds the version label, the update
 * badge and the manual link into the activity's fields. It then gives eight views debounced click
 * listeners that call the activity's handlers, remembering each view in a field. unbind clears
 * those fields, detaches all eight listeners, and throws if the binding was already cleared.
 */
package com.jalvetra.bank.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null guards against a second unbind.
   */
  private SettingActivity target;

  /**
   * Each of these view fields is kept only so that unbind can remove the listener set on it.
   */
  private View view2131231462;

  private View view2131231555;

  private View view2131231554;

  private View view2131231459;

  private View view2131231456;

  private View view2131231352;

  private View view2131231460;

  private View view2131231461;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the decor view, so the activity's content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mVersionName = Utils.findRequiredViewAsType(source, R.id.setting_version_name, "field 'mVersionName'", TextView.class);
    target.mVersionBadge = Utils.findRequiredViewAsType(source, R.id.update_version_badge, "field 'mVersionBadge'", ImageView.class);
    // The manual link is both a bound field and a click target, so it is found once and then cast
    // to TextView. The description string names both uses for the error raised if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.setting_use_manual_tv, "field 'mUseManual' and method 'onUseManualClick'");
    target.mUseManual = Utils.castView(view, R.id.setting_use_manual_tv, "field 'mUseManual'", TextView.class);
    view2131231462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUseManualClick();
      }
    });
    // OnLeftClick is wired to two views, the back icon and its surrounding layout, and both lead
    // to finish.
    view = Utils.findRequiredView(source, R.id.tool_bar_left_back, "method 'OnLeftClick'");
    view2131231555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnLeftClick();
      }
    });
    // Resolved from a separate R class; a layout without this id makes binding fail.
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, "method 'OnLeftClick'");
    view2131231554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnLeftClick();
      }
    });
    // The remaining listeners map one view to one handler each. The debounce keeps a rapid double
    // tap from opening two screens or starting two update checks.
    view = Utils.findRequiredView(source, R.id.setting_change_password_layout, "method 'OnChangePasswordClick'");
    view2131231459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.service_protocol_tv, "method 'onServiceProtocolClick'");
    view2131231456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceProtocolClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_tv, "method 'onPrivacyPolicyClick'");
    view2131231352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_check_update_layout, "method 'OnCheckUpdateClick'");
    view2131231460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCheckUpdateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_exit_app, "method 'OnExitAppClick'");
    view2131231461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnExitAppClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Throws on a second call rather than dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionName = null;
    target.mVersionBadge = null;
    target.mUseManual = null;

    // Listeners are removed before the fields are nulled, because the listeners hold the activity
    // through the captured target.
    view2131231462.setOnClickListener(null);
    view2131231462 = null;
    view2131231555.setOnClickListener(null);
    view2131231555 = null;
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
    view2131231459.setOnClickListener(null);
    view2131231459 = null;
    view2131231456.setOnClickListener(null);
    view2131231456 = null;
    view2131231352.setOnClickListener(null);
    view2131231352 = null;
    view2131231460.setOnClickListener(null);
    view2131231460 = null;
    view2131231461.setOnClickListener(null);
    view2131231461 = null;
  }
}
