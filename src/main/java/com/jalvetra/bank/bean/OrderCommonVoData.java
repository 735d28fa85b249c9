/*
 * Serializable review attached to an order: a reviewed flag, the review text, star rating,
 * reviewer name and avatar, and review time. Every field is a plain value with no checks.
 */
package com.jalvetra.bank.bean;

import java.io.Serializable;

/**
 * 订单评价
 */
public class OrderCommonVoData implements Serializable {
    static final long serialVersionUID = 1L;

    /**
     * Only the value 1 is given a meaning, so other values of isReview carry none in this class.
     */
    private int isReview; // 1 已评价
    private String note; // 评价内容
    /**
     * The star rating is held as a string and has to be parsed before any numeric use.
     */
    private String point; // 星级
    private String uName; // 评价人
    private String uImgUrl; // 评价人头像
    private long createDate; // 评价时间

    public int getIsReview() {
        return isReview;
    }

    public void setIsReview(int isReview) {
        this.isReview = isReview;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    /**
     * The accessor names follow the field names exactly, including the lowercase u, as in getuName
     * and getuImgUrl.
     */
    public String getuName() {
        return uName;
    }

    public void setuName(String uName) {
        this.uName = uName;
    }

    public String getuImgUrl() {
        return uImgUrl;
    }

    public void setuImgUrl(String uImgUrl) {
        this.uImgUrl = uImgUrl;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
