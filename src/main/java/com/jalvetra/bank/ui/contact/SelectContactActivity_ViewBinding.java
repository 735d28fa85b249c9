/*
 * Binds a SelectContactActivity to its views. The two-argument constructor looks up each required
 * view under a source view, stores the two buttons in the activity's fields and attaches debounced
 * click listeners that forward to the activity's handler methods. The one-argument constructor
 * uses the window's decor view as that source. unbind may run only once after binding; it clears
 * the activity's button fields and detaches every listener it attached.
 */
package com.jalvetra.bank.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class SelectContactActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SelectContactActivity target;

  private View view2131231452;

  private View view2131231453;

  private View view2131231560;

  private View view2131231555;

  private View view2131231554;

  @UiThread
  public SelectContactActivity_ViewBinding(SelectContactActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set before
    // this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectContactActivity_ViewBinding(final SelectContactActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing under source,
    // naming both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.select_contact_btn, "field 'mSelectContactBtn' and method 'onContactClick'");
    target.mSelectContactBtn = Utils.castView(view, R.id.select_contact_btn, "field 'mSelectContactBtn'", Button.class);
    view2131231452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_contact_temporary_btn, "field 'mSelectContactTemporaryBtn' and method 'onTemporaryContactClick'");
    target.mSelectContactTemporaryBtn = Utils.castView(view, R.id.select_contact_temporary_btn, "field 'mSelectContactTemporaryBtn'", Button.class);
    view2131231453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTemporaryContactClick();
      }
    });
    // The toolbar's right text view only gets a click handler; no activity field stores it, so
    // unbind has no field to clear for it.
    view = Utils.findRequiredView(source, R.id.tool_bar_right_tv, "method 'onConfirmClick'");
    view2131231560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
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
    // Both the back icon and the toolbar's left layout call onLeftBack, so a tap on either reaches
    // the same handler; this id comes from a different R class than the other lookups.
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, "method 'onLeftBack'");
    view2131231554 = view;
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
    SelectContactActivity target = this.target;
    // Reading target first and then nulling it makes a repeated unbind throw instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectContactBtn = null;
    target.mSelectContactTemporaryBtn = null;

    // Removing the listeners drops the anonymous DebouncingOnClickListeners, which capture target,
    // so the views no longer hold a path back to the activity.
    view2131231452.setOnClickListener(null);
    view2131231452 = null;
    view2131231453.setOnClickListener(null);
    view2131231453 = null;
    view2131231560.setOnClickListener(null);
    view2131231560 = null;
    view2131231555.setOnClickListener(null);
    view2131231555 = null;
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
  }
}
