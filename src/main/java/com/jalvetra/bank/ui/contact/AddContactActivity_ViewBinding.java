/*
 * Connects AddContactActivity's views to its fields and click handlers. The constructor finds each
 * required view under the source view, assigns the five widget fields, and attaches debouncing
 * click listeners that forward to onManClick, onWomanClick, onSubmitClick and onLeftBack. Each
 * clicked view is kept in a field so that unbind can detach its listener later. unbind reverses
 * all of this once; a second call throws.
 */
package com.jalvetra.bank.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  private View view2131230761;

  private View view2131230766;

  private View view2131230765;

  private View view2131231555;

  private View view2131231554;

  @UiThread
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    // Searches from the window's decor view, so every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    View view;
    target.mNameEdt = Utils.findRequiredViewAsType(source, R.id.add_contact_name_edt, "field 'mNameEdt'", EditText.class);
    // The man and woman buttons are both fields and click sources, so a single lookup feeds the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.add_contact_man_btn, "field 'mManBtn' and method 'onManClick'");
    target.mManBtn = Utils.castView(view, R.id.add_contact_man_btn, "field 'mManBtn'", Button.class);
    view2131230761 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not run a
    // handler twice. This matters most for onSubmitClick, where a second run would send a second
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_contact_woman_btn, "field 'mWomanBtn' and method 'onWomanClick'");
    target.mWomanBtn = Utils.castView(view, R.id.add_contact_woman_btn, "field 'mWomanBtn'", Button.class);
    view2131230766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWomanClick();
      }
    });
    target.mPhoneEdt = Utils.findRequiredViewAsType(source, R.id.add_contact_phone_edt, "field 'mPhoneEdt'", EditText.class);
    target.mPasswordEdt = Utils.findRequiredViewAsType(source, R.id.add_contact_password_edt, "field 'mPasswordEdt'", EditText.class);
    // The submit button is not assigned to any field; only its listener and the stored view
    // reference exist.
    view = Utils.findRequiredView(source, R.id.add_contact_submit_btn, "method 'onSubmitClick'");
    view2131230765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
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
    // This id is taken from com.jalvetra.bank.gh.R rather than the imported R. Both toolbar back
    // views route to the same onLeftBack.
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
    AddContactActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameEdt = null;
    target.mManBtn = null;
    target.mWomanBtn = null;
    target.mPhoneEdt = null;
    target.mPasswordEdt = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which the
    // view would otherwise keep alive.
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
    view2131231555.setOnClickListener(null);
    view2131231555 = null;
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
  }
}
