/*
 * Prompt dialog assembled by its Builder. The setters store the message, button texts, colours,
 * listeners and two mode flags, and create inflates the layout and applies them in one pass. A
 * button shows only when it has text, and the message shows only when one of the two flags is set.
 * The divider is hidden when either button is missing. Button clicks forward to
 * DialogInterface.OnClickListener callbacks with BUTTON_NEGATIVE or BUTTON_POSITIVE, and the
 * dialog does not dismiss itself.
 */
package com.jalvetra.bank.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalvetra.bank.R;

/**
 * 提示框：一段提示内容和“返回 / 确认”两个按钮，通过 Builder 创建
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String backButtonText;
        private String confirmButtonText;
        private OnClickListener backButtonClickListener;
        private OnClickListener confirmButtonClickListener;
        /**
         * Colours are stored as colour ints. 0 means no colour was set, so the layout's own text
         * colour is kept.
         */
        private int backButtonColor;
        private int confirmButtonColor;
        /**
         * isShowSuccess only makes the message visible. isModification also shows it, aligns it to
         * the start, and removes the back button.
         */
        private boolean isShowSuccess;
        private boolean isModification;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 显示提示内容
         */
        public Builder setIsShowSuccess(boolean show) {
            isShowSuccess = show;
            return this;
        }

        /**
         * 查看修改原因：内容靠左，只有确认按钮
         */
        public Builder setIsModification(boolean show) {
            isModification = show;
            return this;
        }

        public Builder setBackButton(String text, OnClickListener listener) {
            this.backButtonText = text;
            this.backButtonClickListener = listener;
            return this;
        }

        public Builder setConfirmButton(String text, OnClickListener listener) {
            this.confirmButtonText = text;
            this.confirmButtonClickListener = listener;
            return this;
        }

        /**
         * 设置返回按钮文字颜色
         */
        public Builder setBackButtonColor(int color) {
            backButtonColor = color;
            return this;
        }

        /**
         * 设置确认按钮文字颜色
         */
        public Builder setConfirmButtonColor(int color) {
            confirmButtonColor = color;
            return this;
        }

        public CustomDialog create() {
            // Every create call builds a new dialog and layout, so one Builder can produce several
            // independent dialogs with the same settings.
            final CustomDialog dialog = new CustomDialog(context, R.style.PictureDialogStyle);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_custom_layout, null);
            TextView messageView = layout.findViewById(R.id.dialog_custom_message);
            Button backButton = layout.findViewById(R.id.dialog_custom_back_btn);
            Button confirmButton = layout.findViewById(R.id.dialog_custom_confirm_btn);

            // With neither flag set, the message view is removed, so setMessage on its own has no
            // visible effect.
            if (isShowSuccess || isModification) {
                messageView.setText(message);
            } else {
                messageView.setVisibility(View.GONE);
            }
            if (isModification) {
                messageView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }

            // Modification mode removes the back button even when back text was given. For
            // example, setBackButton with text and listener plus setIsModification(true) leaves
            // only the confirm button.
            boolean showBack = !isModification && !TextUtils.isEmpty(backButtonText);
            bindButton(dialog, backButton, showBack, backButtonText, backButtonColor,
                    backButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            bindButton(dialog, confirmButton, !TextUtils.isEmpty(confirmButtonText), confirmButtonText,
                    confirmButtonColor, confirmButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            // The divider sits between the two buttons, so it is hidden as soon as either one is
            // gone, and also when both are gone.
            if (backButton.getVisibility() == View.GONE || confirmButton.getVisibility() == View.GONE) {
                layout.findViewById(R.id.dialog_custom_line).setVisibility(View.GONE);
            }

            dialog.setContentView(layout);
            return dialog;
        }

        private void bindButton(final CustomDialog dialog, Button button, boolean show, String text, int color,
                                final OnClickListener listener, final int which) {
            // A hidden button returns here, so its text, colour and listener are never applied.
            if (!show) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            // 0 doubles as the "not set" value, so only non-zero colours override the layout's
            // text colour.
            if (color != 0) {
                button.setTextColor(color);
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the dialog and the which constant. Closing is up to
                    // the listener, so a null listener leaves the dialog open.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
