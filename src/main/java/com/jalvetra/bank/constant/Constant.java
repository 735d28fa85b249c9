/*
 * Shared date-format patterns and feature switches. Each visibility method reads a string stored
 * under its own key in the "_preferences" SPUtils store. The switches therefore reflect whatever
 * value was last written there, read fresh on every call.
 */
package com.jalvetra.bank.constant;

import com.blankj.utilcode.util.SPUtils;

/**
 * 公共常量和登录时保存的功能开关
 */
public class Constant {

    /**
     * 列表中的时间格式
     */
    public static String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm";

    /**
     * 只到日的时间格式
     */
    public static String DEFAULT_FORMAT_DD = "yyyy-MM-dd";

    /**
     * 地图调度是否开放
     */
    public static boolean isMapVisible() {
        return isOn("isMapVisible");
    }

    /**
     * 统计报表是否开放
     */
    public static boolean isStatisticsVisible() {
        return isOn("isStatisticsVisible");
    }

    /**
     * 内部报修是否开放
     */
    public static boolean isInternalVisible() {
        return isOn("isInternalVisibleKey");
    }

    /**
     * 钱封（清分）是否开放
     */
    public static boolean isQFVisible() {
        return isOn("QFIsVisible");
    }

    /**
     * 服务端以 "1" 表示开启
     */
    private static boolean isOn(String key) {
        // The equals calls start from the constant, so they also handle a null value. Only an
        // exact "1" or "true" in any letter case counts as on; anything else counts as off.
        String value = SPUtils.getInstance("_preferences").getString(key);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
