/*
 * Builds and shows a long-duration Snackbar anchored to a given view. The Builder collects the
 * view, message, action text and two colours. showSnackbar then applies the action text colour and
 * the background colour to the Snackbar it makes.
 */
package com.jalvetra.bank.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarUtil {


    /**
     * Only setView and setMessage return the builder; the other setters return void and cannot be
     * chained.
     */
    public static class Builder {
        private View view;
        private String message;
        private String actionTv;
        private int msgColor;
        private int bgColor;
        private Context mContext;


        public Builder(Context context) {
            mContext = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public void setActionTv(String actionTv) {
            this.actionTv = actionTv;
        }

        public void setMsgColor(int msgColor) {
            this.msgColor = msgColor;
        }

        public void setBgColor(int bgColor) {
            this.bgColor = bgColor;
        }

        @SuppressLint("SetTextI18n")
        public void showSnackbar() {
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                    .setAction(actionTv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
            // msgColor colours the action text, not the message.
            snackbar.setActionTextColor(msgColor);
            View view = snackbar.getView();
            // An unset bgColor stays 0, which is a fully transparent colour.
            view.setBackgroundColor(bgColor);
            snackbar.show();
        }

    }

}
