/*
 * Serializable record for one message in the message list. Category and read status are kept as
 * string codes rather than enums or ints, so callers must compare them against the exact strings.
 * The class only carries values and checks none of them.
 */
package com.jalvetra.bank.bean;

import java.io.Serializable;

/**
 * 消息
 */
public class MessageList implements Serializable {
    /**
     * The fixed serialVersionUID keeps serialized instances readable for as long as it stays
     * unchanged.
     */
    static final long serialVersionUID = 1L;

    private int id;
    private String content;
    private String category; // 消息类别
    private String readStatus; // 0 未读 / 1 已读
    /**
     * createDate is stored as a raw long; this class does no conversion or formatting.
     */
    private long createDate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
