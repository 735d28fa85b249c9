/*
 * Wraps a data object holding an int count and a list of EngineerGroupList items, with toString at
 * both levels.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.util.List;

public class EngineerGroupBean extends BaseBean{
    private EngineerGroupData data;

    public EngineerGroupData getData() {
        return data;
    }

    public void setData(EngineerGroupData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing EngineerGroupBean.
     */
    public class EngineerGroupData{

        /**
         * count is stored apart from list; nothing here keeps it equal to list.size(), and an
         * unset list stays null.
         */
        private int count;
        private List<EngineerGroupList> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<EngineerGroupList> getList() {
            return list;
        }

        public void setList(List<EngineerGroupList> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "EngineerGroupData{" +
                    "count=" + count +
                    ", list=" + list +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "EngineerGroupBean{" +
                "data=" + data +
                '}';
    }
}
