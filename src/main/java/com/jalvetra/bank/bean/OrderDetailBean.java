/*
 * Holds the detail of one order in two levels: OrderDetailBean extends BaseBean and carries a
 * single OrderDetailData. OrderDetailData is an inner class whose fields hold order identifiers
 * and statuses, atm-prefixed values, user ids, names and phones, a list of OrderEngineerVosData, a
 * list of ReceviedOrderEngineer, an OrderCommonVoData and a run of long date values. Every
 * instance field at both levels has a getter and a setter that store or return the value
 * unchanged, so nothing here validates, copies or derives data. Both classes are Serializable, and
 * their toString methods nest, so printing the outer bean also prints the inner data and each
 * nested object.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Writing this bean to an object stream also writes its OrderDetailData, whose class is
 * Serializable too. Fields inherited from BaseBean are written only if BaseBean is itself
 * Serializable. If it is not, deserialization rebuilds them through BaseBean's no-argument
 * constructor, which must then be accessible.
 */
public class OrderDetailBean extends BaseBean implements Serializable {
    /**
     * Java serialization requires only that this field be static final long, so package-private
     * access still counts. Keeping the value fixed at 1L lets streams written before a compatible
     * field change still be read, with any newly added field taking its default of 0 or null.
     */
    static final long serialVersionUID = 1L;

    /**
     * This is null until setData is called. toString then prints "data=null" rather than failing.
     */
    private OrderDetailData data;

    /**
     * Returns the stored object itself, so changes made through the returned reference show up in
     * this bean.
     */
    public OrderDetailData getData() {
        return data;
    }

    public void setData(OrderDetailData data) {
        this.data = data;
    }

    /**
     * Delegates to OrderDetailData.toString through string concatenation. Because super.toString
     * is not called, no state inherited from BaseBean appears in the output.
     */
    @Override
    public String toString() {
        return "OrderDetailBean{" +
                "data=" + data +
                '}';
    }

    /**
     * As a non-static inner class, each instance holds a hidden reference to an enclosing
     * OrderDetailBean, so it can only be created from an outer instance, for example bean.new
     * OrderDetailData(). Serializing an instance also writes that enclosing bean, which works only
     * because OrderDetailBean is Serializable as well.
     */
    public class OrderDetailData implements Serializable {
        /**
         * This is separate from the outer class's serialVersionUID because each class is versioned
         * on its own in a serialized stream.
         */
        static final long serialVersionUID = 1L;

        /**
         * Being a primitive, orderId reads as 0 when never set, so an unset id cannot be told
         * apart from an explicit 0. The String fields below read null instead.
         */
        private int orderId;
        private String orderNo;
        private String orderType;
        private String orderSource;
        private String orderStatus;
        private int atmId;
        private String atmErrorStatus;
        private String atmErrorStatusName;
        private String atmTypeCode;
        private String atmTypeName;
        private String atmCode;
        private String atmName;
        private String atmInsSide;
        private String atmAddress;
        private String modelCode;
        private String serialNumber;
        /**
         * xCode and yCode are stored as Strings exactly as given. Nothing in this class parses or
         * range-checks them.
         */
        private String xCode;
        private String yCode;
        private String startUnTypeCode;
        private String startUnTypeName;
        private String createUserName;
        /**
         * createUserId and abutmentUserId are ints and default to 0, while their matching name and
         * phone Strings default to null.
         */
        private int createUserId;
        private String createUserPhone;
        private int abutmentUserId;
        private String abutmentUserName;
        private String abutmentUserPhone;
        /**
         * The two lists hold different element types, OrderEngineerVosData and
         * ReceviedOrderEngineer, and are set independently. Either may be null if its setter was
         * never called, so callers iterating them need a null check.
         */
        private List<OrderEngineerVosData> orderEngineerVos;
        private List<ReceviedOrderEngineer> orderReceiveUsers;
        /**
         * This single nested object is printed through its own toString when this data is printed.
         */
        private OrderCommonVoData orderCommVo;
        /**
         * The eight long date fields each default to 0 when unset. No ordering between them, such
         * as beginDate before endDate, is enforced, and nothing here converts them to another
         * form.
         */
        private long beginDate;
        private long dateDate;
        private long limitDate;
        private long receiveDate;
        private long startDate;
        private long arriveDate;
        private long repairDate;
        private long endDate;
        /**
         * isReview and isEditAbu are Strings rather than booleans, so their accessors are
         * getIsReview and getIsEditAbu and callers must compare string values.
         */
        private String isReview;
        private String isEditAbu;
        private String areaName;
        private String orgGradeA;
        private String orgGradeB;
        private String reassignStatus;
        private String editStatus;
        private String modifyRemark;
        private String startUnDesc;

        public String getStartUnDesc() {
            return startUnDesc;
        }

        public void setStartUnDesc(String startUnDesc) {
            this.startUnDesc = startUnDesc;
        }

        public List<ReceviedOrderEngineer> getOrderReceiveUsers() {
            return orderReceiveUsers;
        }

