/*
 * Wraps the repeat-repair statistics response: BaseBean supplies the shared part and the data
 * field carries the payload, which joins a per-unit list of RepeatRepairTpmList rows with one
 * RepeatRepairTotal summary.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.util.List;

/**
 * 重复维修统计
 */

public class RepeatRepairBean extends BaseBean {

    private RepeatRepairData data;

    public RepeatRepairData getData() {
        return data;
    }

    public void setData(RepeatRepairData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RepeatRepairBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so each instance needs an enclosing RepeatRepairBean; allAndOne
     * holds the summary and tpmList the per-unit rows, and both are null until set.
     */
    public class RepeatRepairData {
        private List<RepeatRepairTpmList> tpmList;
        private RepeatRepairTotal allAndOne;

        public List<RepeatRepairTpmList> getTpmList() {
            return tpmList;
        }

        public void setTpmList(List<RepeatRepairTpmList> tpmList) {
            this.tpmList = tpmList;
        }

        public RepeatRepairTotal getAllAndOne() {
            return allAndOne;
        }

        public void setAllAndOne(RepeatRepairTotal allAndOne) {
            this.allAndOne = allAndOne;
        }

        @Override
        public String toString() {
            return "RepeatRepairData{" +
                    "tpmList=" + tpmList +
                    ", allAndOne=" + allAndOne +
                    '}';
        }

    }
}
