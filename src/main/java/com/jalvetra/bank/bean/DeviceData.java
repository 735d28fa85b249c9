package com.jalvetra.bank.bean;

import java.io.Serializable;

/**
 * 机具（自助设备）信息
 */
public class DeviceData implements Serializable {
    static final long serialVersionUID = 1L;

    private int id; // 设备ID
    private String code; // 机具编号
    private String typeName; // 设备类型
    private String insSide; // 所属网点
    private String modelCode; // 型号
    private String serialNumber; // 序列号

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getInsSide() {
        return insSide;
    }

    public void setInsSide(String insSide) {
        this.insSide = insSide;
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
}
