/*
 * Connects SearchActivity to its layout. The constructor finds the text field and the two
 * underline images by id and stores them in the activity's fields. It then attaches debounced
 * click listeners that call the activity's search, tab and back handlers. unbind undoes all of
 * this and can run only once. The four view fields keep the clicked views so unbind can still
 * reach them after target is cleared.
 */
package com.jalvetra.bank.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131231449;

  private View view2131231601;

  private View view2131231003;

  private View view2131231185;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.search_edt, "field 'mSearchEdt'", EditText.class);
    target.mUnderwayOrderShadowView = Utils.findRequiredViewAsType(source, R.id.underway_order_shadow_view, "field 'mUnderwayOrderShadowView'", ImageView.class);
    target.mHistoryOrderShadowView = Utils.findRequiredViewAsType(source, R.id.history_order_shadow_view, "field 'mHistoryOrderShadowView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onSearchClick'");
    view2131231449 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap runs onSearchClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.underway_order_layout, "method 'onUnderwayClick'");
    view2131231601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnderwayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.history_order_layout, "method 'onHistoryClick'");
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHistoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_back_layout, "method 'onLeftBack'");
    view2131231185 = view;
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the check above instead of
    // touching null views.
    this.target = null;

    target.mSearchEdt = null;
    target.mUnderwayOrderShadowView = null;
    target.mHistoryOrderShadowView = null;

    // Removing the listeners stops the detached views from keeping a reference to the activity.
    view2131231449.setOnClickListener(null);
    view2131231449 = null;
    view2131231601.setOnClickListener(null);
    view2131231601 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
  }
}
