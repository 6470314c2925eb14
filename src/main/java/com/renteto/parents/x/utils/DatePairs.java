/*
 * Maps month and weekday numbers to Chinese display names using two fixed lookup tables. Each
 * lookup can take a zero-based number, as from Calendar, or a number that counts from 1. A lookup
 * returns null when the number falls outside a table.
 */
package com.renteto.parents.x.utils;

import android.support.annotation.Nullable;
import android.util.SparseArray;

/**
 * Date value pairs.
 */
public class DatePairs {

    /**
     * Keys run from 1 to 12, so month 1 maps to "一月".
     */
    private static SparseArray<String> NATURAL_MONTH_PAIRS = new SparseArray<>(12);

    /**
     * Keys run from 1 (Monday) to 7 (Sunday).
     */
    private static SparseArray<String> DAY_OF_WEEK_PAIRS = new SparseArray<>(7);

    static {
        DatePairs.NATURAL_MONTH_PAIRS.append(1, "一月");
        DatePairs.NATURAL_MONTH_PAIRS.append(2, "二月");
        DatePairs.NATURAL_MONTH_PAIRS.append(3, "三月");
        DatePairs.NATURAL_MONTH_PAIRS.append(4, "四月");
        DatePairs.NATURAL_MONTH_PAIRS.append(5, "五月");
        DatePairs.NATURAL_MONTH_PAIRS.append(6, "六月");
        DatePairs.NATURAL_MONTH_PAIRS.append(7, "七月");
        DatePairs.NATURAL_MONTH_PAIRS.append(8, "八月");
        DatePairs.NATURAL_MONTH_PAIRS.append(9, "九月");
        DatePairs.NATURAL_MONTH_PAIRS.append(10, "十月");
        DatePairs.NATURAL_MONTH_PAIRS.append(11, "十一月");
        DatePairs.NATURAL_MONTH_PAIRS.append(12, "十二月");

        DatePairs.DAY_OF_WEEK_PAIRS.append(1, "周一");
        DatePairs.DAY_OF_WEEK_PAIRS.append(2, "周二");
        DatePairs.DAY_OF_WEEK_PAIRS.append(3, "周三");
        DatePairs.DAY_OF_WEEK_PAIRS.append(4, "周四");
        DatePairs.DAY_OF_WEEK_PAIRS.append(5, "周五");
        DatePairs.DAY_OF_WEEK_PAIRS.append(6, "周六");
        DatePairs.DAY_OF_WEEK_PAIRS.append(7, "周日");
    }

    @Nullable
    public static String getMonthCnName(int month, boolean zeroStart) {
        // With zeroStart, a Calendar.MONTH value of 0 is shifted to key 1, "一月"; values outside
        // the table, such as 12 with zeroStart, return null.
        return NATURAL_MONTH_PAIRS.get(zeroStart ? month + 1 : month);
    }

    @Nullable
    public static String getDayOfWeekCnName(int day, boolean zeroStart) {
        // With zeroStart, the number follows Calendar.DAY_OF_WEEK, where 1 is Sunday: 1 becomes 7
        // ("周日") and 2 becomes 1 ("周一"). Values below 1 are left unchanged and give null.
        if (zeroStart) {
            if (day > 1) {
                day -= 1;
            } else if (day == 1) {
                day = 7;
            }
        }
        return DAY_OF_WEEK_PAIRS.get(day);
    }

    @Nullable
    public static String getDayOfWeekCnName(String day, boolean zeroStart) {
        try {
            int num = Integer.valueOf(day);
            return getDayOfWeekCnName(num, zeroStart);
        } catch (Exception e) {
            // A string that cannot be parsed, for example "abc", yields "周日" (key 7) instead of
            // null.
            return getDayOfWeekCnName(7, false);
        }
    }

}
