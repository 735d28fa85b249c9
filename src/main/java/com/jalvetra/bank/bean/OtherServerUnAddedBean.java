/*
 * Wraps a list of HomeOtherServerList as the data of a BaseBean subclass, with plain accessors and
 * a toString.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.util.List;

public class OtherServerUnAddedBean extends BaseBean {

    /**
     * This is null until setData is called, and toString prints only this list, not any inherited
     * state.
     */
    private List<HomeOtherServerList> data;

    public List<HomeOtherServerList> getData() {
        return data;
    }

    public void setData(List<HomeOtherServerList> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "OtherServerUnAddedBean{" +
                "data=" + data +
                '}';
    }
}
