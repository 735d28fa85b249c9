/*
 * Carries one work order as delivered for map dispatch: the order's identifiers and status, the
 * self-service device it concerns with its coordinates, the person who raised it, a series of
 * timestamps, the creator, the accepting repairer and a list of assigned engineers. Gson fills
 * each field from the JSON key with the same name, and each getter and setter reads or writes its
 * field directly, with no checks or conversion. Absent keys leave int and long fields at 0, and
 * String, Object and list fields at null. So a 0 can mean either a real 0 or a missing key. The
 * class is Serializable, so whole orders, including the engs list, can be written out and read
 * back.
 */
package com.jalvetra.bank.bean;

import java.io.Serializable;
import java.util.List;

public class MapSchedulingOrderData implements Serializable {
    /**
     * Java serialization compares this number when reading. A mismatch makes older serialized
     * copies fail to load; keeping 1 after fields change lets them load, with the new fields at
     * their defaults.
     */
    static final long serialVersionUID = 1L;

    /**
     * A JSON number outside the int range makes Gson fail the whole parse rather than wrap the
     * value; a missing key leaves 0.
     */
    private int id; // 订单ID
    private String orderNo; // 订单编号
    private String orderType; //订单类型
    private String orderSource; //订单来源
    /**
     * Status, type and source are kept as raw text codes, so callers compare them with equals, not
     * ==, and must allow for null.
     */
    private String orderStatus; // 订单状态
    /**
     * Declared as Object, so Gson stores whatever JSON shape arrives: a string as String, a number
     * as Double, an object as a map and an array as a list. Callers must check the type before
     * casting, or a cast such as (String) on a Double throws ClassCastException.
     */
    private Object orderDesc; //订单描述
    private String atmErrorStatus;//故障状态

    private int atmId; //自助设备ID
    private String atmType; //自助设备类型
    private String atmCode; //自助设备编码
    private String atmInsSide;  //安装省分
    private String atmModelCode; //自助设备型号
    private String atmSerialNumber; //自助设备串号
    /**
     * The coordinates are held as text and must be parsed before use. For example,
     * Double.parseDouble("12.5") gives 12.5, while a null value throws NullPointerException and
     * non-numeric text throws NumberFormatException.
     */
    private String xCode;  //经度坐标
    private String yCode;  //纬度坐标

    private int startUsrId; //发起人ID
    private String startUsrType; //发起人类型
    private String startUsrName; //发起人
    private String startUsrPhone; //发起人电话
    private String startUnDesc;  //故障概述
    private String startUnType; //故障类型
    /**
     * The same Object rule as orderDesc applies to this field and to engineerUnType: check the
     * runtime type before casting.
     */
    private Object fixDescribe; //修复描述
    private Object engineerUnType; //修复选择故障类型

    /**
     * Each date is a long taken straight from the JSON number, with no unit conversion here. A
     * long holds values past the int range, and a missing key leaves 0, which readers cannot tell
     * apart from a 0 that was actually sent.
     */
    private long beginDate; //订单开始时间/订单创建时间
    private long dateDate; //制定本次受理限时
    private long limitDate; // 限制时间
    private long receiveDate; //受理时间
    private long startDate; // 开始签到时间（发起）
    private long arriveDate; // 到场时间
    private long repairDate;    //维修时间
    private long endDate; // 解决时限
    private long receiptDate; //回单时间
    private long assignDate; // 派发时间

    private String createUserName; //制定者姓名
    private int createUserId; //制定者id
    private String createUserPhone; //制定者电话

    /**
     * Held as a String although the other user ids are ints. Comparing it with createUserId or
     * startUsrId therefore needs a conversion, e.g. "12".equals(String.valueOf(12)) is true, while
     * Integer.parseInt would throw on null or on non-numeric text.
     */
    private String abutmentUserId; //接单维修员ID/接单人员
    private String abutmentUserName; //接单维修员姓名
    private String abutmentUserPhone; //接单维修员电话

    private int userOrgId; //维修员所属单位ID
    private String userOrgName; //维修员所属单位
    private int belongTenantId; // 所属省分ID
    /**
     * A count carried as text: Integer.parseInt("3") gives 3, and null or empty text throws.
     */
    private String monRepairNum; // 本月维修次数

    /**
     * These display names sit beside the raw codes in atmType and startUnType. The class keeps
     * both and derives neither from the other, so a code and its name can disagree if the payload
     * sends them that way.
     */
    private String atmTypeName; //自助设备类型
    private String startUnTypeName;  //故障类型
    private String orderStatusTime;  //订单状态（时间）

