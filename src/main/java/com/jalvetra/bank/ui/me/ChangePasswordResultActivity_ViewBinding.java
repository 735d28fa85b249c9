/*
 * Connects ChangePasswordResultActivity to its layout. The constructor looks up the two password
 * EditTexts and their visibility icons into the activity's fields. It then attaches debounced
 * click listeners that forward to the activity's handlers, keeping each clicked view in a field.
 * unbind reverses this by clearing the activity's fields and detaching every listener, and it may
 * run only once per binding.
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

public class ChangePasswordResultActivity_ViewBinding implements Unbinder {
  private ChangePasswordResultActivity target;

  /**
   * Kept so unbind can detach the listener it set on this view; the same holds for the four view
   * fields below.
   */
  private View view2131231555;

  private View view2131231554;

  private View view2131230806;

  private View view2131230808;

  private View view2131230807;

  @UiThread
  public ChangePasswordResultActivity_ViewBinding(ChangePasswordResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordResultActivity_ViewBinding(final ChangePasswordResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception that quotes the description string if the view
    // is missing or of another type. A layout change that drops or retypes a view therefore shows
    // up at bind time.
    target.mInputNewPassword = Utils.findRequiredViewAsType(source, R.id.change_input_new_password, "field 'mInputNewPassword'", EditText.class);
    target.mNewPasswordVisibleIcon = Utils.findRequiredViewAsType(source, R.id.change_new_password_visible, "field 'mNewPasswordVisibleIcon'", ImageView.class);
    target.mInputAgainNewPassword = Utils.findRequiredViewAsType(source, R.id.change_input_again_new_password, "field 'mInputAgainNewPassword'", EditText.class);
    target.mAgainNewPasswordVisibleIcon = Utils.findRequiredViewAsType(source, R.id.change_again_new_password_visible, "field 'mAgainNewPasswordVisibleIcon'", ImageView.class);
    // The back icon and the layout around it both call OnLeftClick, so a tap on either goes
    // through the same handler.
    view = Utils.findRequiredView(source, R.id.tool_bar_left_back, "method 'OnLeftClick'");
    view2131231555 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a rapid double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnLeftClick();
      }
    });
    // This id comes from a different R class than the others, and binding fails if the source view
    // does not contain it.
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, "method 'OnLeftClick'");
    view2131231554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_result_again_visible_frame_layout, "method 'OnAgainNewPasswordIsInvisibleClick'");
    view2131230806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnAgainNewPasswordIsInvisibleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_result_visible_frame_layout, "method 'OnNewPasswordIsInvisibleClick'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNewPasswordIsInvisibleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_result_next, "method 'OnNext'");
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordResultActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputNewPassword = null;
    target.mNewPasswordVisibleIcon = null;
    target.mInputAgainNewPassword = null;
    target.mAgainNewPasswordVisibleIcon = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, which they
    // captured through target.
    view2131231555.setOnClickListener(null);
    view2131231555 = null;
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
  }
}
