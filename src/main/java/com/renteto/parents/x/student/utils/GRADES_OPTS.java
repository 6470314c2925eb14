/*
 * Static two-level grade tables filled once in the class initializer: LEVEL0 holds four stage
 * names and LEVEL1 holds, at the same index, that stage's grade names, which getGradeName joins
 * into one label.
 */
package com.renteto.parents.x.student.utils;

import java.util.ArrayList;

public class GRADES_OPTS {
    private static ArrayList<String> LEVEL0 = new ArrayList<>();
    private static ArrayList<ArrayList<String>> LEVEL1;

    static {
        LEVEL0.add("学前");
        LEVEL0.add("小学");
        LEVEL0.add("初中");
        LEVEL0.add("高中");

        LEVEL1 = new ArrayList<>();

        ArrayList<String> level11 = new ArrayList<>();
        // The first stage has a single empty entry, so getGradeName(0, 0) returns only the stage
        // name.
        level11.add("");
        LEVEL1.add(level11);

        level11 = new ArrayList<>();
        level11.add("一年级");
        level11.add("二年级");
        level11.add("三年级");
        level11.add("四年级");
        level11.add("五年级");
        level11.add("六年级");
        LEVEL1.add(level11);

        level11 = new ArrayList<>();
        level11.add("一年级");
        level11.add("二年级");
        level11.add("三年级");
        level11.add("四年级");
        LEVEL1.add(level11);

        level11 = new ArrayList<>();
        level11.add("一年级");
        level11.add("二年级");
        level11.add("三年级");
        LEVEL1.add(level11);
    }

    public static ArrayList<String> getLevel0() {
        return LEVEL0;
    }

    public static ArrayList<ArrayList<String>> getLevel1() {
        return LEVEL1;
    }

    public static String getGradeName(int lv0loc, int lv1loc) {
        // Both indexes must be in range or ArrayList.get throws IndexOutOfBoundsException; for
        // example (1, 2) joins the second stage name with the third entry of its list, while (3,
        // 3) fails because that list has three entries.
        return LEVEL0.get(lv0loc) + LEVEL1.get(lv0loc).get(lv1loc);
    }

}
