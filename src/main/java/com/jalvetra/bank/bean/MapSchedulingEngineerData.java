package com.jalvetra.bank.bean;

import java.io.Serializable;

/**
 * 地图调度：工程师
 */
public class MapSchedulingEngineerData implements Serializable {
    static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String phone;
    private String icon; // 头像相对路径
    private String orgName; // 所属单位
    private String workStatus; // 0 空闲 / 1 忙碌 / 2 途中
    private String repairAtmCode; // 正在维修的机具
    private String repairAtmInsSide; // 正在赶往的网点
    private String xCode; // 经度
    private String yCode; // 纬度

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getRepairAtmCode() {
        return repairAtmCode;
    }

    public void setRepairAtmCode(String repairAtmCode) {
        this.repairAtmCode = repairAtmCode;
    }

    public String getRepairAtmInsSide() {
        return repairAtmInsSide;
    }

    public void setRepairAtmInsSide(String repairAtmInsSide) {
        this.repairAtmInsSide = repairAtmInsSide;
    }

    public String getXCode() {
        return xCode;
    }

    public void setXCode(String xCode) {
        this.xCode = xCode;
    }

    public String getYCode() {
        return yCode;
    }

    public void setYCode(String yCode) {
        this.yCode = yCode;
    }
}
