/*
 * Callback through which the implementer receives an integer count of unread items.
 */
package com.jalvetra.bank.listener;

/**
 * 主界面标签页：接收未读消息数量
 */
public interface TabActivityInter {

    void countOfUnReadItem(int count);
}
