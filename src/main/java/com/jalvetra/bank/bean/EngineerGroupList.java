package com.jalvetra.bank.bean;

import java.util.List;

/**
 * 工程师分组：一个维护商和它的工程师
 */
public class EngineerGroupList {

    private String tenantName; // 维护商
    private List<EngineerChildList> list;

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public List<EngineerChildList> getList() {
        return list;
    }

    public void setList(List<EngineerChildList> list) {
        this.list = list;
    }

    public class EngineerChildList {
        private String name;
        private String icon; // 头像相对路径
        private String workStatus; // 0 空闲 / 1 忙碌 / 2 途中

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        public void setWorkStatus(String workStatus) {
            this.workStatus = workStatus;
        }
    }
}
