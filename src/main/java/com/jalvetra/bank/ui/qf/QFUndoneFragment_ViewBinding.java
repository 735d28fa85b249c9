/*
 * Binds four views from the inflated layout into QFUndoneFragment fields and clears them again on
 * unbind(). The fragment may only read those fields between construction and unbind.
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

public class QFUndoneFragment_ViewBinding implements Unbinder {
  private QFUndoneFragment target;

  @UiThread
  public QFUndoneFragment_ViewBinding(QFUndoneFragment target, View source) {
    this.target = target;

    // Lookups throw when an id is missing or its view is of another class, and the quoted field
    // name goes into the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.qf_undone_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.qf_undone_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'mNoDataTv'", TextView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target and nulling it first makes a repeated unbind() fail fast, and the nulled
    // fields stop the fragment from holding the views.
    QFUndoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mNoDataTv = null;
    target.mNoDataLayout = null;
  }
}
