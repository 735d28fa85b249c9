/*
 * Carries a list of contact entries, each with an int user id, a name, a phone and an isCheck
 * flag. The outer bean and the entry type are both declared Serializable with a fixed
 * serialVersionUID of 1.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 联系人列表
 */

public class ContactListBean extends BaseBean implements Serializable {

    /**
     * Java serialization reads this field whatever its access modifier, so leaving it
     * package-private still pins the version.
     */
    static final long serialVersionUID = 1L;

    private List<ContactData> data;


    public List<ContactData> getData() {
        return data;
    }

    public void setData(List<ContactData> data) {
        this.data = data;
    }


    /**
     * Static nested class, so entries can be created and serialized without any outer
     * ContactListBean instance.
     */
    public static class ContactData implements Serializable{
        static final long serialVersionUID = 1L;
        private int abutmentUserId;
        private String abutmentUserName;
        private String abutmentUserPhone;
        /**
         * Defaults to false and is exposed as isCheck and setCheck rather than a getter named
         * after the field.
         */
        private boolean isCheck;


        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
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

        @Override
        public String toString() {
            return "ContactData{" +
                    "abutmentUserId=" + abutmentUserId +
                    ", abutmentUserName='" + abutmentUserName + '\'' +
                    ", abutmentUserPhone='" + abutmentUserPhone + '\'' +
                    ", isCheck=" + isCheck +
                    '}';
        }
    }
}
