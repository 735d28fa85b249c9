package com.jalvetra.bank.event;

/**
 * 直接开始就调用事件总线
 */

public class EventStartCheck {

}
