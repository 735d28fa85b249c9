/*
 * Holds one row of unfinished bill data: the bill id and batch, the device involved, the
 * organisations and tenants, the users who created, cleared and handled it with their amounts, two
 * timestamps, and a set of status strings. It is a plain mutable bean with one getter and setter
 * per field and a toString that prints all 37 fields; nothing here validates or derives a value.
 * QFUndoneBean carries a list of these. Six fields (the clear and bill user names and the three
 * money strings) share names and String types with QFMachineCodeInfoMap.
 */
package com.jalvetra.bank.bean;

/**
* desc: 未完成的数据 列表
*/
public class QFUndoneList {

    /**
     * Defaults to 0 until setId is called, so a zero cannot be told apart from an unset id; the
     * same holds for atmId and the other int id fields.
     */
    private int id;  // 钱封单 bill表的id
    /**
     * Kept as text, so leading zeros or letters in a batch value stay exactly as given.
     */
    private String batchNum;  // 批次号
    private int atmId;                  // 设备id
    private String atmType;             // 设备型号
    private String atmTypeName;         // 设备型号名称
    /**
     * atmId is the int id, while atmCode and atmSerialNumber are separate string identifiers;
     * nothing here derives one from another.
     */
    private String atmCode;             // 设备编码
    private String atmInsSide;          // 安装位置
    private String atmAddress;          // 地址
    /**
     * Coordinates are strings, so they must be parsed before any arithmetic or distance
     * calculation.
     */
    private String xCode;               // x坐标
    private String yCode;               // y坐标
    private String atmModelCode;        // 设备型号编码
    private String atmSerialNumber;     // 设备序列号
    /**
     * The organisation and tenant ids are independent ints; nothing here checks that they belong
     * together, and each defaults to 0.
     */
    private int bankOrgId;              // 银行机构Id
    private int tpmOrgId;              // 运维机构Id
    private int belongTenantId;         // 归属租户Id
    private int disTenantId;            // 派单租户Id
    /**
     * Each user appears as an id plus a name held independently; setting one does not update the
     * other, so they can disagree if only one is changed.
     */
    private int createUsrId;            // 创建用户Id
    private String createUsrName;       // 创建用户名称
    private int clearUsrId;             // 清分用户Id
    private String clearUsrName;        // 清分用户名称
    private int billUsr1Id;             // 钱封用户1Id
    private String billUsr1Name;        // 钱封用户1名称
    private int billUsr2Id;             // 钱封用户2Id
    private String billUsr2Name;        // 钱封用户2名称
    /**
     * The three money fields are strings; comparing clearMoney with billUsr1Money or billUsr2Money
     * means parsing each first, and an unset value is null.
     */
    private String clearMoney;          // 清分金额
    private String billUsr1Money;       // 出钱封的钱
    private String billUsr2Money;       // 实际交给客户的钱
    /**
     * Stored as a bare long with no unit or time zone fixed here; an unset value reads 0.
     */
    private long createTime;        // 创建时间
    private long endTime;           // 钱封时间
    /**
     * An int status, while billStatus below is a String, so the two are tested differently: == on
     * this one and equals on billStatus.
     */
    private int auditStatus;            // 0 供应商未审核，1 供应商审核未通过，2 供应商审核通过
    private String billStatus;          // 审核状态，未签字/已签字 0/1
    private String auditRemark;         // 供应商审核填的备注
    /**
     * These status fields are free text with no constants or checks here; whatever string was set
     * is returned unchanged, or null if never set.
     */
    private String delButtonStatus;     // 删除按钮状态，
    /**
     * Uses letter codes, unlike billStatus's 0/1, so code that checks several statuses cannot
     * assume one shared format.
     */
    private String billMoneyStatus;     // 钱封金额容错状态，N待确认/Y通过/反馈
    private String signStatus;          // 校验签名状态
    private String auditButtonStatus;   // 供应商审核按钮：待审核/修改审核
    private String editButtonStatus;    // 编辑按钮状态

    /**
     * Declared first though it backs the last field; accessor order does not follow field order
     * here.
     */
    public String getEditButtonStatus() {
        return editButtonStatus;
    }

