/*
 * Connects AppointmentChangeHistoryActivity to its layout through ButterKnife. The constructor
 * looks up each required view by id, stores it in the activity's matching field and wires the
 * toolbar back button to onLeftBack. unbind reverses that and may be called only once per binding.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvetra.bank.R;

public class AppointmentChangeHistoryActivity_ViewBinding implements Unbinder {
  private AppointmentChangeHistoryActivity target;

  private View leftBackView;

  @UiThread
  public AppointmentChangeHistoryActivity_ViewBinding(AppointmentChangeHistoryActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentChangeHistoryActivity_ViewBinding(final AppointmentChangeHistoryActivity target,
                                                      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, so a
    // layout change that drops a view surfaces here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.change_history_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.change_history_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'mNoDataTv'", TextView.class);
    target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'mNoDataLayout'", LinearLayout.class);
    // The back button is looked up only to attach a listener; it is kept in leftBackView so unbind
    // can detach it.
    view = Utils.findRequiredView(source, R.id.tool_bar_left_Layout, "method 'onLeftBack'");
    leftBackView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks calls onLeftBack
    // once.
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
    AppointmentChangeHistoryActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mNoDataTv = null;
    target.mNoDataLayout = null;

    // Removing the listener drops its reference to the activity held through the click handler.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
