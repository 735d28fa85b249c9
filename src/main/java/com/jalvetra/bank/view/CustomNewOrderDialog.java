/*
 * Builds and shows a centred custom dialog with a message area, up to two buttons and several
 * alternative body layouts. The static show overloads fill a Builder, call create(false) and show
 * the result with a key listener that swallows every key. The Builder collects text, colours,
 * listeners and mode flags through its setters. create then inflates the layout, wires the buttons
 * and picks which body views are visible, with later mode flags overriding earlier ones. The
 * builder keeps the last dialog it created so cancel() can close it, and button callbacks receive
 * that dialog.
 */
package com.jalvetra.bank.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.OrderInfoData;
import com.jalvetra.bank.util.DisplayUtil;

/**
 * Dialog subclass with no behaviour of its own; the layout work happens in Builder.create, which
 * uses the theme constructor.
 */
public class CustomNewOrderDialog extends Dialog {


    public CustomNewOrderDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomNewOrderDialog(Context context) {
        super(context);
    }

    /**
     * 显示 提示框
     *
     * @param context
     */
    public static void show(Context context, String title, String msg, String buttonText) {
        // One-button form: with a null back label create hides the left button, and the confirm
        // button only dismisses.
        show(context, title, msg, null, null, buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    public static void show(Context context, String title, String msg, String confirmString, DialogInterface.OnClickListener rightButtonClickListener) {
        // Confirm-only form; the left button is hidden because its back label is null.
        show(context, title, msg, null, null, confirmString, rightButtonClickListener);
    }

    /**
     * Hands title, message and both buttons to the builder; an empty label hides its button.
     */
    public static void show(Context context, String title, String msg, String backString, DialogInterface.OnClickListener leftButtonClickListener,
                            String confirmString, DialogInterface.OnClickListener rightButtonClickListener) {
        Builder builder = new Builder(context);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setBackButton(backString, leftButtonClickListener);
        builder.setConfirmButton(confirmString, rightButtonClickListener);
        // One argument makes the dialog not cancelable; create checks only how many arguments it
        // got, never their values.
        final CustomNewOrderDialog dialog = builder.create(false);
        // Returning true consumes every key, Back included, so the dialog closes only through a
        // button listener.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        dialog.show();
    }

    /**
     * Pairs the confirm listener with a left button that just dismisses.
     */
    public static void show(Context context, String title, String msg, String backString,
                            String confirmString, DialogInterface.OnClickListener rightButtonClickListener) {
        // The left listener only dismisses; the confirm listener decides for itself whether to
        // dismiss.
        show(context, title, msg, backString, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, confirmString, rightButtonClickListener);
    }

    /**
     * Collects settings for a dialog; each create call builds a new dialog from the current
     * settings and replaces the stored one.
     */
    public static class Builder {
        private Context context;
        /**
         * Most recent dialog from create; cancel() and the button callbacks read this field when
         * they run, so they see the latest dialog.
         */
        private CustomNewOrderDialog dialog;
        private String backButtonText;
        private String confirmButtonText;
        private String title;
        private String message;
        private View contentView;
        private int confirmButtonColor;
        private int backButtonColor;
        private OnClickListener leftButtonClickListener;
        private OnClickListener rightButtonClickListener;
        private View.OnClickListener cancelClickListener;
        /**
         * Mode flags that create reads in field order; a later flag that is true overrides the
         * visibility set by an earlier one.
         */
        private boolean isShowSuccess;
        private boolean cancelShow;
        private boolean isModification;
        private boolean isRepeat;
        /**
         * Read only when isRepeat is true, so it must be set before create in that mode.
         */
        private OrderInfoData orderInfoMap;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setBackButton(int backTextId, OnClickListener leftButtonClickListener) {
            this.backButtonText = (String) context.getText(backTextId);
            this.leftButtonClickListener = leftButtonClickListener;
            return this;
        }

        public Builder setBackButton(String backText,
                                     OnClickListener leftButtonClickListener) {
            this.backButtonText = backText;
            this.leftButtonClickListener = leftButtonClickListener;
            return this;
        }

        public Builder setConfirmButton(int confirmTextId,
                                        OnClickListener rightButtonClickListener) {
            this.confirmButtonText = (String) context.getText(confirmTextId);
            this.rightButtonClickListener = rightButtonClickListener;
            return this;
        }

        public Builder setConfirmButton(String confirmText,
                                        OnClickListener rightButtonClickListener) {
            this.confirmButtonText = confirmText;
            this.rightButtonClickListener = rightButtonClickListener;
            return this;
        }

        /**
         * The listener fires when the cancel layout area is tapped, and create passes it the
         * success layout as the view.
         */
        public Builder setCancelButton(View.OnClickListener rightButtonClickListener) {
            this.cancelClickListener = rightButtonClickListener;
            return this;
        }

        /**
         * Does nothing if create was never called.
         */
        public void cancel(){
            if (dialog!=null){
                dialog.dismiss();
                dialog.cancel();
            }

        }

        @SuppressLint("SetTextI18n")
        public CustomNewOrderDialog create(Boolean... flag) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new CustomNewOrderDialog(context, R.style.PictureDialogStyle);
            // Only the number of flags matters. Two or more disable closing on outside touch only,
            // exactly one disables cancelling entirely, and none keeps the Dialog defaults. For
            // example, create(true, true) still lets Back close the dialog.
            if (flag.length > 1) {
                dialog.setCanceledOnTouchOutside(false);
            } else if (flag.length > 0) {
                dialog.setCancelable(false);
            }
            View layout = inflater.inflate(R.layout.view_custom_new_order_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(178)));

            LinearLayout buttonLayout = layout.findViewById(R.id.dialog_button_bg);
            LinearLayout cancelLayout = layout.findViewById(R.id.view_custom_dialog_cancel_layout);
            RelativeLayout successLayout = layout.findViewById(R.id.view_custom_dialog_success_layout);
            ImageView successIcon = layout.findViewById(R.id.view_custom_dialog_success_icon);
            TextView successContent = layout.findViewById(R.id.view_custom_dialog_success_content);
            TextView cancelText = layout.findViewById(R.id.view_custom_dialog_message);
            TextView content = layout.findViewById(R.id.view_custom_dialog_content);
            LinearLayout faultLayout = layout.findViewById(R.id.dialog_fault_layout);
            TextView faultModuleView = layout.findViewById(R.id.dialog_fault_module_tv);
            TextView faultDesView = layout.findViewById(R.id.dialog_fault_des_tv);

            Button backButton = layout
                    .findViewById(R.id.view_custom_dialog_left_btn);
            // An empty back label hides the whole button bar. The confirm check below runs
            // afterwards and shows the bar again when the confirm button has a label, so this
            // order lets a confirm-only dialog keep its bar.
            if (!TextUtils.isEmpty(backButtonText)) {
                buttonLayout.setVisibility(View.VISIBLE);
                backButton.setText(backButtonText);
                // Without a listener the button still shows, but tapping it does nothing, not even
                // dismiss.
                if (leftButtonClickListener != null){
                    backButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The left (back) button reports as the negative button.
                            leftButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                layout.findViewById(R.id.view_custom_dialog_left_btn)
                        .setVisibility(View.GONE);
                buttonLayout.setVisibility(View.GONE);
            }
            // A colour never set (0) keeps the layout's text colour.
            if (backButtonColor != 0) {
                backButton.setTextColor(backButtonColor);
            }

            Button confirmButton = layout
                    .findViewById(R.id.view_custom_dialog_right_btn);
            if (!TextUtils.isEmpty(confirmButtonText)) {
                buttonLayout.setVisibility(View.VISIBLE);
                confirmButton.setText(confirmButtonText);
                if (rightButtonClickListener != null)
                    confirmButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The right button reports as the positive button, passing the
                            // builder's current dialog.
                            rightButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
            } else {
                // An empty confirm label hides only this button; the bar keeps whatever visibility
                // the back check gave it.
                layout.findViewById(R.id.view_custom_dialog_right_btn)
                        .setVisibility(View.GONE);
            }
            if (confirmButtonColor != 0) {
                confirmButton.setTextColor(confirmButtonColor);
            }

            View lineView = layout.findViewById(R.id.view_custom_dialog_line);

            // Base mode: isShowSuccess shows the plain content text, otherwise the cancel and
            // success views with the icon are shown. A null or empty message leaves the layout's
            // own text unchanged.
            if (isShowSuccess){
                content.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(message)){
                    content.setText(message);
                }
            }else {
                cancelLayout.setVisibility(View.VISIBLE);
                successLayout.setVisibility(View.VISIBLE);
                successIcon.setVisibility(View.VISIBLE);
                successContent.setVisibility(View.VISIBLE);
            }
            // cancelShow puts the message into the cancel text over the success layout and hides
            // the content and icon views set above.
            if (cancelShow){
                cancelLayout.setVisibility(View.VISIBLE);
                successLayout.setVisibility(View.VISIBLE);
                content.setVisibility(View.GONE);
                successIcon.setVisibility(View.GONE);
                successContent.setVisibility(View.GONE);
                cancelText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(message)) {
                    cancelText.setText(message);
                }
            }
            // isModification shows only the content text and hides the back button even when it
            // has a label.
            if (isModification){
                cancelLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(message)) {
                    content.setText(message);
                }
                backButton.setVisibility(View.GONE);
            }
            // Runs last, so it overrides every earlier mode and shows only the fault block. Each
            // fault field that is empty keeps the layout's default text.
            if (isRepeat){
                cancelLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.GONE);
                content.setVisibility(View.GONE);
                faultLayout.setVisibility(View.VISIBLE);
                String startUnDesc = orderInfoMap.getStartUnDesc();
                String startUnType = orderInfoMap.getStartUnType();
                if (!TextUtils.isEmpty(startUnDesc)) {
                    faultDesView.setText("故障描述："+startUnDesc);
                }
                if (!TextUtils.isEmpty(startUnType)) {
                    faultModuleView.setText("故障模块："+startUnType);
                }
            }

            // The tap is forwarded with successLayout as the view argument rather than the tapped
            // cancel layout; with no listener set, the tap is ignored.
            cancelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelClickListener != null){
                        cancelClickListener.onClick(successLayout);
                    }
                }
            });

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            // Width is five sixths of the screen using integer division. For example, 1080 px
            // gives 1080 - 180 = 900 px, and 1000 px gives 1000 - 166 = 834 px.
            lp.width = getScreenWidth(context) - getScreenWidth(context) / 6; // 宽度
            dialogWindow.setAttributes(lp);

            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * The context must be an Activity, or the cast throws ClassCastException; returns the
         * default display's width in pixels.
         */
        public int getScreenWidth(Context context) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay()
                    .getMetrics(dm);
            return dm.widthPixels;
        }

        /**
         * 设置取消Button颜色
         *
         * @param color
         */
        public void setBackButtonColor(int color) {
            backButtonColor = color;
        }

        /**
         * 设置确定Button颜色
         *
         * @param color
         */
        public void setConfirmButtonColor(int color) {
            confirmButtonColor = color;
        }

        /**
         * set show success
         *
         * @param show
         */
        public void setIsShowSuccess(boolean show){
            isShowSuccess = show;
        }

        /**
         * set cancel show
         *
         * @param show
         */
        public void setCancelShow(boolean show){
            cancelShow = show;
        }

        /**
         * set is modification
         *
         * @param show
         */
        public void setIsModification(boolean show){
            isModification = show;
        }

        /**
         * set is repeat
         *
         * @param show
         */
        public void setIsRepeat(boolean show){
            isRepeat = show;
        }

        /**
         * 故障描述和模块
         *
         */
        public void setOrderInfoMap(OrderInfoData orderInfoMap){
            this.orderInfoMap = orderInfoMap;
        }
    }
}
