/*
 * Plain holder for one person in a branch contact list: a numeric id plus name and phone strings,
 * with no validation. Unlike NetworkUsers, it does not implement Serializable.
 */
package com.jalvetra.bank.bean;

/**
 * 网点人员 / 通讯录中的一个人
 */
public class NetworkPersonalNewList {
    private int id;
    private String name;
    private String phone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
