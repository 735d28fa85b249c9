package com.jalvetra.bank.bean;

/**
 * 报修类型 / 故障模块标签：key 上传，name 显示
 */
public class FaultWarrantyBean {
    private String labelKey;
    private String labelName;

    public FaultWarrantyBean(String labelKey, String labelName) {
        this.labelKey = labelKey;
        this.labelName = labelName;
    }

    public String getLabelKey() {
        return labelKey;
    }

    public void setLabelKey(String labelKey) {
        this.labelKey = labelKey;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
