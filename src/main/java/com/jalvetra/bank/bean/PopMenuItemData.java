/*
 * Holds the label of one pop-up menu entry. The constructor sets the label up front, and the
 * setter can replace it later.
 */
package com.jalvetra.bank.bean;

/**
 * 弹出菜单的一项
 */
public class PopMenuItemData {
    private String menuName;

    public PopMenuItemData(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }
}
