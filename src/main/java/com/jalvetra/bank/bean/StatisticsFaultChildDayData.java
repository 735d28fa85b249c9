/*
 * One per-day line of the fault-module chart: a module name plus the daily counts as strings, in
 * list order.
 */
package com.jalvetra.bank.bean;

import java.util.List;

/**
 * 故障模块按日统计的一条折线
 */
public class StatisticsFaultChildDayData {
    private String name; // 故障模块
    private List<String> list; // 每日数量

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
