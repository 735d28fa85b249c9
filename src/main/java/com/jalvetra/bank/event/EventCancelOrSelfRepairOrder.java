/*
 * Event reporting whether cancelling an order or repairing it on site succeeded; the flag is false
 * until set.
 */
package com.jalvetra.bank.event;

/**
 * 取消订单 / 自行修复
 */
public class EventCancelOrSelfRepairOrder {

    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
