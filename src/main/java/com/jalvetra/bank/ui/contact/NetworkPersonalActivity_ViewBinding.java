/*
 * Connects a NetworkPersonalActivity layout to the activity's fields and sends clicks on five
 * views to its handler methods through debouncing listeners. The constructor looks up each
 * required view by id under the source view and keeps every clicked view in a field. unbind then
 * clears the activity fields, removes each listener and drops those view references. Binding must
 * happen after the content view is set. unbind may run only once.
 */
package com.jalvetra.bank.ui.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

public class NetworkPersonalActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private NetworkPersonalActivity target;

  /**
   * Each clicked view is kept only so that unbind can remove its listener later.
   */
  private View deleteView;

  private View rightIconView;

  private View leftBackView;

  private View leftLayoutView;

  private View cancelView;

  @UiThread
  public NetworkPersonalActivity_ViewBinding(NetworkPersonalActivity target) {
    // The search root is the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkPersonalActivity_ViewBinding(final NetworkPersonalActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.network_personal_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.network_personal_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
    View view;
    // The view is fetched once as a plain View and then cast to Button for the field. The same
    // instance therefore serves as both the field and the click target. The description names both
    // uses for the error raised when the id is absent or has the wrong type.
    view = Utils.findRequiredView(source, R.id.network_personal_delete, "field 'mDeleteBtn' and method 'onDeleteClick'");
    target.mDeleteBtn = Utils.castView(view, R.id.network_personal_delete, "field 'mDeleteBtn'", Button.class);
    deleteView = view;
    // The debouncing listener ignores any click that arrives before the main thread has run the
    // re-enable step it posts after a handled click. This stops rapid taps from calling
    // onDeleteClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_right_icon, "method 'onRightIconClick'");
    rightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightIconClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_bar_left_back, "method 'onLeftBack'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBack();
      }
    });
    // The back arrow and the layout around it both call onLeftBack, so tapping either one takes
    // the same exit path.
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, "method 'onLeftBack'");
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.network_personal_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkPersonalActivity target = this.target;
    // target is cleared before anything else, so a second call throws here instead of writing into
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mBottomLayout = null;
    target.mDeleteBtn = null;

    // Listeners are detached before the references are dropped, so the views stop holding
    // listeners that capture the activity.
    deleteView.setOnClickListener(null);
    deleteView = null;
    rightIconView.setOnClickListener(null);
    rightIconView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
