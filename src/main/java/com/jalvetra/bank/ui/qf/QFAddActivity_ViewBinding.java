/*
 * ButterKnife binding for QFAddActivity. It looks up the six view fields from a root view and
 * wires the query and submit buttons to onQueryClick and onSubmitClick through debouncing
 * listeners. The two button views are kept so that unbind can detach their listeners after it
 * nulls the fields.
 */
package com.jalvetra.bank.ui.qf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class QFAddActivity_ViewBinding implements Unbinder {
  private QFAddActivity target;

  private View queryBtnView;

  private View submitBtnView;

  @UiThread
  public QFAddActivity_ViewBinding(QFAddActivity target) {
    // The one-argument form binds against the activity's window decor view, so the content layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QFAddActivity_ViewBinding(final QFAddActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.mCodeEdt = Utils.findRequiredViewAsType(source, R.id.qf_add_code_edt, "field 'mCodeEdt'", EditText.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.qf_add_info_layout, "field 'mInfoLayout'", LinearLayout.class);
    target.mDeviceTv = Utils.findRequiredViewAsType(source, R.id.qf_add_device_tv, "field 'mDeviceTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.qf_add_address_tv, "field 'mAddressTv'", TextView.class);
    target.mClearTv = Utils.findRequiredViewAsType(source, R.id.qf_add_clear_tv, "field 'mClearTv'", TextView.class);
    target.mOfficerTv = Utils.findRequiredViewAsType(source, R.id.qf_add_officer_tv, "field 'mOfficerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qf_add_query_btn, "method 'onQueryClick'");
    queryBtnView = view;
    // The debouncing listener ignores further clicks until a re-enable posted to the main thread
    // runs, which limits duplicate requests from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.qf_add_submit_btn, "method 'onSubmitClick'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QFAddActivity target = this.target;
    // A second unbind throws instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCodeEdt = null;
    target.mInfoLayout = null;
    target.mDeviceTv = null;
    target.mAddressTv = null;
    target.mClearTv = null;
    target.mOfficerTv = null;

    // Clearing the listeners drops their captured reference to the activity.
    queryBtnView.setOnClickListener(null);
    queryBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
