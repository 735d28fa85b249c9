/*
 * Holds home screen data: the int conductOrderNums, a tenantName, and two lists, tenantActBits of
 * BannerData and lnkOpts of HomeOtherServerList. The outer bean and its inner HoneData class are
 * both declared Serializable with serialVersionUID 1, and each level has getters, setters and a
 * toString.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据
 */

public class HomeBean extends BaseBean implements Serializable {
    static final long serialVersionUID = 1L;

    private HoneData data;


    public HoneData getData() {
        return data;
    }

    public void setData(HoneData data) {
        this.data = data;
    }


    /**
     * HoneData is a non-static inner class, so each instance needs an enclosing HomeBean, and Java
     * serialization of a HoneData also writes that enclosing HomeBean.
     */
    public class HoneData implements Serializable {
        static final long serialVersionUID = 1L;

        private int conductOrderNums;
        private String tenantName;
        /**
         * Both lists are stored and returned as given, with no copy, and stay null until set.
         */
        private List<BannerData> tenantActBits;
        private List<HomeOtherServerList> lnkOpts;


        public int getConductOrderNums() {
            return conductOrderNums;
        }

        public void setConductOrderNums(int conductOrderNums) {
            this.conductOrderNums = conductOrderNums;
        }

        public String getTenantName() {
            return tenantName;
        }

        public void setTenantName(String tenantName) {
            this.tenantName = tenantName;
        }

        public List<BannerData> getTenantActBits() {
            return tenantActBits;
        }

        public void setTenantActBits(List<BannerData> tenantActBits) {
            this.tenantActBits = tenantActBits;
        }

        public List<HomeOtherServerList> getLnkOpts() {
            return lnkOpts;
        }

        public void setLnkOpts(List<HomeOtherServerList> lnkOpts) {
            this.lnkOpts = lnkOpts;
        }

        @Override
        public String toString() {
            return "HoneData{" +
                    "conductOrderNums=" + conductOrderNums +
                    ", tenantName='" + tenantName + '\'' +
                    ", tenantActBits=" + tenantActBits +
                    ", lnkOpts=" + lnkOpts +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "HomeBean{" +
                "data=" + data +
                '}';
    }
}
