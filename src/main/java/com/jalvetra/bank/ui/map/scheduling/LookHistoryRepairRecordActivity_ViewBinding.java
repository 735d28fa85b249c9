/*
 * Connects an activity's views and its toolbar back handler by finding each required view by id in
 * a source view and storing it in the activity's fields, then undoes this in unbind. The
 * one-argument constructor uses the activity window's decor view as that source. unbind sets the
 * target to null before clearing anything, so a second call throws, and it removes the click
 * listener so the toolbar view stops calling back into the activity.
 */
package com.jalvetra.bank.ui.map.scheduling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalvetra.bank.R;

public class LookHistoryRepairRecordActivity_ViewBinding implements Unbinder {
  private LookHistoryRepairRecordActivity target;

  private View toolBarLeftLayoutView;

  @UiThread
  public LookHistoryRepairRecordActivity_ViewBinding(LookHistoryRepairRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookHistoryRepairRecordActivity_ViewBinding(final LookHistoryRepairRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_repair_record_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.look_history_refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
    target.mNoDataTV = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'mNoDataTV'", TextView.class);
    // This toolbar id comes from the com.jalvetra.bank.gh R class rather than the app's own, so
    // the inflated layout must contain that view or findRequiredView throws.
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, "method 'onLeftBack'");
    toolBarLeftLayoutView = view;
    // Butter Knife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap calls onLeftBack only once.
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
    LookHistoryRepairRecordActivity target = this.target;
    // Guards against a second unbind; target is the only marker of whether bindings are still
    // live.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mNoDataLayout = null;
    target.mNoDataTV = null;

    // Detaching the listener stops the anonymous class, which holds target, from keeping the
    // activity reachable through the view.
    toolBarLeftLayoutView.setOnClickListener(null);
    toolBarLeftLayoutView = null;
  }
}
