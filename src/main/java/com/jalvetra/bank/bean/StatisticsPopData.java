/*
 * Holds one entry of a statistics filter list, a label and its checked state, and builds the fixed
 * five-entry list through getCenterPopNameList, where the type argument chooses which single entry
 * starts checked.
 */
package com.jalvetra.bank.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计筛选框
 */

public class StatisticsPopData {
    private String name;
    private boolean isCheck;

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance gets its
     * label and state here.
     */
    public StatisticsPopData(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Type 1 to 5 checks the entry at index type minus 1 in the fixed order of the five labels;
     * for example type 3 returns five entries with only the third checked. Each call builds a new
     * list, so callers may change it freely.
     */
    public static List<StatisticsPopData> getCenterPopNameList(int type) {
        List<StatisticsPopData> popData = new ArrayList<>();
        switch (type) {
            case 1:
                popData.add(new StatisticsPopData("工作量统计", true));
                popData.add(new StatisticsPopData("订单用时统计", false));
                popData.add(new StatisticsPopData("故障模块分类统计", false));
                popData.add(new StatisticsPopData("机具品牌统计", false));
                popData.add(new StatisticsPopData("重复维修统计", false));
                break;
            case 2:
                popData.add(new StatisticsPopData("工作量统计", false));
                popData.add(new StatisticsPopData("订单用时统计", true));
                popData.add(new StatisticsPopData("故障模块分类统计", false));
                popData.add(new StatisticsPopData("机具品牌统计", false));
                popData.add(new StatisticsPopData("重复维修统计", false));
                break;
            case 3:
                popData.add(new StatisticsPopData("工作量统计", false));
                popData.add(new StatisticsPopData("订单用时统计", false));
                popData.add(new StatisticsPopData("故障模块分类统计", true));
                popData.add(new StatisticsPopData("机具品牌统计", false));
                popData.add(new StatisticsPopData("重复维修统计", false));
                break;
            case 4:
                popData.add(new StatisticsPopData("工作量统计", false));
                popData.add(new StatisticsPopData("订单用时统计", false));
                popData.add(new StatisticsPopData("故障模块分类统计", false));
                popData.add(new StatisticsPopData("机具品牌统计", true));
                popData.add(new StatisticsPopData("重复维修统计", false));
                break;
            case 5:
                popData.add(new StatisticsPopData("工作量统计", false));
                popData.add(new StatisticsPopData("订单用时统计", false));
                popData.add(new StatisticsPopData("故障模块分类统计", false));
                popData.add(new StatisticsPopData("机具品牌统计", false));
                popData.add(new StatisticsPopData("重复维修统计", true));
                break;
            // Any other type, 0 or 6 included, ends here and returns an empty but non-null list,
            // so callers may iterate without a null check but must handle size 0.
            default:
                break;
        }
        return popData;
    }
}
