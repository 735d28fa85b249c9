/*
 * Serializable holder for one branch staff member's id and name. The fixed serialVersionUID keeps
 * saved instances readable while it stays the same.
 */
package com.jalvetra.bank.bean;

import java.io.Serializable;

/**
 * 网点人员
 */
public class NetworkUsers implements Serializable {
    static final long serialVersionUID = 1L;

    private int id;
    private String name;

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
}
