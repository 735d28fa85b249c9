/*
 * Wraps a data object holding an int count and a list of HistoryRepairRecordList entries, with
 * toString at both levels.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.util.List;

public class HistoryRepairRecordBean extends BaseBean {

    private HistoryRepairRecordData data;

    public HistoryRepairRecordData getData() {
        return data;
    }

    public void setData(HistoryRepairRecordData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing HistoryRepairRecordBean.
     */
    public class HistoryRepairRecordData{
        /**
         * Stored apart from list; nothing here keeps it equal to list.size(), and an unset list
         * stays null.
         */
        private int count;
        private List<HistoryRepairRecordList> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<HistoryRepairRecordList> getList() {
            return list;
        }

        public void setList(List<HistoryRepairRecordList> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "HistoryRepairRecordData{" +
                    "count=" + count +
                    ", list=" + list +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "HistoryRepairRecordBean{" +
                "data=" + data +
                '}';
    }
}
