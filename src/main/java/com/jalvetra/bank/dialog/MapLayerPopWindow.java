/*
 * Slides a map-layer panel in from the right inside a full-screen popup. Everything is built in
 * the constructor, so the popup is ready as soon as it exists. showTypePopupWindow anchors it
 * below a given view, and tapping the background view dismisses it.
 */
package com.jalvetra.bank.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.jalvetra.bank.R;

public class MapLayerPopWindow extends PopupWindow {

    private Context mContext;


    public MapLayerPopWindow(Context context) {
        this.mContext = context;

        initView();
    }

    private void initView() {
        // The exit animation is loaded up front and kept final so the background click handler can
        // capture it.
        final Animation transitionCenterRightAnim = AnimationUtils.loadAnimation(mContext, R.anim.in_from_center_right);

        final View mView = LayoutInflater.from(mContext).inflate(R.layout.view_map_layer_layout, null);


        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A non-null background, together with outside-touchable, lets outside taps and the back
        // key dismiss the popup on older platform versions.
        this.setBackgroundDrawable(new ColorDrawable());

        Animation inAnimation = AnimationUtils.loadAnimation(mContext, R.anim.in_from_right);

        LinearLayout mLayout = mView.findViewById(R.id.view_map_layer_linear_layout);
        // setAnimation makes the slide-in run when the panel is first drawn after the popup shows.
        mLayout.setAnimation(inAnimation);
        View popBgView = mView.findViewById(R.id.view_menu_bg);
        popBgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mLayout.setAnimation(transitionCenterRightAnim);
            }
        });

        // With clipping off, the full-screen window may extend past the screen bounds, for example
        // under the status bar.
        this.setClippingEnabled(false);

        this.setContentView(mView);

    }

    public void showTypePopupWindow(View view) {
        // Zero offsets put the popup's top-left corner at the anchor's bottom-left corner.
        this.showAsDropDown(view, 0,0);
    }


}
