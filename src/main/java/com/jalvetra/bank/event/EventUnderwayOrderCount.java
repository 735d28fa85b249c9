/*
 * Event carrying the number of in-progress orders; count is 0 until setCount is called.
 */
package com.jalvetra.bank.event;

/**
 * 进行中的订单数量
 */
public class EventUnderwayOrderCount {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
