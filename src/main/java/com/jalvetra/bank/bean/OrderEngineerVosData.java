/*
 * Describes one element of OrderDetailData's orderEngineerVos list, holding an int id and eight
 * Strings. Each field has a getter and a setter that store or return the value unchanged, and
 * toString prints every field. Being a top-level class, it can be created without any enclosing
 * instance, unlike OrderDetailData.
 */
package com.jalvetra.bank.bean;

import java.io.Serializable;

public class OrderEngineerVosData implements Serializable {
    static final long serialVersionUID = 1L;
    /**
     * Being an int, engId defaults to 0 when unset.
     */
    private int engId;
    private String engName;
    private String engPhone;
    /**
     * engIcon and icon are separate fields, as are deptName and engDeptName. Nothing here copies
     * one into the other, so setting one leaves its partner null.
     */
    private String engIcon;
    private String icon;
    private String engXCode;
    private String engYCode;
    private String deptName;
    private String engDeptName;

    public String getEngDeptName() {
        return engDeptName;
    }

    public void setEngDeptName(String engDeptName) {
        this.engDeptName = engDeptName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getEngId() {
        return engId;
    }

    public void setEngId(int engId) {
        this.engId = engId;
    }

    public String getEngName() {
        return engName;
    }

    public void setEngName(String engName) {
        this.engName = engName;
    }

    public String getEngPhone() {
        return engPhone;
    }

    public void setEngPhone(String engPhone) {
        this.engPhone = engPhone;
    }

    public String getEngIcon() {
        return engIcon;
    }

    public void setEngIcon(String engIcon) {
        this.engIcon = engIcon;
    }

    /**
     * Introspection derives the property name engXCode from this getter, matching the field.
     */
    public String getEngXCode() {
        return engXCode;
    }

    public void setEngXCode(String engXCode) {
        this.engXCode = engXCode;
    }

    public String getEngYCode() {
        return engYCode;
    }

    public void setEngYCode(String engYCode) {
        this.engYCode = engYCode;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, so engIcon and icon, and deptName and
        // engDeptName, appear side by side with their separate values.
        return "OrderEngineerVosData{" +
                "engId=" + engId +
                ", engName='" + engName + '\'' +
                ", engPhone='" + engPhone + '\'' +
                ", engIcon='" + engIcon + '\'' +
                ", icon='" + icon + '\'' +
                ", engXCode='" + engXCode + '\'' +
                ", engYCode='" + engYCode + '\'' +
                ", deptName='" + deptName + '\'' +
                ", engDeptName='" + engDeptName + '\'' +
                '}';
    }
}
