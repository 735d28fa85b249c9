package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

/**
 * 校验验证码：返回手机号对应的用户
 */
public class CheckVerificationCodeBean extends BaseBean {

    private CheckVerificationCodeData data;

    public CheckVerificationCodeData getData() {
        return data;
    }

    public void setData(CheckVerificationCodeData data) {
        this.data = data;
    }

    public static class CheckVerificationCodeData {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
