/*
 * Saves and reads the soft-keyboard height through HPref under a fixed group and key, and reads
 * the status bar and navigation bar heights from Android system resources. All three getters
 * return pixel values and resolve resources through the application context from
 * ParentApplication.
 */
package com.renteto.parents.x.utils;

import com.renteto.parents.x.wrapper.ParentApplication;

import java.lang.reflect.Field;

public class UKeyBoard {

    private static String heightKey = "h";
    private static String keyboard = "sys_keyboard";

    public static void saveKeyBoardHeight(int height) {
        HPref.getInstance().put(keyboard, heightKey, height);
    }

    public static int getKeyBoardHeight() {
        // -1 is the "never saved" marker, so a stored height of -1 cannot be told apart from no
        // stored value.
        int height = HPref.getInstance().get(keyboard, heightKey, -1, int.class);
        // For a display 1920 px tall the estimate is 1920 / 2.5 = 768; the int cast drops any
        // fraction.
        if (height == -1) {
            // 未保存过时按屏幕高度估算
            height = (int) (ParentApplication.getContext().getResources().getDisplayMetrics().heightPixels / 2.5);
        }
        return height;
    }


    /**
     * 状态栏高度
     */
    public static int getStatusHeight() {
        int result = 0;

        try {
            // Looks up the resource id by reading the status_bar_height field of the platform's
            // internal dimen class through reflection, then converts it to pixels; any failure is
            // printed and 0 is returned.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = ParentApplication.getContext().getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取虚拟按键的高度
     */
    public static int getDaoHangHeight() {
        int result = 0;
        int resourceId = ParentApplication.getContext().getResources().getIdentifier(
                "config_showNavigationBar", "bool", "android");
        // The bool's value is never read; a non-zero id for config_showNavigationBar is enough to
        // look up navigation_bar_height, otherwise 0 is returned.
        if (resourceId != 0) {
            int id = ParentApplication.getContext().getResources().getIdentifier("navigation_bar_height",
                    "dimen", "android");
            result = ParentApplication.getContext().getResources().getDimensionPixelSize(id);
        }
        return result;
    }
}
