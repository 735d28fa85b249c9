/*
 * Holds the full data of one repair work order as a plain serializable value object: status and
 * machine codes with their display names, the conclusion and close-reason codes, free-text notes,
 * a list of attached images, a set of long timestamps and the submitter's contact. Every field is
 * private and reached only through its getter and setter pair, with no checks, so any value, null
 * included, is stored as given. The nested AtmUnImg type describes one image and is also
 * serializable, so the image list can travel with the detail object when the list implementation
 * is serializable too. toString renders every field, images included, in one line.
 */
package com.jalvetra.bank.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 维修工单详情
 */

public class RepairOrderDetail implements Serializable {

    /**
     * Fixed version id, so serialized instances stay readable after compatible edits to the class;
     * package access is enough here, since Java serialization only requires the field to be
     * static, final and long.
     */
    static final long serialVersionUID = 1L;

    private int orderId;
    private String orderNo;
    /**
     * Kept as a raw string; nothing in this class interprets or restricts its values.
     */
    private String orderStatus;// 状态
    /**
     * Each ...Code field has a matching ...Name field, and the two are set independently, so
     * nothing here keeps a name in step with its code.
     */
    private String atmTypeCode;//机器类型
    private String atmTypeName;
    private String atmErrorStatusCode;
    private String atmErrorStatusName;
    private String engineerUnTypeCode;//维修结论
    private String engineerUnTypeName;//维修结论
    private String startUnTypeCode;//不维修关闭原因
    private String startUnTypeName;//不维修关闭原因
    private String startUnDesc;//不维修说明
    private String fixDescribe;//维修说明
    /**
     * Stored by reference exactly as passed to the setter; it stays null until set, and toString
     * then prints lsAtmUnImgs=null.
     */
    private List<AtmUnImg> lsAtmUnImgs;

    /**
     * All timestamps are primitive longs, so an unset one reads 0 rather than null and cannot be
     * told apart from a stored 0; this class fixes no unit for them.
     */
    private long beginDate;//订单开始时间
    /**
     * dateDate has no derived use here; it is copied in and out like the other times.
     */
    private long dateDate;
    private long limitDate;//最迟修复时间
    private long receiveDate;//订单提交时间
    private long startDate;
    private long arriveDate;//到达时间
    private long repairDate;//修复时间
    private long endDate;
    private String createUserName;//提交人
    private String createUserPhone;//提交人电话

    public String getEngineerUnTypeName() {
        return engineerUnTypeName;
    }

