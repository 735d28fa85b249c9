/*
 * Binds TaskListActivity's search box, tab indicator, pager and shadow view by id from a source
 * view, and routes toolbar back clicks to onLeftBack. The one-argument constructor uses the
 * window's decor view as that source. unbind clears the fields and the listener once, and a second
 * call throws.
 */
package com.jalvetra.bank.ui.map.scheduling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskListActivity_ViewBinding implements Unbinder {
  private TaskListActivity target;

  private View toolBarLeftLayoutView;

  @UiThread
  public TaskListActivity_ViewBinding(TaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskListActivity_ViewBinding(final TaskListActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.tool_bar_search_edt, "field 'mSearchEdt'", EditText.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.task_list_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.task_list_view_pager, "field 'mViewPager'", ViewPager.class);
    // Bound as a plain View with no cast, because the activity only toggles its visibility.
    target.mShadowView = Utils.findRequiredView(source, R.id.tool_bar_drop_shadow_view, "field 'mShadowView'");
    // A layout missing this toolbar id from the gh R class makes the binding throw here.
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, "method 'onLeftBack'");
    toolBarLeftLayoutView = view;
    // The debouncing listener lets only the first of several quick taps reach onLeftBack.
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
    TaskListActivity target = this.target;
    // Nulling target first makes unbind usable once; any later call hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdt = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.mShadowView = null;

    // Removing the listener drops its captured reference to the activity.
    toolBarLeftLayoutView.setOnClickListener(null);
    toolBarLeftLayoutView = null;
  }
}
