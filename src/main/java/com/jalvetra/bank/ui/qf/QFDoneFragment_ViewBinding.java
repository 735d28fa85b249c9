/*
 * Binds four views from the inflated layout into QFDoneFragment fields, and unbind() clears them
 * again. The constructor must run against that layout before the fragment reads those fields.
 */
package com.jalvetra.bank.ui.qf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvetra.bank.R;

public class QFDoneFragment_ViewBinding implements Unbinder {
  private QFDoneFragment target;

  @UiThread
  public QFDoneFragment_ViewBinding(QFDoneFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name goes into that error message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.qf_done_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.qf_done_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
    target.mNoDataTV = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'mNoDataTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QFDoneFragment target = this.target;
    // Clearing target first makes a second unbind() throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mNoDataLayout = null;
    target.mNoDataTV = null;
  }
}
