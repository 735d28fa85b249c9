/*
 * Connects ContactBookActivity's recycler view and attaches debouncing listeners to both the left
 * toolbar layout and the back icon, each forwarding to onLeftBack. Both views are kept in fields
 * so unbind can detach their listeners after clearing target. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.jalvetra.bank.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class ContactBookActivity_ViewBinding implements Unbinder {
  private ContactBookActivity target;

  private View view2131231554;

  private View view2131231555;

  @UiThread
  public ContactBookActivity_ViewBinding(ContactBookActivity target) {
    // Searches from the decor view so both toolbar views and the list can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactBookActivity_ViewBinding(final ContactBookActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_book_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Two separate views share one handler, so tapping either of them closes the screen.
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
    ContactBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field means the activity no longer refers to the recycler view after unbinding.
    target.mRecyclerView = null;

    view2131231554.setOnClickListener(null);
    view2131231554 = null;
    view2131231555.setOnClickListener(null);
    view2131231555 = null;
  }
}
