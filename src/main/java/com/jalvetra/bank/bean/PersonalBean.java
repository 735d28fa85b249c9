/*
 * Response wrapper for one person's details. It holds BaseBean's common fields plus data with
 * name, phone, sex code and department name. PersonalData is a non-static inner class, so each
 * instance belongs to an enclosing PersonalBean.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;


/**
 * 人员详情
 */
public class PersonalBean extends BaseBean {

    private PersonalData data;

    public PersonalData getData() {
        return data;
    }

    public void setData(PersonalData data) {
        this.data = data;
    }

    public class PersonalData {
        private String name;
        private String phone;
        /**
         * The sex code is a string, so callers compare it with "0" or "1". Any other value,
         * including null, matches neither.
         */
        private String sex; // 0 男 / 1 女
        private String deptName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }
    }
}
