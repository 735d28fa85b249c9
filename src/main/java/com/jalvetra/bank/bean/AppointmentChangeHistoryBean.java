/*
 * Holds a list of change records, each with orderId and orderNo, a group of modify-user fields
 * (id, username, name, phone, department id and name, icon), a remark and two long date values.
 * The outer bean adds only the data list to BaseBean. The nested record type is a plain mutable
 * holder whose setters store values without checks. Both toString methods print every field, and
 * the outer one includes each record through the list's own toString.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.util.List;

public class AppointmentChangeHistoryBean extends BaseBean{

    /**
     * Null until set; getData returns this same list object, so a caller that changes it changes
     * the bean's list.
     */
    private List<AppointmentChangeHistoryData> data;

    public List<AppointmentChangeHistoryData> getData() {
        return data;
    }

    public void setData(List<AppointmentChangeHistoryData> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing
     * AppointmentChangeHistoryBean and cannot be created without one.
     */
    public class AppointmentChangeHistoryData {
        /**
         * Ids are int while modifyUsrDeptid is a String, so the two kinds of id cannot be compared
         * or assigned directly.
         */
        private int id;
        private int orderId;
        private String orderNo;
        private int modifyUserid;
        private String modifyUsername;
        private String modifyName;
        private String modifyPhone;
        private String modifyUsrDeptid;
        private String modifyUsrDeptname;
        private String modifyUsrIcon;
        /**
         * dateDate and createDate are kept as raw long numbers with no conversion, and an unset
         * value reads as 0.
         */
        private long dateDate;
        private String remark;
        private long createDate;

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

        public int getModifyUserid() {
            return modifyUserid;
        }

        public void setModifyUserid(int modifyUserid) {
            this.modifyUserid = modifyUserid;
        }

        public String getModifyUsername() {
            return modifyUsername;
        }

        public void setModifyUsername(String modifyUsername) {
            this.modifyUsername = modifyUsername;
        }

        public String getModifyName() {
            return modifyName;
        }

        public void setModifyName(String modifyName) {
            this.modifyName = modifyName;
        }

        public String getModifyPhone() {
            return modifyPhone;
        }

        public void setModifyPhone(String modifyPhone) {
            this.modifyPhone = modifyPhone;
        }

        public String getModifyUsrDeptid() {
            return modifyUsrDeptid;
        }

        public void setModifyUsrDeptid(String modifyUsrDeptid) {
            this.modifyUsrDeptid = modifyUsrDeptid;
        }

        public String getModifyUsrDeptname() {
            return modifyUsrDeptname;
        }

        public void setModifyUsrDeptname(String modifyUsrDeptname) {
            this.modifyUsrDeptname = modifyUsrDeptname;
        }

        public String getModifyUsrIcon() {
            return modifyUsrIcon;
        }

        public void setModifyUsrIcon(String modifyUsrIcon) {
            this.modifyUsrIcon = modifyUsrIcon;
        }

        public long getDateDate() {
            return dateDate;
        }

        public void setDateDate(long dateDate) {
            this.dateDate = dateDate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        /**
         * Strings are printed in single quotes and numbers bare, so an unset String shows as
         * 'null' and an unset number as 0.
         */
        @Override
        public String toString() {
            return "AppointmentChangeHistoryData{" +
                    "id=" + id +
                    ", orderId=" + orderId +
                    ", orderNo='" + orderNo + '\'' +
                    ", modifyUserid=" + modifyUserid +
                    ", modifyUsername='" + modifyUsername + '\'' +
                    ", modifyName='" + modifyName + '\'' +
                    ", modifyPhone='" + modifyPhone + '\'' +
                    ", modifyUsrDeptid='" + modifyUsrDeptid + '\'' +
                    ", modifyUsrDeptname='" + modifyUsrDeptname + '\'' +
                    ", modifyUsrIcon='" + modifyUsrIcon + '\'' +
                    ", dateDate=" + dateDate +
                    ", remark='" + remark + '\'' +
                    ", createDate=" + createDate +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Prints null when no list was set, and [] for an empty list.
        return "AppointmentChangeHistoryBean{" +
                "data=" + data +
                '}';
    }
}
