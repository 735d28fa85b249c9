/*
 * Binds ChangPasswordActivity's password field and visibility icon by id from a source view, and
 * attaches debouncing click listeners for back, visibility toggle and Next. Each clickable view is
 * kept in a field so unbind can detach its listener. unbind clears the target first, so it runs
 * once and throws on a second call.
 */
package com.jalvetra.bank.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class ChangPasswordActivity_ViewBinding implements Unbinder {
  private ChangPasswordActivity target;

  /**
   * Each of the four view fields below exists only so unbind can remove the listener that was set
   * on that view.
   */
  private View toolBarLeftBackView;

  private View toolBarLeftLayoutView;

  private View visiblePasswordFrameView;

  private View nextView;

  @UiThread
  public ChangPasswordActivity_ViewBinding(ChangPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangPasswordActivity_ViewBinding(final ChangPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mInputPassword = Utils.findRequiredViewAsType(source, R.id.change_input_password, "field 'mInputPassword'", EditText.class);
    target.mPasswordVisible = Utils.findRequiredViewAsType(source, R.id.change_password_visible, "field 'mPasswordVisible'", ImageView.class);
    // Both this view and the gh toolbar layout call OnLeftBackClick, so either tap finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.tool_bar_left_back, "method 'OnLeftBackClick'");
    toolBarLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnLeftBackClick();
      }
    });
    // The second back view comes from the com.jalvetra.bank.gh R class; a layout without it makes
    // the binding throw.
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, "method 'OnLeftBackClick'");
    toolBarLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnLeftBackClick();
      }
    });
    // Clicks on the frame around the icon, not the icon itself, drive the visibility toggle.
    view = Utils.findRequiredView(source, R.id.change_password_visible_frame_layout, "method 'OnVisiblePasswordClick'");
    visiblePasswordFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnVisiblePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_next, "method 'OnNextClick'");
    nextView = view;
    // The debouncing listener keeps a quick double tap from running OnNextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangPasswordActivity target = this.target;
    // target doubles as the bound flag; once it is null, any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputPassword = null;
    target.mPasswordVisible = null;

    // Every listener is detached and its view reference dropped, so no anonymous class keeps the
    // activity reachable.
    toolBarLeftBackView.setOnClickListener(null);
    toolBarLeftBackView = null;
    toolBarLeftLayoutView.setOnClickListener(null);
    toolBarLeftLayoutView = null;
    visiblePasswordFrameView.setOnClickListener(null);
    visiblePasswordFrameView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
