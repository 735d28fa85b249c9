/*
 * Holds a response whose data is a list of groups, each a name plus the list of entries under it.
 * A reader walks two levels: data, then each group's list. Either level is null when its key is
 * missing from the JSON.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class NetworkPersonalNewBean extends BaseBean implements Serializable {
    static final long serialVersionUID = 1L;

    private List<NetworkPersonalNewData> data;

    public List<NetworkPersonalNewData> getData() {
        return data;
    }

    public void setData(List<NetworkPersonalNewData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "NetworkPersonalNewBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so a hidden reference to the enclosing NetworkPersonalNewBean
     * travels with each instance, including through Java serialization.
     */
    public class NetworkPersonalNewData implements Serializable {
        static final long serialVersionUID = 1L;

        private String insSideName;//省分名称或者其他组别
        private List<NetworkPersonalNewList> list;//接单人员

        public String getInsSideName() {
            return insSideName;
        }

        public void setInsSideName(String insSideName) {
            this.insSideName = insSideName;
        }

        public List<NetworkPersonalNewList> getList() {
            return list;
        }

        public void setList(List<NetworkPersonalNewList> list) {
            this.list = list;
        }

        @Override
        public String toString() {
            return "NetworkPersonalNewData{" +
                    "insSideName='" + insSideName + '\'' +
                    ", list=" + list +
                    '}';
        }
    }
}
