/*
 * Wraps a single data object whose only field is a String status, with getters, setters and
 * toString at both levels.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

public class ChangeQFMoneyBean extends BaseBean{


    private ChangeQFMoneyData data;

    public ChangeQFMoneyData getData() {
        return data;
    }

    public void setData(ChangeQFMoneyData data) {
        this.data = data;
    }

    public class ChangeQFMoneyData {
        /**
         * Kept as free text; nothing here limits it to particular values, and it is null until
         * set.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "ChangeQFMoneyData{" +
                    "status='" + status + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ChangeQFMoneyBean{" +
                "data=" + data +
                '}';
    }
}