    /**
     * Null when the key is absent and empty when the JSON sends [], so callers need both checks
     * before iterating.
     */
    private List<OrderEngineerVosData> engs; //维修员信息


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

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Object getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(Object orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getAtmErrorStatus() {
        return atmErrorStatus;
    }

    public void setAtmErrorStatus(String atmErrorStatus) {
        this.atmErrorStatus = atmErrorStatus;
    }

    public int getAtmId() {
        return atmId;
    }

    public void setAtmId(int atmId) {
        this.atmId = atmId;
    }

    public String getAtmType() {
        return atmType;
    }

    public void setAtmType(String atmType) {
        this.atmType = atmType;
    }

    public String getAtmCode() {
        return atmCode;
    }

    public void setAtmCode(String atmCode) {
        this.atmCode = atmCode;
    }

    public String getAtmInsSide() {
        return atmInsSide;
    }

    public void setAtmInsSide(String atmInsSide) {
        this.atmInsSide = atmInsSide;
    }

    public String getAtmModelCode() {
        return atmModelCode;
    }

    public void setAtmModelCode(String atmModelCode) {
        this.atmModelCode = atmModelCode;
    }

    public String getAtmSerialNumber() {
        return atmSerialNumber;
    }

    public void setAtmSerialNumber(String atmSerialNumber) {
        this.atmSerialNumber = atmSerialNumber;
    }

    /**
     * The lower-case x follows the field name. Gson reads and writes the field itself, so renaming
     * this getter does not affect JSON mapping, while renaming the field changes the key it reads.
     */
    public String getxCode() {
        return xCode;
    }

    public void setxCode(String xCode) {
        this.xCode = xCode;
    }

    public String getyCode() {
        return yCode;
    }

    public void setyCode(String yCode) {
        this.yCode = yCode;
    }

    public int getStartUsrId() {
        return startUsrId;
    }

    public void setStartUsrId(int startUsrId) {
        this.startUsrId = startUsrId;
    }

    public String getStartUsrType() {
        return startUsrType;
    }

    public void setStartUsrType(String startUsrType) {
        this.startUsrType = startUsrType;
    }

    public String getStartUsrName() {
        return startUsrName;
    }

    public void setStartUsrName(String startUsrName) {
        this.startUsrName = startUsrName;
    }

    public String getStartUsrPhone() {
        return startUsrPhone;
    }

    public void setStartUsrPhone(String startUsrPhone) {
        this.startUsrPhone = startUsrPhone;
    }

    public String getStartUnDesc() {
        return startUnDesc;
    }

    public void setStartUnDesc(String startUnDesc) {
        this.startUnDesc = startUnDesc;
    }

    public String getStartUnType() {
        return startUnType;
    }

    public void setStartUnType(String startUnType) {
        this.startUnType = startUnType;
    }

    public Object getFixDescribe() {
        return fixDescribe;
    }

    public void setFixDescribe(Object fixDescribe) {
        this.fixDescribe = fixDescribe;
    }

    public Object getEngineerUnType() {
        return engineerUnType;
    }

    public void setEngineerUnType(Object engineerUnType) {
        this.engineerUnType = engineerUnType;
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

    public long getLimitDate() {
        return limitDate;
    }

    public void setLimitDate(long limitDate) {
        this.limitDate = limitDate;
    }

    public long getReceiveDate() {
        return receiveDate;
    }

    public void setReceiveDate(long receiveDate) {
        this.receiveDate = receiveDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(long arriveDate) {
        this.arriveDate = arriveDate;
    }

    public long getRepairDate() {
        return repairDate;
    }

    public void setRepairDate(long repairDate) {
        this.repairDate = repairDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public long getReceiptDate() {
        return receiptDate;
    }

    public void setReceiptDate(long receiptDate) {
        this.receiptDate = receiptDate;
    }

    public long getAssignDate() {
        return assignDate;
    }

    public void setAssignDate(long assignDate) {
        this.assignDate = assignDate;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateUserPhone() {
        return createUserPhone;
    }

    public void setCreateUserPhone(String createUserPhone) {
        this.createUserPhone = createUserPhone;
    }

    public String getAbutmentUserId() {
        return abutmentUserId;
    }

    public void setAbutmentUserId(String abutmentUserId) {
        this.abutmentUserId = abutmentUserId;
    }

    public String getAbutmentUserName() {
        return abutmentUserName;
    }

    public void setAbutmentUserName(String abutmentUserName) {
        this.abutmentUserName = abutmentUserName;
    }

    public String getAbutmentUserPhone() {
        return abutmentUserPhone;
    }

    public void setAbutmentUserPhone(String abutmentUserPhone) {
        this.abutmentUserPhone = abutmentUserPhone;
    }

    public int getUserOrgId() {
        return userOrgId;
    }

    public void setUserOrgId(int userOrgId) {
        this.userOrgId = userOrgId;
    }

    public String getUserOrgName() {
        return userOrgName;
    }

    public void setUserOrgName(String userOrgName) {
        this.userOrgName = userOrgName;
    }

    public int getBelongTenantId() {
        return belongTenantId;
    }

    public void setBelongTenantId(int belongTenantId) {
        this.belongTenantId = belongTenantId;
    }

    public String getMonRepairNum() {
        return monRepairNum;
    }

    public void setMonRepairNum(String monRepairNum) {
        this.monRepairNum = monRepairNum;
    }

    public String getAtmTypeName() {
        return atmTypeName;
    }

    public void setAtmTypeName(String atmTypeName) {
        this.atmTypeName = atmTypeName;
    }

    public String getStartUnTypeName() {
        return startUnTypeName;
    }

    public void setStartUnTypeName(String startUnTypeName) {
        this.startUnTypeName = startUnTypeName;
    }

    public String getOrderStatusTime() {
        return orderStatusTime;
    }

    public void setOrderStatusTime(String orderStatusTime) {
        this.orderStatusTime = orderStatusTime;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this order.
     */
    public List<OrderEngineerVosData> getEngs() {
        return engs;
    }

    public void setEngs(List<OrderEngineerVosData> engs) {
        this.engs = engs;
    }

    /**
     * Lists every field. Strings are wrapped in quotes, so a missing orderNo prints as
     * orderNo='null' while a missing id prints as id=0. Object fields and engs print through their
     * own toString.
     */
    @Override
    public String toString() {
        return "MapSchedulingOrderData{" +
                "id=" + id +
                ", orderNo='" + orderNo + '\'' +
                ", orderType='" + orderType + '\'' +
                ", orderSource='" + orderSource + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", orderDesc=" + orderDesc +
                ", atmErrorStatus='" + atmErrorStatus + '\'' +
                ", atmId=" + atmId +
                ", atmType='" + atmType + '\'' +
                ", atmCode='" + atmCode + '\'' +
                ", atmInsSide='" + atmInsSide + '\'' +
                ", atmModelCode='" + atmModelCode + '\'' +
                ", atmSerialNumber='" + atmSerialNumber + '\'' +
                ", xCode='" + xCode + '\'' +
                ", yCode='" + yCode + '\'' +
                ", startUsrId=" + startUsrId +
                ", startUsrType='" + startUsrType + '\'' +
                ", startUsrName='" + startUsrName + '\'' +
                ", startUsrPhone='" + startUsrPhone + '\'' +
                ", startUnDesc='" + startUnDesc + '\'' +
                ", startUnType='" + startUnType + '\'' +
                ", fixDescribe=" + fixDescribe +
                ", engineerUnType=" + engineerUnType +
                ", beginDate=" + beginDate +
                ", dateDate=" + dateDate +
                ", limitDate=" + limitDate +
                ", receiveDate=" + receiveDate +
                ", startDate=" + startDate +
                ", arriveDate=" + arriveDate +
                ", repairDate=" + repairDate +
                ", endDate=" + endDate +
                ", receiptDate=" + receiptDate +
                ", assignDate=" + assignDate +
                ", createUserName='" + createUserName + '\'' +
                ", createUserId=" + createUserId +
                ", createUserPhone='" + createUserPhone + '\'' +
                ", abutmentUserId='" + abutmentUserId + '\'' +
                ", abutmentUserName='" + abutmentUserName + '\'' +
                ", abutmentUserPhone='" + abutmentUserPhone + '\'' +
                ", userOrgId=" + userOrgId +
                ", userOrgName='" + userOrgName + '\'' +
                ", belongTenantId=" + belongTenantId +
                ", monRepairNum='" + monRepairNum + '\'' +
                ", atmTypeName='" + atmTypeName + '\'' +
                ", startUnTypeName='" + startUnTypeName + '\'' +
                ", orderStatusTime='" + orderStatusTime + '\'' +
                ", engs=" + engs +
                '}';
    }
}
