/*
 * Despite its name, builds a centred Dialog, not a PopupWindow, from the order layout, in one of
 * two modes. When isCustomTime is false, a free-text field is shown. When it is true, a layout
 * holding a second EditText prefilled from contentEdt is shown instead. Setters must run before
 * initView, which reads them once; showTypePopupWindow then displays the dialog. On confirm, the
 * text of the chosen field is passed, with the dialog, to the listener.
 */
package com.jalvetra.bank.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvetra.bank.R;

/**
 * @Describe 自定义Dialog
 */
public class CustomOrderPopWindow {
    private Dialog dialog;
    private String title;
    private EditText mInformationEdt;
    private String information;
    private Context mContext;
    private int cancelColor;
    private int confirmColor;
    /**
     * Read by initView to choose which field is visible, and read again by the confirm handler at
     * tap time to choose which field to send; changing it after initView affects only the second.
     */
    private boolean isCustomTime = false;
    private String confirmText;
    private String cancelText;
    private String contentEdt;
    private String hintText;
    private onConfirmButtonClickListener confirmButtonClickListener;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
    }

    public void setConfirmColor(int confirmColor) {
        this.confirmColor = confirmColor;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    public String getContentEdt() {
        return contentEdt;
    }

    public void setContentEdt(String contentEdt) {
        this.contentEdt = contentEdt;
    }

    public void setIsCustomTime(boolean isCustomTime) {
        this.isCustomTime = isCustomTime;
    }

    public void setOnConfirmButtonClickListener(onConfirmButtonClickListener confirmButtonClickListener) {
        this.confirmButtonClickListener = confirmButtonClickListener;
    }

    public CustomOrderPopWindow(Context context) {
        this.mContext = context;
    }

    public interface onConfirmButtonClickListener {
        void onConfirmListener(Dialog dialog, String information);
    }

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_custom_order_dialog, null);
        TextView tvTitle = view.findViewById(R.id.dialog_title);
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        mInformationEdt = view.findViewById(R.id.input_cancel_order_information);
        mInformationEdt.setHint(hintText);
        Button cancelBtn = view.findViewById(R.id.view_custom_dialog_left_btn);
        cancelBtn.setTextColor(cancelColor);
        cancelBtn.setText(cancelText);
        Button confirmBtn = view.findViewById(R.id.view_custom_dialog_right_btn);
        confirmBtn.setText(confirmText);
        confirmBtn.setTextColor(confirmColor);
        LinearLayout mSelectTimeLayout = view.findViewById(R.id.view_custom_time_layout);
        // Final so the confirm handler can capture it, since no field of the class holds this
        // view.
        final EditText mCustomTimeEdt = view.findViewById(R.id.view_custom_time_edt);
        // Prefilled in both modes; the text is only seen when isCustomTime makes the time layout
        // visible.
        mCustomTimeEdt.setText(contentEdt);
        if (isCustomTime) {
            mSelectTimeLayout.setVisibility(View.VISIBLE);
            mInformationEdt.setVisibility(View.GONE);
        } else {
            mSelectTimeLayout.setVisibility(View.GONE);
            mInformationEdt.setVisibility(View.VISIBLE);
        }
        /**
         * 取消按钮
         */
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        /**
         * 确定按钮
         */
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the same field initView made visible, as long as the flag has not changed
                // since; the other field's text is ignored.
                if (!isCustomTime) {
                    information = mInformationEdt.getText().toString();
                } else {
                    information = mCustomTimeEdt.getText().toString();
                }
                // Confirm does not dismiss on its own; with no listener, the tap has no visible
                // effect.
                if (confirmButtonClickListener != null) {
                    confirmButtonClickListener.onConfirmListener(dialog, information);
                }
            }
        });
        dialog = new Dialog(mContext, R.style.PictureDialogStyle);
        dialog.setContentView(view);
        /**
         * 设置Dialog 位置
         */
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * 展示弹出框
     */
    public void showTypePopupWindow() {
        // Guards against a call before initView, when there is no dialog to show yet.
        if (dialog != null) {
            dialog.show();
        }
    }
}
