/*
 * Carries an int id, an order number and two Strings, startUnType and startUnDesc. Each has a
 * plain getter and setter, and toString prints all four fields.
 */
package com.jalvetra.bank.bean;

import java.io.Serializable;

public class OrderInfoData implements Serializable {
    static final long serialVersionUID = 1L;
    /**
     * Defaults to 0 when unset, so an unset id reads the same as an explicit 0.
     */
    private int id;
    private String orderNo;
    /**
     * This is a single String, whereas OrderDetailData holds startUnTypeCode and startUnTypeName.
     * These classes share no code, so any value moved between them is moved by callers.
     */
    private String startUnType;
    private String startUnDesc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStartUnType() {
        return startUnType;
    }

    public void setStartUnType(String startUnType) {
        this.startUnType = startUnType;
    }

    public String getStartUnDesc() {
        return startUnDesc;
    }

    public void setStartUnDesc(String startUnDesc) {
        this.startUnDesc = startUnDesc;
    }

    @Override
    public String toString() {
        return "OrderInfoData{" +
                "id=" + id +
                ", orderNo='" + orderNo + '\'' +
                ", startUnType='" + startUnType + '\'' +
                ", startUnDesc='" + startUnDesc + '\'' +
                '}';
    }
}
