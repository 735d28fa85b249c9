/*
 * Response wrapper for the order-duration and repair-category statistics. Its data holds two
 * separate string lists, title and data, that are linked only by position. The values arrive as
 * strings, and StatisticsOrderTimeData is a non-static inner class.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.util.List;

/**
 * 订单时长 / 维修类别统计
 */
public class StatisticsOrderTimeBean extends BaseBean {

    private StatisticsOrderTimeData data;

    public StatisticsOrderTimeData getData() {
        return data;
    }

    public void setData(StatisticsOrderTimeData data) {
        this.data = data;
    }

    public class StatisticsOrderTimeData {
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
