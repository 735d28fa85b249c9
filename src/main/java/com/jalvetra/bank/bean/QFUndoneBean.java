/*
 * Wraps a count and a list of QFUndoneList rows inside a nested data object, on top of BaseBean's
 * fields.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.util.List;

/**
* desc: 钱封单号，未完成的数据
*/
public class QFUndoneBean extends BaseBean {

    private QFUndoneData data;

    public QFUndoneData getData() {
        return data;
    }

    public void setData(QFUndoneData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "QFUndoneBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Does not override toString, so the outer toString prints this part in Object's default
     * class-and-hash form. count and the list size are stored separately, and nothing here keeps
     * them equal.
     */
    public class QFUndoneData{
        private int count;
        private List<QFUndoneList> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<QFUndoneList> getList() {
            return list;
        }

        public void setList(List<QFUndoneList> list) {
            this.list = list;
        }
    }

}
