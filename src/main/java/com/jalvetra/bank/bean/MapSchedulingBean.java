/*
 * Wraps the map dispatch response: one MapSchedulingData holding two lists, engineers and orders,
 * each left null when its key is absent from the payload. Both classes implement Serializable with
 * a fixed serialVersionUID of 1. Changing that number makes copies serialized under the old value
 * unreadable.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MapSchedulingBean extends BaseBean implements Serializable {
    static final long serialVersionUID = 1L;

    private MapSchedulingData data;

    public MapSchedulingData getData() {
        return data;
    }

    public void setData(MapSchedulingData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "MapSchedulingBean{" +
                "data=" + data +
                '}';
    }

    /**
     * As a non-static inner class it keeps a hidden reference to its enclosing MapSchedulingBean,
     * and Java serialization writes that bean out along with it.
     */
    public class MapSchedulingData implements Serializable {
        static final long serialVersionUID = 1L;

        private List<MapSchedulingEngineerData> engData;//工程师数据
        private List<MapSchedulingOrderData> orderData;//订单数据

        public List<MapSchedulingEngineerData> getEngData() {
            return engData;
        }

        public void setEngData(List<MapSchedulingEngineerData> engData) {
            this.engData = engData;
        }

        public List<MapSchedulingOrderData> getOrderData() {
            return orderData;
        }

        public void setOrderData(List<MapSchedulingOrderData> orderData) {
            this.orderData = orderData;
        }

        @Override
        public String toString() {
            return "MapSchedulingData{" +
                    "engData=" + engData +
                    ", orderData=" + orderData +
                    '}';
        }
    }
}
