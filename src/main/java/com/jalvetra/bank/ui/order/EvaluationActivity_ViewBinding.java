/*
 * Wires EvaluationActivity's views and clicks. The constructor looks up each required view under a
 * root view, stores four of them in the activity's fields and attaches debouncing click listeners
 * that call onSubmit or onLeftBack. unbind reverses this and may run only once.
 */
package com.jalvetra.bank.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;
import com.jalvetra.bank.view.CustomRatingBar;

public class EvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private EvaluationActivity target;

  /**
   * These three fields keep the clicked views so unbind can detach their listeners.
   */
  private View view2131230874;

  private View view2131231555;

  private View view2131231554;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    // Searches from the window's decor view, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.mEvaluationDes = Utils.findRequiredViewAsType(source, R.id.evaluation_des, "field 'mEvaluationDes'", EditText.class);
    target.mEvaluateTv = Utils.findRequiredViewAsType(source, R.id.evaluate_tv, "field 'mEvaluateTv'", TextView.class);
    // The submit button is looked up once and used both as the mSubmitBtn field, checked as a
    // Button by castView, and as the click source for onSubmit.
    view = Utils.findRequiredView(source, R.id.evaluate_submit, "field 'mSubmitBtn' and method 'onSubmit'");
    target.mSubmitBtn = Utils.castView(view, R.id.evaluate_submit, "field 'mSubmitBtn'", Button.class);
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
    target.mCustomRatingBar = Utils.findRequiredViewAsType(source, R.id.evaluate_custom_rating_bar, "field 'mCustomRatingBar'", CustomRatingBar.class);
    // Both back ids, one from the gh R class, route to onLeftBack, so tapping either the icon or
    // its layout closes the screen.
    view = Utils.findRequiredView(source, R.id.tool_bar_left_back, "method 'onLeftBack'");
    view2131231555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBack();
      }
    });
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
    EvaluationActivity target = this.target;
    // A second unbind fails fast instead of nulling an already-released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEvaluationDes = null;
    target.mEvaluateTv = null;
    target.mSubmitBtn = null;
    target.mCustomRatingBar = null;

    // Clearing the listeners drops the anonymous classes that hold the activity.
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131231555.setOnClickListener(null);
    view2131231555 = null;
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
  }
}
