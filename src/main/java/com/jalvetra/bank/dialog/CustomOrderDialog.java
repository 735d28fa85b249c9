/*
 * Shows the order layout in a full-width PopupWindow whose two buttons share one click handler.
 * initView inflates the layout, wires both buttons to this object, and sets size, focus, animation
 * and background. The caller then shows the popup with the PopupWindow show methods. Each tap
 * passes the tapped view to the listener, which can tell the buttons apart by id, and then closes
 * the popup.
 */
package com.jalvetra.bank.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalvetra.bank.R;

/**
 * 弹出框
 */

public class CustomOrderDialog extends PopupWindow implements View.OnClickListener {

    private View mMenuView;
    private Context mContext;
    private OnItemClickListener listener;
    private boolean isShowTencent;
    private boolean isShowGaoDe;
    private boolean isShowBaiDu;

    public CustomOrderDialog(Context context) {
        this.mContext = context;
    }

    @Override
    public void onClick(View view) {
        // The listener runs before dismiss, so it still sees the popup as showing; the dismiss
        // happens even when no listener is set.
        if (listener != null) {
            listener.onItemListener(view);
        }
        dismiss();
    }

    /**
     * Must be called before the popup is shown, because the constructor sets no content view.
     */
    public void initView(){
        initView(mContext);
    }
    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.view_custom_order_dialog, null);
        mMenuView.findViewById(R.id.view_custom_dialog_left_btn).setOnClickListener(this);
        mMenuView.findViewById(R.id.view_custom_dialog_right_btn).setOnClickListener(this);
        setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes input focus and receives key events such as back while it
        // is open.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PictureDialogStyle);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
    }

    public interface OnItemClickListener {
        void onItemListener(View view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public boolean isShowTencent() {
        return isShowTencent;
    }

    public void setShowTencent(boolean showTencent) {
        isShowTencent = showTencent;
    }

    public boolean isShowGaoDe() {
        return isShowGaoDe;
    }

    public void setShowGaoDe(boolean showGaoDe) {
        isShowGaoDe = showGaoDe;
    }

    public boolean isShowBaiDu() {
        return isShowBaiDu;
    }

    public void setShowBaiDu(boolean showBaiDu) {
        isShowBaiDu = showBaiDu;
    }
}
