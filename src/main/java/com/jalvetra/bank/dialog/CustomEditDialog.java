/*
 * Builds and shows a centred input dialog with one multi-line EditText and two buttons. Callers
 * configure it through the setters first and then call initView. initView inflates the layout,
 * copies the stored hint, input type, gravity, filters, button texts and colours onto the views,
 * and creates the Dialog; showTypePopupWindow then displays it. Values are read only inside
 * initView, so a setter called after it does not change the dialog already built. Cancel dismisses
 * the dialog; confirm reads the text and hands it, with the dialog, to the registered listener,
 * which decides whether to dismiss.
 */
package com.jalvetra.bank.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.jalvetra.bank.R;

/**
 * @Describe 自定义输入Dialog
 */
public class CustomEditDialog {
    private Dialog dialog;
    private String title;
    private EditText mInformationEdt;
    private String information;
    private Context mContext;
    private int cancelColor;
    private int confirmColor;
    private boolean isCustomTime = false;
    private String confirmText;
    private String cancelText;
    private String contentEdt;
    private String hintText;
    /**
     * Defaults to plain text input; setInputType assigns the whole flags value, so callers pass
     * the complete combination they want.
     */
    private int inputType = InputType.TYPE_CLASS_TEXT;
    /**
     * Aligns text inside the EditText only; the dialog window itself is always centred in
     * initView.
     */
    private int gravity = Gravity.CENTER;
    private InputFilter[] inputFilters;
    /**
     * Only receiver of the confirmed text; when it is null, confirm taps do nothing and the dialog
     * stays open.
     */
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

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setInputFilters(InputFilter[] inputFilters) {
        this.inputFilters = inputFilters;
    }

    public void setOnConfirmButtonClickListener(onConfirmButtonClickListener confirmButtonClickListener) {
        this.confirmButtonClickListener = confirmButtonClickListener;
    }

    public CustomEditDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Receives the Dialog so the callback can dismiss it itself, for example after checking the
     * entered text.
     */
    public interface onConfirmButtonClickListener {
        void onConfirmListener(Dialog dialog, String information);
    }

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_custom_edit_dialog, null);
        mInformationEdt = view.findViewById(R.id.input_edt);
        mInformationEdt.setHint(hintText);
        mInformationEdt.setInputType(inputType);
        mInformationEdt.setGravity(gravity);
        // Together with disabling horizontal scrolling, this lets long input wrap onto new lines
        // instead of scrolling sideways on one line.
        mInformationEdt.setSingleLine(false);
        mInformationEdt.setHorizontallyScrolling(false);
        // A null array keeps whatever filters the layout gave the field; a non-null array replaces
        // them all, so an empty array leaves the field unfiltered.
        if (inputFilters != null) {
            mInformationEdt.setFilters(inputFilters);
        }
        mInformationEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Button cancelBtn = view.findViewById(R.id.view_custom_dialog_left_btn);
        cancelBtn.setTextColor(cancelColor);
        cancelBtn.setText(cancelText);
        Button confirmBtn = view.findViewById(R.id.view_custom_dialog_right_btn);
        confirmBtn.setText(confirmText);
        confirmBtn.setTextColor(confirmColor);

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
                // Read at tap time, so the listener gets exactly what is typed; the same value is
                // also kept in information.
                information = mInformationEdt.getText().toString();
                if (confirmButtonClickListener != null) {
                    confirmButtonClickListener.onConfirmListener(dialog, information);
                }
            }
        });
        // Created after the click handlers are attached; the handlers read this field only when
        // tapped, and by then it is assigned.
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
        // Does nothing until initView has created the dialog; a later call after a dismiss shows
        // the same dialog instance again.
        if (dialog != null) {
            dialog.show();
        }
    }
}
