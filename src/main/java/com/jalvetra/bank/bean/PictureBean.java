/*
 * Picture-upload response: data holds the uploaded pictures' relative paths as strings, next to
 * BaseBean's common fields.
 */
package com.jalvetra.bank.bean;

import com.jalvetra.bank.base.BaseBean;

import java.util.List;

/**
 * 上传图片：返回图片的相对路径
 */
public class PictureBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
