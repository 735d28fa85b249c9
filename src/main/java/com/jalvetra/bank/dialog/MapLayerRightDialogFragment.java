/*
 * Shows the map-layer panel as a dialog fragment docked to the top-end corner, with its width
 * shrunk to the panel's measured width. The base class supplies mWindow, mRootView and mHeight and
 * inflates the layout returned by setLayoutId. On destroy it restores the host's immersion bar, so
 * the fragment must be hosted by MapSchedulingActivity.
 */
package com.jalvetra.bank.dialog;

import android.view.Gravity;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvetra.bank.R;
import com.jalvetra.bank.ui.map.MapSchedulingActivity;

public class MapLayerRightDialogFragment extends BaseDialogFragment {

    @BindView(R.id.view_map_layer_linear_layout)
    LinearLayout mLayout;

    private int mLayoutWidth;

    @Override
    public void onStart() {
        super.onStart();
        // END rather than RIGHT lets the panel dock to the trailing edge in right-to-left layouts.
        mWindow.setGravity(Gravity.END | Gravity.TOP);

        // 设置动画
        mWindow.setWindowAnimations(R.style.filter_anim_style);

        // 用post等布局测量完成后再读取宽度
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                // Before layout the width reads 0. After it, a panel measured at 300px gives a
                // window 300px wide and mHeight tall.
                mLayoutWidth = mLayout.getWidth();
                mWindow.setLayout(mLayoutWidth, mHeight);
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.view_map_layer_layout;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies immersion-bar styling to this dialog's own window.
        ImmersionBar.with(this)
                .init();
    }

    @Override
    public void onDestroy() {
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        // The host's bar is re-initialised with keyboard handling enabled.
        super.onDestroy();
        ((MapSchedulingActivity) getActivity()).getActivityImmersionBar()
                .keyboardEnable(true)
                .init();
    }
}
