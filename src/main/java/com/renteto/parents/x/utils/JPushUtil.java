/*
 * Sets or deletes this device's JPush alias using the application context, passing sequence number
 * 0 on both calls.
 */
package com.renteto.parents.x.utils;

import cn.jpush.android.api.JPushInterface;

import com.renteto.parents.x.wrapper.ParentApplication;

/**
 * 描述：极光推送别名设置与删除
 */

public class JPushUtil {

    public static void setAlias(String alias) {
        JPushInterface.setAlias(ParentApplication.getContext(), 0, alias);
    }

    public static void deleteAlias() {
        JPushInterface.deleteAlias(ParentApplication.getContext(), 0);
    }

}
