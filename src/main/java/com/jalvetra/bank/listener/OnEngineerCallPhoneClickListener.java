/*
 * Callback interface that hands the implementer one phone number string.
 */
package com.jalvetra.bank.listener;

/**
 * 点击工程师：拨打电话
 */
public interface OnEngineerCallPhoneClickListener {

    void onEngineerCallPhoneListener(String phone);
}
