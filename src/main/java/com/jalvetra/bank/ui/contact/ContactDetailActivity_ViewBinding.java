/*
 * Connects ContactDetailActivity's annotated fields and click handlers to its layout. The
 * constructor looks up each view by id and stores the four TextView fields and the Button field on
 * the target. It also installs debouncing click listeners that forward to onDeleteClick,
 * onCallPhoneClick or onLeftBack, and both back-bar views call onLeftBack. The clicked views are
 * kept here so unbind can detach their listeners and drop every reference.
 */
package com.jalvetra.bank.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class ContactDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private ContactDetailActivity target;

  private View view2131230821;

  private View view2131230820;

  private View view2131231554;

  private View view2131231555;

  @UiThread
  public ContactDetailActivity_ViewBinding(ContactDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactDetailActivity_ViewBinding(final ContactDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.contact_detail_name, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.contact_detail_sex, "field 'mSex'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.contact_detail_phone, "field 'mPhone'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.contact_detail_unit, "field 'mUnit'", TextView.class);
    // The delete button is looked up once and used both for the mDeleteBtn field and for its click
    // listener. castView rejects the view if it is not a Button.
    view = Utils.findRequiredView(source, R.id.contact_detail_delete_btn, "field 'mDeleteBtn' and method 'onDeleteClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.contact_detail_delete_btn, "field 'mDeleteBtn'", Button.class);
    view2131230821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_detail_call_phone, "method 'onCallPhoneClick'");
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhoneClick();
      }
    });
    // This id comes from the com.jalvetra.bank.gh R class, unlike the other ids here.
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, "method 'onLeftBack'");
    view2131231554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBack();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mSex = null;
    target.mPhone = null;
    target.mUnit = null;
    target.mDeleteBtn = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
    view2131231555.setOnClickListener(null);
    view2131231555 = null;
  }
}
