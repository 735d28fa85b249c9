/*
 * Carries one list of HomeOtherServerList items. The setter and getter have different names but
 * use the same field. The list reference is stored as given, so later changes to the caller's list
 * show through the getter.
 */
package com.jalvetra.bank.event;

import com.jalvetra.bank.bean.HomeOtherServerList;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class EventEditOtherServer {

    private List<HomeOtherServerList> otherServerLists;

    public void setOtherList(@NotNull List<HomeOtherServerList> otherServerLists) {
        this.otherServerLists = otherServerLists;
    }

    public List<HomeOtherServerList> getOtherServerLists() {
        return otherServerLists;
    }
}