    public void setEngineerUnTypeName(String engineerUnTypeName) {
        this.engineerUnTypeName = engineerUnTypeName;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getAtmTypeCode() {
        return atmTypeCode;
    }

    public void setAtmTypeCode(String atmTypeCode) {
        this.atmTypeCode = atmTypeCode;
    }

    public String getAtmTypeName() {
        return atmTypeName;
    }

    public void setAtmTypeName(String atmTypeName) {
        this.atmTypeName = atmTypeName;
    }

    public String getAtmErrorStatusCode() {
        return atmErrorStatusCode;
    }

    public void setAtmErrorStatusCode(String atmErrorStatusCode) {
        this.atmErrorStatusCode = atmErrorStatusCode;
    }

    public String getAtmErrorStatusName() {
        return atmErrorStatusName;
    }

    public void setAtmErrorStatusName(String atmErrorStatusName) {
        this.atmErrorStatusName = atmErrorStatusName;
    }

    public String getEngineerUnTypeCode() {
        return engineerUnTypeCode;
    }

    public void setEngineerUnTypeCode(String engineerUnTypeCode) {
        this.engineerUnTypeCode = engineerUnTypeCode;
    }

    public String getStartUnTypeCode() {
        return startUnTypeCode;
    }

    public void setStartUnTypeCode(String startUnTypeCode) {
        this.startUnTypeCode = startUnTypeCode;
    }

    public String getStartUnTypeName() {
        return startUnTypeName;
    }

    public void setStartUnTypeName(String startUnTypeName) {
        this.startUnTypeName = startUnTypeName;
    }

    public String getStartUnDesc() {
        return startUnDesc;
    }

    public void setStartUnDesc(String startUnDesc) {
        this.startUnDesc = startUnDesc;
    }

    public String getFixDescribe() {
        return fixDescribe;
    }

    public void setFixDescribe(String fixDescribe) {
        this.fixDescribe = fixDescribe;
    }

    /**
     * Returns the same list object that was set, so changes made through it alter this detail as
     * well.
     */
    public List<AtmUnImg> getLsAtmUnImgs() {
        return lsAtmUnImgs;
    }

    public void setLsAtmUnImgs(List<AtmUnImg> lsAtmUnImgs) {
        this.lsAtmUnImgs = lsAtmUnImgs;
    }

    /**
     * Static nested class, so images can be created and serialized without an enclosing
     * RepairOrderDetail; its own orderId and orderNo repeat the owning order's keys, and nothing
     * here checks that they match.
     */
    public static class AtmUnImg implements Serializable {
        static final long serialVersionUID = 1L;

        private int id;
        private int orderId;
        private String orderNo;
        private String imgFile;
        private String imgType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getImgFile() {
            return imgFile;
        }

        public void setImgFile(String imgFile) {
            this.imgFile = imgFile;
        }

        public String getImgType() {
            return imgType;
        }

        public void setImgType(String imgType) {
            this.imgType = imgType;
        }

        @Override
        public String toString() {
            // String fields are wrapped in quotes and ints are not, so a null string prints as
            // 'null'; for example id 3 with nothing else set gives AtmUnImg{id=3, orderId=0,
            // orderNo='null', imgFile='null', imgType='null'}.
            return "AtmUnImg{" +
                    "id=" + id +
                    ", orderId=" + orderId +
                    ", orderNo='" + orderNo + '\'' +
                    ", imgFile='" + imgFile + '\'' +
                    ", imgType='" + imgType + '\'' +
                    '}';
        }
    }

    public long getBeginDate() {
        return this.beginDate;
    }

    public void setBeginDate(long beginDate) {
        this.beginDate = beginDate;
    }

    public long getDateDate() {
        return this.dateDate;
    }

    public void setDateDate(long dateDate) {
        this.dateDate = dateDate;
    }

    public long getLimitDate() {
        return this.limitDate;
    }

    public void setLimitDate(long limitDate) {
        this.limitDate = limitDate;
    }

    public long getReceiveDate() {
        return this.receiveDate;
    }

    public void setReceiveDate(long receiveDate) {
        this.receiveDate = receiveDate;
    }

    public long getStartDate() {
        return this.startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getArriveDate() {
        return this.arriveDate;
    }

    public void setArriveDate(long arriveDate) {
        this.arriveDate = arriveDate;
    }

    public long getRepairDate() {
        return this.repairDate;
    }

    public void setRepairDate(long repairDate) {
        this.repairDate = repairDate;
    }

    public long getEndDate() {
        return this.endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getCreateUserPhone() {
        return createUserPhone;
    }

    public void setCreateUserPhone(String createUserPhone) {
        this.createUserPhone = createUserPhone;
    }

    @Override
    public String toString() {
        // The image list is expanded through List.toString, which calls AtmUnImg.toString on each
        // element, so a detail with two images prints both image blocks inside square brackets
        // within this one line.
        return "RepairOrderDetail{" +
                "orderId=" + orderId +
                ", orderNo='" + orderNo + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", atmTypeCode='" + atmTypeCode + '\'' +
                ", atmTypeName='" + atmTypeName + '\'' +
                ", atmErrorStatusCode='" + atmErrorStatusCode + '\'' +
                ", atmErrorStatusName='" + atmErrorStatusName + '\'' +
                ", engineerUnTypeCode='" + engineerUnTypeCode + '\'' +
                ", engineerUnTypeName='" + engineerUnTypeName + '\'' +
                ", startUnTypeCode='" + startUnTypeCode + '\'' +
                ", startUnTypeName='" + startUnTypeName + '\'' +
                ", startUnDesc='" + startUnDesc + '\'' +
                ", fixDescribe='" + fixDescribe + '\'' +
                ", lsAtmUnImgs=" + lsAtmUnImgs +
                ", beginDate=" + beginDate +
                ", dateDate=" + dateDate +
                ", limitDate=" + limitDate +
                ", receiveDate=" + receiveDate +
                ", startDate=" + startDate +
                ", arriveDate=" + arriveDate +
                ", repairDate=" + repairDate +
                ", endDate=" + endDate +
                ", createUserName='" + createUserName + '\'' +
                ", createUserPhone='" + createUserPhone + '\'' +
                '}';
    }
}
