/*
 * Binds MessageFragment's five view fields to views found by id in the inflated layout and clears
 * them again on unbind, implementing ButterKnife's Unbinder.
 */
package com.jalvetra.bank.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvetra.bank.gh.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.mCenterLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_center_layout, "field 'mCenterLayout'", LinearLayout.class);
    target.mCenterTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_center_title, "field 'mCenterTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.jalvetra.bank.R.id.message_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.jalvetra.bank.R.id.message_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, com.jalvetra.bank.R.id.no_message_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterLayout = null;
    target.mCenterTitle = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mNoDataLayout = null;
  }
}
