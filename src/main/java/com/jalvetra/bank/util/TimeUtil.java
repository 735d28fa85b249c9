/*
 * Gives the current time as text, plus the current week number and the year that week belongs to,
 * both read from a Calendar built by weekCalendar.
 */
package com.jalvetra.bank.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 当前时间、年份和周数（周一为一周的第一天，按 ISO 周计算）
 */
public class TimeUtil {

    /**
     * 当前时间（yyyy-MM-dd HH:mm:ss）
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Calendar.getInstance().getTime());
    }

    /**
     * 本周所属的年份（跨年的那一周算在它的周四所在的年）
     */
    public static int getYear() {
        Calendar calendar = weekCalendar();
        int year = calendar.get(Calendar.YEAR);
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        // Early January days can fall in the last week of the previous year, and late December
        // days in week 1 of the next: a 30 December in week 1 returns the next year.
        if (calendar.get(Calendar.MONTH) == Calendar.JANUARY && week >= 52) {
            return year - 1;
        }
        if (calendar.get(Calendar.MONTH) == Calendar.DECEMBER && week == 1) {
            return year + 1;
        }
        return year;
    }

    /**
     * 本周是一年中的第几周
     */
    public static int getWeekOfYear() {
        return weekCalendar().get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Monday-first weeks with at least four days in week one follow ISO 8601 numbering. A new
     * Calendar per call means each reading uses the clock at that moment.
     */
    private static Calendar weekCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(4);
        return calendar;
    }
}