    public void setEditButtonStatus(String editButtonStatus) {
        this.editButtonStatus = editButtonStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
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

    public String getAtmTypeName() {
        return atmTypeName;
    }

    public void setAtmTypeName(String atmTypeName) {
        this.atmTypeName = atmTypeName;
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

    public String getAtmAddress() {
        return atmAddress;
    }

    public void setAtmAddress(String atmAddress) {
        this.atmAddress = atmAddress;
    }

    /**
     * Named getxCode, not getXCode, so JavaBeans introspection derives the property name xCode;
     * renaming it to getXCode would change the derived name to XCode.
     */
    public String getxCode() {
        return xCode;
    }

    public void setxCode(String xCode) {
        this.xCode = xCode;
    }

    /**
     * Same lowercase pattern as getxCode, giving the property name yCode.
     */
    public String getyCode() {
        return yCode;
    }

    public void setyCode(String yCode) {
        this.yCode = yCode;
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

    public int getBankOrgId() {
        return bankOrgId;
    }

    public void setBankOrgId(int bankOrgId) {
        this.bankOrgId = bankOrgId;
    }

    public int getTpmOrgId() {
        return tpmOrgId;
    }

    public void setTpmOrgId(int tpmOrgId) {
        this.tpmOrgId = tpmOrgId;
    }

    public int getBelongTenantId() {
        return belongTenantId;
    }

    public void setBelongTenantId(int belongTenantId) {
        this.belongTenantId = belongTenantId;
    }

    public int getDisTenantId() {
        return disTenantId;
    }

    public void setDisTenantId(int disTenantId) {
        this.disTenantId = disTenantId;
    }

    public int getCreateUsrId() {
        return createUsrId;
    }

    public void setCreateUsrId(int createUsrId) {
        this.createUsrId = createUsrId;
    }

    public String getCreateUsrName() {
        return createUsrName;
    }

    public void setCreateUsrName(String createUsrName) {
        this.createUsrName = createUsrName;
    }

    public int getClearUsrId() {
        return clearUsrId;
    }

    public void setClearUsrId(int clearUsrId) {
        this.clearUsrId = clearUsrId;
    }

    public String getClearUsrName() {
        return clearUsrName;
    }

    public void setClearUsrName(String clearUsrName) {
        this.clearUsrName = clearUsrName;
    }

    public int getBillUsr1Id() {
        return billUsr1Id;
    }

    public void setBillUsr1Id(int billUsr1Id) {
        this.billUsr1Id = billUsr1Id;
    }

    public String getBillUsr1Name() {
        return billUsr1Name;
    }

    public void setBillUsr1Name(String billUsr1Name) {
        this.billUsr1Name = billUsr1Name;
    }

    public int getBillUsr2Id() {
        return billUsr2Id;
    }

    public void setBillUsr2Id(int billUsr2Id) {
        this.billUsr2Id = billUsr2Id;
    }

    public String getBillUsr2Name() {
        return billUsr2Name;
    }

    public void setBillUsr2Name(String billUsr2Name) {
        this.billUsr2Name = billUsr2Name;
    }

    public String getClearMoney() {
        return clearMoney;
    }

    public void setClearMoney(String clearMoney) {
        this.clearMoney = clearMoney;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getDelButtonStatus() {
        return delButtonStatus;
    }

    public void setDelButtonStatus(String delButtonStatus) {
        this.delButtonStatus = delButtonStatus;
    }

    public String getBillMoneyStatus() {
        return billMoneyStatus;
    }

    public void setBillMoneyStatus(String billMoneyStatus) {
        this.billMoneyStatus = billMoneyStatus;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getAuditButtonStatus() {
        return auditButtonStatus;
    }

    public void setAuditButtonStatus(String auditButtonStatus) {
        this.auditButtonStatus = auditButtonStatus;
    }

    /**
     * Wraps String fields in single quotes and leaves ints and longs bare, so a null string prints
     * as 'null'; a new field appears here only if added by hand.
     */
    @Override
    public String toString() {
        return "QFUndoneList{" +
                "id=" + id +
                ", batchNum='" + batchNum + '\'' +
                ", atmId=" + atmId +
                ", atmType='" + atmType + '\'' +
                ", atmTypeName='" + atmTypeName + '\'' +
                ", atmCode='" + atmCode + '\'' +
                ", atmInsSide='" + atmInsSide + '\'' +
                ", atmAddress='" + atmAddress + '\'' +
                ", xCode='" + xCode + '\'' +
                ", yCode='" + yCode + '\'' +
                ", atmModelCode='" + atmModelCode + '\'' +
                ", atmSerialNumber='" + atmSerialNumber + '\'' +
                ", bankOrgId=" + bankOrgId +
                ", tpmOrgId=" + tpmOrgId +
                ", belongTenantId=" + belongTenantId +
                ", disTenantId=" + disTenantId +
                ", createUsrId=" + createUsrId +
                ", createUsrName='" + createUsrName + '\'' +
                ", clearUsrId=" + clearUsrId +
                ", clearUsrName='" + clearUsrName + '\'' +
                ", billUsr1Id=" + billUsr1Id +
                ", billUsr1Name='" + billUsr1Name + '\'' +
                ", billUsr2Id=" + billUsr2Id +
                ", billUsr2Name='" + billUsr2Name + '\'' +
                ", clearMoney='" + clearMoney + '\'' +
                ", billUsr1Money='" + billUsr1Money + '\'' +
                ", billUsr2Money='" + billUsr2Money + '\'' +
                ", createTime=" + createTime +
                ", endTime=" + endTime +
                ", auditStatus=" + auditStatus +
                ", billStatus='" + billStatus + '\'' +
                ", auditRemark='" + auditRemark + '\'' +
                ", delButtonStatus='" + delButtonStatus + '\'' +
                ", billMoneyStatus='" + billMoneyStatus + '\'' +
                ", signStatus='" + signStatus + '\'' +
                ", auditButtonStatus='" + auditButtonStatus + '\'' +
                ", editButtonStatus='" + editButtonStatus + '\'' +
                '}';
    }
}
