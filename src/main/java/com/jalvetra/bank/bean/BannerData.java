package com.jalvetra.bank.bean;

import java.io.Serializable;

/**
 * 首页轮播图
 */
public class BannerData implements Serializable {
    static final long serialVersionUID = 1L;

    private String imgUrl; // 图片相对路径

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
