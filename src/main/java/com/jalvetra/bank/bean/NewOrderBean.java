/*
 * Holds the new-order response: one NewOrderData carrying two string lookup maps, the device, the
 * order details, the dotBankUsrs list and an order category. Gson fills each field from the JSON
 * key with the same name. The maps come back as HashMap because the field type names that class.
 * Getters return the stored objects themselves, so edits by a caller change the bean.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 新订单返回的数据
 */

public class NewOrderBean extends BaseBean implements Serializable {
    static final long serialVersionUID = 1L;

    private NewOrderData data;

    public NewOrderData getData() {
        return data;
    }

    public void setData(NewOrderData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "NewOrderBean{" +
                "data=" + data +
                '}';
    }

    /**
     * A static nested class, unlike the inner data classes of the other beans. It can be built or
     * deserialized without an enclosing NewOrderBean, and it serializes without writing one along
     * with it.
     */
    public static class NewOrderData implements Serializable {
        static final long serialVersionUID = 1L;

        /**
         * Keys and values are both strings. As with any HashMap, looking up a key that is not
         * present returns null, and the field itself is null when the JSON omits the map.
         */
        private HashMap<String, String> errorUnTypeMap; //故障类型
        private HashMap<String, String> errorStatusMap; //故障状态
        private DeviceData device; //自助设备数据
        private OrderInfoData orderInfoMap; //订单数据
        /**
         * Null when the key is absent; otherwise Gson builds each NetworkUsers element from one
         * JSON object in the array.
         */
        private List<NetworkUsers> dotBankUsrs; //网点人员
        private String orderCategory; //订单类别

        public List<NetworkUsers> getDotBankUsrs() {
            return dotBankUsrs;
        }

        public void setDotBankUsrs(List<NetworkUsers> dotBankUsrs) {
            this.dotBankUsrs = dotBankUsrs;
        }

        public HashMap<String, String> getErrorUnTypeMap() {
            return errorUnTypeMap;
        }

        public void setErrorUnTypeMap(HashMap<String, String> errorUnTypeMap) {
            this.errorUnTypeMap = errorUnTypeMap;
        }

        public HashMap<String, String> getErrorStatusMap() {
            return errorStatusMap;
        }

        public void setErrorStatusMap(HashMap<String, String> errorStatusMap) {
            this.errorStatusMap = errorStatusMap;
        }

        public DeviceData getDevice() {
            return device;
        }

        public void setDevice(DeviceData device) {
            this.device = device;
        }

        public OrderInfoData getOrderInfoMap() {
            return orderInfoMap;
        }

        public void setOrderInfoMap(OrderInfoData orderInfoMap) {
            this.orderInfoMap = orderInfoMap;
        }

        @Override
        public String toString() {
            return "NewOrderData{" +
                    "errorUnTypeMap=" + errorUnTypeMap +
                    ", errorStatusMap=" + errorStatusMap +
                    ", device=" + device +
                    ", orderInfoMap=" + orderInfoMap +
                    ", dotBankUsrs=" + dotBankUsrs +
                    '}';
        }

        public String getOrderCategory() {
            return orderCategory;
        }

        public void setOrderCategory(String orderCategory) {
            this.orderCategory = orderCategory;
        }
    }
}
