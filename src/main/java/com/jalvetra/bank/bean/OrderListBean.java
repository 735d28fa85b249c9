/*
 * Response wrapper for the in-progress or history order list. It holds BaseBean's common fields
 * plus data, whose count is a separate total and is not derived from the size of list.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.util.List;

/**
 * 订单列表（进行中 / 历史）
 */
public class OrderListBean extends BaseBean {

    private OrderData data;

    public OrderData getData() {
        return data;
    }

    public void setData(OrderData data) {
        this.data = data;
    }

    /**
     * OrderData is a non-static inner class, so each instance is tied to an enclosing
     * OrderListBean.
     */
    public class OrderData {
        private int count; // 订单总数
        private List<OrderList> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<OrderList> getList() {
            return list;
        }

        public void setList(List<OrderList> list) {
            this.list = list;
        }
    }
}
