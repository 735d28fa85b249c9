/*
 * Holds no fields or methods, so an instance carries only its type.
 */
package com.jalvetra.bank.event;

public class EventAddQF {

}
