/*
 * Carries the daily statistics response: BaseBean supplies the shared part, and the data object
 * pairs a list of title strings with a list of StatisticsFaultChildDayData rows.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.util.List;

/**
 * 日常规统计
 */

public class StatisticsFaultInfoDayBean extends BaseBean {

    private StatisticsFaultInfoDayData data;

    public StatisticsFaultInfoDayData getData() {
        return data;
    }

    public void setData(StatisticsFaultInfoDayData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "StatisticsFaultInfoDayBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class tied to an enclosing bean; title and data are independent lists, and
     * nothing here checks their sizes against each other, so code reading them side by side must
     * check bounds on both.
     */
    public class StatisticsFaultInfoDayData {
        private List<String> title;
        private List<StatisticsFaultChildDayData> data;

        public List<String> getTitle() {
            return title;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }

        public List<StatisticsFaultChildDayData> getData() {
            return data;
        }

        public void setData(List<StatisticsFaultChildDayData> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "StatisticsFaultInfoDayData{" +
                    "title=" + title +
                    ", data=" + data +
                    '}';
        }
    }
}
