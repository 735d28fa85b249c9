package com.jalvetra.bank.listener;

/**
 * 列表滚动监听
 */
public interface OnScrollViewListener {
}
