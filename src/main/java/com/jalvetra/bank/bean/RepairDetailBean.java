/*
 * Wraps a RepairOrderDetail in a data field on top of BaseBean's fields, with a plain getter and
 * setter.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

/**
 * @desc 维修单详情bean
 */
public class RepairDetailBean extends BaseBean {

    private RepairOrderDetail data;

    public RepairOrderDetail getData() {
        return data;
    }

    public void setData(RepairOrderDetail data) {
        this.data = data;
    }
}
