/*
 * Binds a HistoryActivity to its layout. The two-argument constructor looks up the recycler view,
 * refresh layout and empty-state layout into the activity's fields, and makes taps on the
 * toolbar's left layout call onLeftBack. The one-argument form searches the window's decor view.
 * unbind clears those fields and the listener, and throws if it is called a second time.
 */
package com.jalvetra.bank.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jalvetra.bank.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the same view.
   */
  private View view2131231554;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.history_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mHistoryNoOrderDataLayout = Utils.findRequiredViewAsType(source, R.id.history_no_order_data_layout, "field 'mHistoryNoOrderDataLayout'", LinearLayout.class);
    // This id comes from a different R class than the other three lookups, yet the lookup is
    // required, so that layout must be present in this screen's view tree or binding throws.
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, "method 'onLeftBack'");
    view2131231554 = view;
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
    HistoryActivity target = this.target;
    // Checking and then nulling target makes a repeated unbind fail fast instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's three view fields stay null until a new binding is made.
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mHistoryNoOrderDataLayout = null;

    view2131231554.setOnClickListener(null);
    view2131231554 = null;
  }
}
