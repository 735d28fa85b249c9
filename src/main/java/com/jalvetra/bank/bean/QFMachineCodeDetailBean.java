/*
 * Wraps a nested data object that pairs a QFMachineCodeInfoMap with a QFMachineCodeDevice, on top
 * of the fields inherited from BaseBean. toString nests each part's own toString.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.io.Serializable;

/**
 * desc: 钱封单号详情的合并在一起 bean
 */
public class QFMachineCodeDetailBean extends BaseBean implements Serializable {


    static final long serialVersionUID = 1L;
    private QFMachineCodeDetailData data;

    public QFMachineCodeDetailData getData() {
        return data;
    }

    public void setData(QFMachineCodeDetailData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "QFMachineCodeDetailBean{" +
                "data=" + data +
                '}';
    }

    /**
     * As a non-static inner class, each instance holds a hidden reference to its enclosing bean.
     * Creating one needs an outer instance (outer.new QFMachineCodeDetailData()), and Java
     * serialization of it also writes that outer bean, which itself implements Serializable.
     */
    public class QFMachineCodeDetailData implements Serializable {


        static final long serialVersionUID = 1L;
        private QFMachineCodeInfoMap clearBillInfoMap;
        private QFMachineCodeDevice device;

        public QFMachineCodeInfoMap getClearBillInfoMap() {
            return clearBillInfoMap;
        }

        public void setClearBillInfoMap(QFMachineCodeInfoMap clearBillInfoMap) {
            this.clearBillInfoMap = clearBillInfoMap;
        }

        public QFMachineCodeDevice getDevice() {
            return device;
        }

        public void setDevice(QFMachineCodeDevice device) {
            this.device = device;
        }

        @Override
        public String toString() {
            return "QFMachineCodeDetailData{" +
                    "clearBillInfoMap=" + clearBillInfoMap +
                    ", device=" + device +
                    '}';
        }
    }

}
