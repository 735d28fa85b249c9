/*
 * Event object holding a success flag that is set through setIsSuccess.
 */
package com.jalvetra.bank.event;

/**
 * 新建订单（转维护商）成功
 */
public class EventNewOrder {

    private boolean isSuccess;

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
