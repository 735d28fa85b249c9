/*
 * Serializable record for an engineer who took an order. It holds the engineer's name, phone, a
 * relative avatar path and a distance; OrderList keeps a list of these.
 */
package com.jalvetra.bank.bean;

import java.io.Serializable;

/**
 * 接单工程师
 */
public class ReceviedOrderEngineer implements Serializable {
    static final long serialVersionUID = 1L;

    private String receiveUserName;
    private String receiveUserPhone;
    /**
     * Because the path is relative, it cannot be loaded on its own and needs a base address put in
     * front of it.
     */
    private String receiveUserIcon; // 头像相对路径
    /**
     * A distance of 0 stands for unknown, so callers cannot show it as a real distance of zero.
     * This class does not fix the unit.
     */
    private int dis; // 距离，0 为未知

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public String getReceiveUserPhone() {
        return receiveUserPhone;
    }

    public void setReceiveUserPhone(String receiveUserPhone) {
        this.receiveUserPhone = receiveUserPhone;
    }

    public String getReceiveUserIcon() {
        return receiveUserIcon;
    }

    public void setReceiveUserIcon(String receiveUserIcon) {
        this.receiveUserIcon = receiveUserIcon;
    }

    public int getDis() {
        return dis;
    }

    public void setDis(int dis) {
        this.dis = dis;
    }
}
