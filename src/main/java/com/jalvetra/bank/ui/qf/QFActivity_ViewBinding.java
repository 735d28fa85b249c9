/*
 * Connects QFActivity's annotated fields and click handlers to views in the activity's window. The
 * constructor looks up the indicator, pager, shadow view, search layout and search box by id. It
 * also attaches two click listeners, one calling onAddQFClick and one calling onLeftBack. unbind
 * clears the fields and listeners and may run only once.
 */
package com.jalvetra.bank.ui.qf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class QFActivity_ViewBinding implements Unbinder {
    private QFActivity target;

    private View toolBarQfSearch;

    private View toolBarLeftLayout;

    @UiThread
    public QFActivity_ViewBinding(QFActivity target) {
        // Uses the window's decor view as the root, so toolbar ids are found as well as those in
        // the content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QFActivity_ViewBinding(final QFActivity target, View source) {
        this.target = target;

        // Each required lookup fails if its id is missing or the view has another type, so the
        // layout must provide all five views.
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.qf_indicator, "field 'mIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.qf_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mShadowView = Utils.findRequiredView(source, R.id.tool_bar_drop_shadow_view, "field 'mShadowView'");
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_search_line_inspection_tool_bar_layout, "field 'mSearchLayout'", LinearLayout.class);
        target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.tool_bar_search_line_inspection_edit, "field 'mSearchEdt'", EditText.class);
        View view;
        // This toolbar view is wired to onAddQFClick, which opens the add screen.
        view = Utils.findRequiredView(source, R.id.tool_bar_qf_search_iv, "method 'onAddQFClick'");
        toolBarQfSearch = view;
        // The listener is debounced, so a quick second tap is dropped instead of opening the add
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddQFClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_bar_left_Layout, "method 'onLeftBack'");
        toolBarLeftLayout = view;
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
        QFActivity target = this.target;
        // Clearing the target first makes a repeated unbind throw instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicator = null;
        target.mViewPager = null;
        target.mShadowView = null;
        target.mSearchLayout = null;
        target.mSearchEdt = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // listeners.
        toolBarQfSearch.setOnClickListener(null);
        toolBarQfSearch = null;
        toolBarLeftLayout.setOnClickListener(null);
        toolBarLeftLayout = null;
    }
}
