/*
 * Response wrapper for the fault-module pie chart. Its data holds two separate string lists, title
 * and data, that are linked only by position. The numbers arrive as strings, and
 * StatisticsFaultInfoData is a non-static inner class.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.util.List;

/**
 * 故障模块统计（饼图）
 */
public class StatisticsFaultInfoBean extends BaseBean {

    private StatisticsFaultInfoData data;

    public StatisticsFaultInfoData getData() {
        return data;
    }

    public void setData(StatisticsFaultInfoData data) {
        this.data = data;
    }

    public class StatisticsFaultInfoData {
        private List<String> title;
        private List<String> data;

        public List<String> getTitle() {
            return title;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }

        public List<String> getData() {
            return data;
        }

        public void setData(List<String> data) {
            this.data = data;
        }
    }
}
