/*
 * Connects MessageDetailActivity to its layout. The constructor looks up the three display views
 * by ID and stores them in the activity's fields, then puts a debounced click listener on each of
 * the two toolbar back views that calls onLeftBack. unbind reverses all of this and may be called
 * only once.
 */
package com.jalvetra.bank.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  private View view2131231555;

  private View view2131231554;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // The one-argument form searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the view is missing or is of another type; the quoted text
    // names the field in that error.
    target.mDetailTime = Utils.findRequiredViewAsType(source, R.id.message_detail_time, "field 'mDetailTime'", TextView.class);
    target.mDetailIcon = Utils.findRequiredViewAsType(source, R.id.message_detail_icon, "field 'mDetailIcon'", ImageView.class);
    target.mDetailContent = Utils.findRequiredViewAsType(source, R.id.message_detail_content, "field 'mDetailContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_left_back, "method 'onLeftBack'");
    // The found view is kept so that unbind can detach its listener later.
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
    MessageDetailActivity target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailTime = null;
    target.mDetailIcon = null;
    target.mDetailContent = null;

    view2131231555.setOnClickListener(null);
    view2131231555 = null;
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
  }
}
