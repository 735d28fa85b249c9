/*
 * Response wrapper for the bar chart of device counts per maintainer or brand. Its data holds two
 * separate string lists, title and data, that are linked only by position. The values arrive as
 * strings, and StatisticsMaintainerChartData is a non-static inner class tied to its bean.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.util.List;

/**
 * 维护商 / 品牌设备数统计（柱状图）
 */
public class StatisticsMaintainerChartBean extends BaseBean {

    private StatisticsMaintainerChartData data;

    public StatisticsMaintainerChartData getData() {
        return data;
    }

    public void setData(StatisticsMaintainerChartData data) {
        this.data = data;
    }

    public class StatisticsMaintainerChartData {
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
