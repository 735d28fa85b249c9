/*
 * One order row in an order list. It holds identifiers, type and status codes as strings, the
 * device and branch the order concerns, creation and appointment timestamps, and the engineers who
 * took the order. OrderListBean.OrderData keeps a list of these. The class has no logic, so
 * callers must interpret every code value, such as orderType, orderStatus and orderCategory.
 */
package com.jalvetra.bank.bean;

import java.util.List;

/**
 * 订单列表中的一个订单
 */
public class OrderList {
    private int id; // 订单ID
    private String orderNo; // 订单编号
    /**
     * orderType is a string, so the internal-repair case means matching the text "4", not the int
     * 4.
     */
    private String orderType; // 订单类型，4 为内部报修
    private String orderStatus; // 订单状态
    private String orderCategory; // 内部订单：createStatus 我发起的 / receiveStatus 我检查的
    private String atmCode; // 机具编号
    private String modelCode; // 型号
    private String atmInsSide; // 所属网点
    private long beginDate; // 创建时间
    /**
     * A dateDate of 0 marks an order with no appointment, so display code has to test for 0 before
     * formatting the value as a time.
     */
    private long dateDate; // 预约时间，0 为未预约
    /**
     * The engineer list stays null until set, so callers need a null check before iterating it.
     */
    private List<ReceviedOrderEngineer> orderReceiveUsers; // 接单工程师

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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderCategory() {
        return orderCategory;
    }

    public void setOrderCategory(String orderCategory) {
        this.orderCategory = orderCategory;
    }

    public String getAtmCode() {
        return atmCode;
    }

    public void setAtmCode(String atmCode) {
        this.atmCode = atmCode;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getAtmInsSide() {
        return atmInsSide;
    }

    public void setAtmInsSide(String atmInsSide) {
        this.atmInsSide = atmInsSide;
    }

    public long getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public long getDateDate() {
        return dateDate;
    }

    public void setDateDate(long dateDate) {
        this.dateDate = dateDate;
    }

    public List<ReceviedOrderEngineer> getOrderReceiveUsers() {
        return orderReceiveUsers;
    }

    public void setOrderReceiveUsers(List<ReceviedOrderEngineer> orderReceiveUsers) {
        this.orderReceiveUsers = orderReceiveUsers;
    }
}
