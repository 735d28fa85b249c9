/*
 * Callback through which the implementer receives the number of orders in progress.
 */
package com.jalvetra.bank.listener;

/**
 * 进行中订单数量变化
 */
public interface UnderwayOrderNumListener {

    void underwayOrderNum(int num);
}
