/*
 * Connects EngineerGroupActivity to its layout with ButterKnife. Construction fills the activity's
 * refresh layout, list, empty-state views and search field from the given root view. It also sends
 * toolbar back clicks to onLeftBack. unbind clears every field, detaches the click listener and
 * throws if it is called a second time.
 */
package com.jalvetra.bank.ui.map.scheduling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.jalvetra.bank.R;

public class EngineerGroupActivity_ViewBinding implements Unbinder {
  private EngineerGroupActivity target;

  private View leftBackView;

  @UiThread
  public EngineerGroupActivity_ViewBinding(EngineerGroupActivity target) {
    // Without an explicit root, the lookup runs from the window's decor view, which covers both
    // the toolbar and the content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EngineerGroupActivity_ViewBinding(final EngineerGroupActivity target, View source) {
    this.target = target;

    View view;
    // The refresh layout is found by id and checked as a RefreshLayout; a missing or mismatched
    // view fails right here.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.engineer_group_refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.engineer_group_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
    target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'mNoDataTv'", TextView.class);
    // The search field lives in the shared toolbar layout, yet it is required like the rest, so
    // every layout used with this screen must include it.
    target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.tool_bar_search_edt, "field 'mSearchEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_left_Layout, "method 'onLeftBack'");
    leftBackView = view;
    // Debouncing collapses quick repeated taps on back into one onLeftBack call.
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
    EngineerGroupActivity target = this.target;
    // Nulling target before the fields means a repeated unbind is reported with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mNoDataLayout = null;
    target.mNoDataTv = null;
    target.mSearchEdt = null;

    // The click listener still refers to the activity, so it is removed before the view reference
    // is dropped.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
