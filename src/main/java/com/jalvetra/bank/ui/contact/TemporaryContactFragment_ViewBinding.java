/*
 * Binds a TemporaryContactFragment to its inflated layout. The constructor looks up the two edit
 * texts into the fragment's fields and routes debounced clicks on the local-contact layout to
 * onLocalContactClick. unbind may run only once; it nulls those fields and removes the listener.
 */
package com.jalvetra.bank.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class TemporaryContactFragment_ViewBinding implements Unbinder {
  private TemporaryContactFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View view2131230940;

  @UiThread
  public TemporaryContactFragment_ViewBinding(final TemporaryContactFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both locates and casts the view, and raises an error naming the field
    // when the id is absent or has a different type.
    target.inputContactNameEdt = Utils.findRequiredViewAsType(source, R.id.input_contact_name_edt, "field 'inputContactNameEdt'", EditText.class);
    target.inputContactPhoneEdt = Utils.findRequiredViewAsType(source, R.id.input_contact_phone_edt, "field 'inputContactPhoneEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_temporary_local_contact_layout, "method 'onLocalContactClick'");
    view2131230940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocalContactClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TemporaryContactFragment target = this.target;
    // Nulling target right after the check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputContactNameEdt = null;
    target.inputContactPhoneEdt = null;

    view2131230940.setOnClickListener(null);
    view2131230940 = null;
  }
}