        /**
         * Stores the caller's list itself. Later changes the caller makes to that list are visible
         * through getOrderReceiveUsers and in toString.
         */
        public void setOrderReceiveUsers(List<ReceviedOrderEngineer> orderReceiveUsers) {
            this.orderReceiveUsers = orderReceiveUsers;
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

        public int getAtmId() {
            return atmId;
        }

        public void setAtmId(int atmId) {
            this.atmId = atmId;
        }

        public String getAtmErrorStatus() {
            return atmErrorStatus;
        }

        public void setAtmErrorStatus(String atmErrorStatus) {
            this.atmErrorStatus = atmErrorStatus;
        }

        public String getAtmErrorStatusName() {
            return atmErrorStatusName;
        }

        public void setAtmErrorStatusName(String atmErrorStatusName) {
            this.atmErrorStatusName = atmErrorStatusName;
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

        public String getAtmCode() {
            return atmCode;
        }

        public void setAtmCode(String atmCode) {
            this.atmCode = atmCode;
        }

        public String getAtmName() {
            return atmName;
        }

        public void setAtmName(String atmName) {
            this.atmName = atmName;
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

        public String getModelCode() {
            return modelCode;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        /**
         * The lowercase x after get matters for JavaBeans introspection. The property name is
         * derived by decapitalizing "xCode", which leaves it as "xCode", the same as the field;
         * getyCode works the same way.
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

        public int getAbutmentUserId() {
            return abutmentUserId;
        }

        public void setAbutmentUserId(int abutmentUserId) {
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

        /**
         * Returns the live list, not a copy. Adding or removing entries through it changes this
         * object's state.
         */
        public List<OrderEngineerVosData> getOrderEngineerVos() {
            return orderEngineerVos;
        }

        public void setOrderEngineerVos(List<OrderEngineerVosData> orderEngineerVos) {
            this.orderEngineerVos = orderEngineerVos;
        }

        public OrderCommonVoData getOrderCommVo() {
            return orderCommVo;
        }

        public void setOrderCommVo(OrderCommonVoData orderCommVo) {
            this.orderCommVo = orderCommVo;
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

        public String getIsReview() {
            return isReview;
        }

        public void setIsReview(String isReview) {
            this.isReview = isReview;
        }

        public String getIsEditAbu() {
            return isEditAbu;
        }

        public void setIsEditAbu(String isEditAbu) {
            this.isEditAbu = isEditAbu;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getOrgGradeA() {
            return orgGradeA;
        }

        public void setOrgGradeA(String orgGradeA) {
            this.orgGradeA = orgGradeA;
        }

        public String getOrgGradeB() {
            return orgGradeB;
        }

        public void setOrgGradeB(String orgGradeB) {
            this.orgGradeB = orgGradeB;
        }

        public String getReassignStatus() {
            return reassignStatus;
        }

        public void setReassignStatus(String reassignStatus) {
            this.reassignStatus = reassignStatus;
        }

        public String getEditStatus() {
            return editStatus;
        }

        public void setEditStatus(String editStatus) {
            this.editStatus = editStatus;
        }

        public String getModifyRemark() {
            return modifyRemark;
        }

        public void setModifyRemark(String modifyRemark) {
            this.modifyRemark = modifyRemark;
        }

        @Override
        public String toString() {
            // Lists every instance field in declaration order, with String values wrapped in
            // single quotes and numbers left bare. A null String prints as 'null', the same as the
            // literal text "null". The lists print through List.toString, which calls each
            // element's own toString, so one engineer appears as [OrderEngineerVosData{engId=3,
            // ...}].
            return "OrderDetailData{" +
                    "orderId=" + orderId +
                    ", orderNo='" + orderNo + '\'' +
                    ", orderType='" + orderType + '\'' +
                    ", orderSource='" + orderSource + '\'' +
                    ", orderStatus='" + orderStatus + '\'' +
                    ", atmId=" + atmId +
                    ", atmErrorStatus='" + atmErrorStatus + '\'' +
                    ", atmErrorStatusName='" + atmErrorStatusName + '\'' +
                    ", atmTypeCode='" + atmTypeCode + '\'' +
                    ", atmTypeName='" + atmTypeName + '\'' +
                    ", atmCode='" + atmCode + '\'' +
                    ", atmName='" + atmName + '\'' +
                    ", atmInsSide='" + atmInsSide + '\'' +
                    ", atmAddress='" + atmAddress + '\'' +
                    ", modelCode='" + modelCode + '\'' +
                    ", serialNumber='" + serialNumber + '\'' +
                    ", xCode='" + xCode + '\'' +
                    ", yCode='" + yCode + '\'' +
                    ", startUnTypeCode='" + startUnTypeCode + '\'' +
                    ", startUnTypeName='" + startUnTypeName + '\'' +
                    ", createUserName='" + createUserName + '\'' +
                    ", createUserId=" + createUserId +
                    ", createUserPhone='" + createUserPhone + '\'' +
                    ", abutmentUserId=" + abutmentUserId +
                    ", abutmentUserName='" + abutmentUserName + '\'' +
                    ", abutmentUserPhone='" + abutmentUserPhone + '\'' +
                    ", orderEngineerVos=" + orderEngineerVos +
                    ", orderReceiveUsers=" + orderReceiveUsers +
                    ", orderCommVo=" + orderCommVo +
                    ", beginDate=" + beginDate +
                    ", dateDate=" + dateDate +
                    ", limitDate=" + limitDate +
                    ", receiveDate=" + receiveDate +
                    ", startDate=" + startDate +
                    ", arriveDate=" + arriveDate +
                    ", repairDate=" + repairDate +
                    ", endDate=" + endDate +
                    ", isReview='" + isReview + '\'' +
                    ", isEditAbu='" + isEditAbu + '\'' +
                    ", areaName='" + areaName + '\'' +
                    ", orgGradeA='" + orgGradeA + '\'' +
                    ", orgGradeB='" + orgGradeB + '\'' +
                    ", reassignStatus='" + reassignStatus + '\'' +
                    ", editStatus='" + editStatus + '\'' +
                    ", modifyRemark='" + modifyRemark + '\'' +
                    ", startUnDesc='" + startUnDesc + '\'' +
                    '}';
        }
    }
}
