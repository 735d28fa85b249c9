/*
 * Carries a list of maintenance-unit entries for a statistics response, each with an id, a name, a
 * type code with its name, and a boolean isCheck flag that callers can toggle through setCheck.
 * The entries are plain holders with no validation, and toString prints the whole list.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.util.List;

/**
 * 维保信息
 */

public class StatisticsMaintainerInfoBean extends BaseBean {

    /**
     * The list is handed out directly and is null until set.
     */
    private List<StatisticsMaintainerInfoData> data;

    public List<StatisticsMaintainerInfoData> getData() {
        return data;
    }

    public void setData(List<StatisticsMaintainerInfoData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "StatisticsMaintainerInfoBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so each entry needs an enclosing StatisticsMaintainerInfoBean
     * instance to be created.
     */
    public class StatisticsMaintainerInfoData {
        private int tenantDisId;
        private String tenantDisName;
        private String type;
        private String typeName;
        /**
         * Follows the JavaBean boolean pattern: the field is isCheck but the accessors are
         * isCheck() and setCheck, so bean-style tools see the property as check, not isCheck.
         */
        private boolean isCheck;

        public int getTenantDisId() {
            return tenantDisId;
        }

        public void setTenantDisId(int tenantDisId) {
            this.tenantDisId = tenantDisId;
        }

        public String getTenantDisName() {
            return tenantDisName;
        }

        public void setTenantDisName(String tenantDisName) {
            this.tenantDisName = tenantDisName;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        @Override
        public String toString() {
            return "StatisticsMaintainerInfoData{" +
                    "tenantDisId=" + tenantDisId +
                    ", tenantDisName='" + tenantDisName + '\'' +
                    ", type='" + type + '\'' +
                    ", typeName='" + typeName + '\'' +
                    ", isCheck=" + isCheck +
                    '}';
        }
    }
}
