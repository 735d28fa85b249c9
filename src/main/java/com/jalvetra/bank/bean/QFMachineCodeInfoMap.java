/*
 * Holds the names and amounts tied to one bill: a clearing user and two bill users, each with a
 * recorded amount, all stored as strings. It is nested as clearBillInfoMap in
 * QFMachineCodeDetailBean and implements Serializable so it can be serialized along with that
 * bean. toString lists all six fields.
 */
package com.jalvetra.bank.bean;

import java.io.Serializable;

/**
* desc: 钱封单号 bill 单的详情bean
*/
public class QFMachineCodeInfoMap implements Serializable {


    /**
     * Fixed at 1L; changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    static final long serialVersionUID = 1L;

    private String clearUsrName;
    private String billUsr1Name;
    private String billUsr2Name;
    /**
     * Each amount here is a String, not a number, so sums or comparisons need parsing first, and
     * an unset amount is null rather than zero.
     */
    private String billUsr1Money;
    private String billUsr2Money;
    private String clearMoney;  // 代加钞金额

    public String getClearMoney() {
        return clearMoney;
    }

    public void setClearMoney(String clearMoney) {
        this.clearMoney = clearMoney;
    }

    public String getClearUsrName() {
        return clearUsrName;
    }

    public void setClearUsrName(String clearUsrName) {
        this.clearUsrName = clearUsrName;
    }

    public String getBillUsr1Name() {
        return billUsr1Name;
    }

    public void setBillUsr1Name(String billUsr1Name) {
        this.billUsr1Name = billUsr1Name;
    }

    public String getBillUsr2Name() {
        return billUsr2Name;
    }

    public void setBillUsr2Name(String billUsr2Name) {
        this.billUsr2Name = billUsr2Name;
    }

    public String getBillUsr1Money() {
        return billUsr1Money;
    }

    public void setBillUsr1Money(String billUsr1Money) {
        this.billUsr1Money = billUsr1Money;
    }

    public String getBillUsr2Money() {
        return billUsr2Money;
    }

    public void setBillUsr2Money(String billUsr2Money) {
        this.billUsr2Money = billUsr2Money;
    }

    @Override
    public String toString() {
        return "QFMachineCodeInfoMap{" +
                "clearUsrName='" + clearUsrName + '\'' +
                ", billUsr1Name='" + billUsr1Name + '\'' +
                ", billUsr2Name='" + billUsr2Name + '\'' +
                ", billUsr1Money='" + billUsr1Money + '\'' +
                ", billUsr2Money='" + billUsr2Money + '\'' +
                ", clearMoney='" + clearMoney + '\'' +
                '}';
    }
}
