/*
 * Carries the order-total statistics response: BaseBean supplies the shared part, and the data
 * object pairs a list of title strings with a list of StatisticsChildOrderTotalData rows.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.util.List;

/**
 * 订单总计
 */

public class StatisticsOrderTotalBean extends BaseBean {

    private StatisticsOrderTotalData data;

    public StatisticsOrderTotalData getData() {
        return data;
    }

    public void setData(StatisticsOrderTotalData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "StatisticsOrderTotalBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class tied to an enclosing bean; title and data are independent lists, and
     * nothing here checks their sizes against each other, so code reading them side by side must
     * check bounds on both.
     */
    public class StatisticsOrderTotalData {
        private List<String> title;
        private List<StatisticsChildOrderTotalData> data;

        public List<String> getTitle() {
            return title;
        }

        public void setTitle(List<String> title) {
            this.title = title;
        }

        public List<StatisticsChildOrderTotalData> getData() {
            return data;
        }

        public void setData(List<StatisticsChildOrderTotalData> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return "StatisticsOrderTotalData{" +
                    "title=" + title +
                    ", data=" + data +
                    '}';
        }
    }
}
