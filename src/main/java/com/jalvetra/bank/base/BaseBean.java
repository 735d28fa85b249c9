package com.jalvetra.bank.base;

import java.io.Serializable;

/**
 * 接口返回的公共部分：code 为 "000000" 表示成功，否则 msg 为原因
 */
public class BaseBean implements Serializable {

    private String code;

    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
