/*
 * Wraps a task list response: BaseBean supplies the shared part, and the data object holds a count
 * and a list of MapSchedulingOrderData entries.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.util.List;

/**
 * description：任务单列表
 */

public class TaskListBean extends BaseBean {

    private TaskListData data;

    public TaskListData getData() {
        return data;
    }

    public void setData(TaskListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "TaskListBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so each instance needs an enclosing TaskListBean.
     */
    public class TaskListData {
        /**
         * count is a separate int from the list's size and nothing here keeps them equal, so read
         * the list itself for the entries actually held.
         */
        private int count;
        private List<MapSchedulingOrderData> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<MapSchedulingOrderData> getList() {
            return list;
        }

        public void setList(List<MapSchedulingOrderData> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "TaskListData{" +
                    "count=" + count +
                    ", list=" + list +
                    '}';
        }
    }
}
