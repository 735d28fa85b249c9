/*
 * Binds MapSchedulingActivity's annotated fields and click handlers to views in its layout and
 * releases them in unbind. The constructor looks up each required view by id and stores it in the
 * matching activity field. For click targets it also attaches a debouncing listener that calls the
 * activity method and keeps the view here so unbind can detach it. unbind nulls the activity
 * fields, removes the listeners and drops the target, so it can succeed only once.
 */
package com.jalvetra.bank.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.jalvetra.bank.R;

public class MapSchedulingActivity_ViewBinding implements Unbinder {
  private MapSchedulingActivity target;

  private View bgClickView;
  private View personalClickView;
  private View taskClickView;
  private View roadConditionClickView;
  private View layerClickView;
  private View backClickView;

  @UiThread
  public MapSchedulingActivity_ViewBinding(MapSchedulingActivity target) {
    // Uses the window's decor view as the search root, so every id must be findable somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSchedulingActivity_ViewBinding(final MapSchedulingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or has the wrong type; the quoted text names
    // the field or method for that error.
    target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.map_scheduling_search_edt, "field 'mSearchEdt'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_scheduling, "field 'mMapView'", MapView.class);
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.map_scheduling_parent_layout, "field 'mParentLayout'", FrameLayout.class);
    target.mLayerParentLayout = Utils.findRequiredViewAsType(source, R.id.map_scheduling_layer_parent_layout, "field 'mLayerParentLayout'", LinearLayout.class);
    // The overlay is both a bound field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.map_scheduling_bg_view, "field 'mBgView' and method 'onBgVieClick'");
    target.mBgView = view;
    bgClickView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBgVieClick();
      }
    });
    // mTopView is bound only as a field and has no click handler.
    target.mTopView = Utils.findRequiredView(source, R.id.map_top_view, "field 'mTopView'");
    view = Utils.findRequiredView(source, R.id.map_scheduling_personal_layout, "method 'onPersonalClick'");
    personalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_scheduling_task_layout, "method 'onTaskClick'");
    taskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTaskClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_scheduling_road_condition_layout, "method 'onRoadConditionClick'");
    roadConditionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRoadConditionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_scheduling_layer_layout, "method 'onLayerClick'");
    layerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.map_scheduling_back_card_view, "method 'onBackLeft'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackLeft();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSchedulingActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdt = null;
    target.mMapView = null;
    target.mParentLayout = null;
    target.mLayerParentLayout = null;
    target.mBgView = null;
    target.mTopView = null;

    // Listeners are removed so the views no longer hold references back to the activity through
    // these handlers.
    bgClickView.setOnClickListener(null);
    bgClickView = null;
    personalClickView.setOnClickListener(null);
    personalClickView = null;
    taskClickView.setOnClickListener(null);
    taskClickView = null;
    roadConditionClickView.setOnClickListener(null);
    roadConditionClickView = null;
    layerClickView.setOnClickListener(null);
    layerClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
