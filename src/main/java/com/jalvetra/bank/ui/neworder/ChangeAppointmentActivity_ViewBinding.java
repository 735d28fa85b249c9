/*
 * Connects ChangeAppointmentActivity to its layout. The constructor stores the time TextView and
 * the reason EditText in the activity, then puts a debounced click listener on four views: the
 * time row calls OnChangeTimeClick, the completion button calls OnChangeCompleted, and both
 * toolbar back views call OnLeftBackClick. Each clicked view is kept in a field so unbind can
 * remove its listener, and unbind also nulls the two activity fields and throws if called a second
 * time.
 */
package com.jalvetra.bank.ui.neworder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class ChangeAppointmentActivity_ViewBinding implements Unbinder {
  private ChangeAppointmentActivity target;

  private View view2131230797;

  private View view2131230794;

  private View view2131231555;

  private View view2131231554;

  @UiThread
  public ChangeAppointmentActivity_ViewBinding(ChangeAppointmentActivity target) {
    // With no explicit root, lookups run over the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAppointmentActivity_ViewBinding(final ChangeAppointmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.mAppointmentTime = Utils.findRequiredViewAsType(source, R.id.change_appointment_time, "field 'mAppointmentTime'", TextView.class);
    target.mAppointmentDes = Utils.findRequiredViewAsType(source, R.id.change_appointment_des, "field 'mAppointmentDes'", EditText.class);
    // Clicks are taken on the change_appointment_time_layout view, not on the time TextView
    // itself.
    view = Utils.findRequiredView(source, R.id.change_appointment_time_layout, "method 'OnChangeTimeClick'");
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnChangeTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_appointment_completed, "method 'OnChangeCompleted'");
    view2131230794 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap on complete calls OnChangeCompleted once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnChangeCompleted();
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bar_left_back, "method 'OnLeftBackClick'");
    view2131231555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnLeftBackClick();
      }
    });
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, "method 'OnLeftBackClick'");
    view2131231554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnLeftBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are released, so any repeated call fails at the check
    // above.
    this.target = null;

    target.mAppointmentTime = null;
    target.mAppointmentDes = null;

    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131231555.setOnClickListener(null);
    view2131231555 = null;
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
  }
}
