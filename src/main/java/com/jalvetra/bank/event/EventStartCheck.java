package com.jalvetra.bank.event;

/**
 * 直接开始酒调用事件总线
 */

public class EventStartCheck {

}
