/*
 * Connects PhotoViewActivity's annotated fields and its back handler to views in the activity's
 * window. The constructor looks up the pager and the two counter text views by id and stores them
 * in the activity's fields. It also attaches click listeners on two toolbar views, and both
 * listeners call onLeftBack. unbind reverses this and can run only once.
 */
package com.jalvetra.bank.ui.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;
import com.jalvetra.bank.view.HackyViewPager;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  private View toolBarLeftLayout;

  private View toolBarLeftBack;

  @UiThread
  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    // Uses the window's decor view as the search root, so the ids are looked up across the whole
    // window, including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    // A required lookup fails when the id is absent or the view has another type, so the
    // activity's layout must contain all three views.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.photo_view_pager, "field 'mViewPager'", HackyViewPager.class);
    target.mCurrentImgNum = Utils.findRequiredViewAsType(source, R.id.photo_view_tv_current, "field 'mCurrentImgNum'", TextView.class);
    target.mTotalImgNum = Utils.findRequiredViewAsType(source, R.id.photo_view_tv_total, "field 'mTotalImgNum'", TextView.class);
    View view;
    // Two separate toolbar views are each wired to onLeftBack, so tapping either one finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.tool_bar_left_Layout, "method 'onLeftBack'");
    toolBarLeftLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bar_left_back, "method 'onLeftBack'");
    toolBarLeftBack = view;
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
    PhotoViewActivity target = this.target;
    // The target is checked and then cleared before anything else, so a second unbind throws
    // instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mCurrentImgNum = null;
    target.mTotalImgNum = null;

    // Clearing the listeners stops the toolbar views from keeping a reference to the activity
    // through the anonymous listeners.
    toolBarLeftLayout.setOnClickListener(null);
    toolBarLeftLayout = null;
    toolBarLeftBack.setOnClickListener(null);
    toolBarLeftBack = null;
  }
}
