/*
 * One line of the workload chart, with its points held as strings in list order. Callers have to
 * parse them before plotting.
 */
package com.jalvetra.bank.bean;

import java.util.List;

/**
 * 工作量统计的一条折线
 */
public class StatisticsChildOrderTotalData {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
