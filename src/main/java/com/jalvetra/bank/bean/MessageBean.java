/*
 * Response wrapper for the message list. It holds BaseBean's common fields plus a data object,
 * whose list holds MessageList entries; both data and list stay null until set.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.util.List;

/**
 * 消息列表
 */
public class MessageBean extends BaseBean {

    private MessageData data;

    public MessageData getData() {
        return data;
    }

    public void setData(MessageData data) {
        this.data = data;
    }

    public class MessageData {
        private List<MessageList> list;

        public List<MessageList> getList() {
            return list;
        }

        public void setList(List<MessageList> list) {
            this.list = list;
        }
    }
}
