package com.jalvetra.bank.bean;

import android.content.Context;

import com.jalvetra.bank.util.Cache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页“其他功能”的一项；已添加的功能缓存在 "drag_list"
 */
public class HomeOtherServerList implements Serializable {
    static final long serialVersionUID = 1L;

    private int id;
    private String code; // 功能编码，决定点击后打开的页面
    private String name;
    private String remark;
    private String imgUrl; // 图标相对路径

    /**
     * 读取缓存的已添加功能，没有缓存时为空列表
     */
    @SuppressWarnings("unchecked")
    public static List<HomeOtherServerList> getCacheOtherServerList(Context context) {
        Object list = Cache.readObject(context, "drag_list");
        if (list instanceof List) {
            return (List<HomeOtherServerList>) list;
        }
        return new ArrayList<>();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
