package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

/**
 * 获取验证码
 */
public class GetVerificationCodeBean extends BaseBean {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
