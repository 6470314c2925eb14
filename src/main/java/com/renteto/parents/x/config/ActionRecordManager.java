/*
 * Clears local state on logout. clearConfig runs the steps in a fixed order: it disconnects the
 * RongIM session, clears the stored student and child info, resets the in-memory caches, empties
 * the database tables through DbTools, and finally clears cookies for the service host.
 * resetMemoryCache and clearDB are public, so callers can also run them on their own.
 */
package com.renteto.parents.x.config;

import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.common.utils.CookieUtils;
import com.renteto.parents.x.ui.timetable.DateBuffer;
import com.renteto.parents.x.utils.Constants;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 退出登录时数据的清除处理
 */
public class ActionRecordManager {
    /**
     * 清空登录|学号信息|内存缓存|DB
     */
    public static void clearConfig() {
        // logout is only attempted when the status is exactly CONNECTED; any other status skips
        // it, and the rest of the clearing still runs.
        if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            RongIM.getInstance().logout();
        }
        removeParentLocalInfo();
        resetMemoryCache();
        clearThirdPartyLoginInfo();
        resetMemoryCache();
        clearDB();
        CookieUtils.clearCookie(ParentApplication.getContext(), "https://service.example/jrapi");

    }


    /* *
     * 清除所有缓存内存数据
     */
    public static void resetMemoryCache() {
        //重置时间轴日期
        DateBuffer.get().setDate(null);
        RenteToParent.clear();
    }

    /* *
     * 清除当前学号的信息
     */
    private static void removeParentLocalInfo() {
        // markBooted runs before the student and child records are cleared.
        SpsActions.markBooted();
        SpsActions.clearStudent();
        SpsActions.clearChildInfoBean();
    }

    /**
     * 清除当前城市
     */
    public static void removeCurrentCity() {
        SpsActions.clearCurrentCity();
    }

    /**
     * 重置当前城市为默认项
     */
    public static void resetCurrentCity() {
        // Writes the DefaultCity.DEFAULT name and code back as the current city, whereas
        // removeCurrentCity leaves no city stored.
        SpsActions.saveCity(Constants.DefaultCity.DEFAULT.getCityName(), Constants.DefaultCity.DEFAULT.getCityCode());
    }

    /*
        @Description: 清空数据库
    */
    public static void clearDB() {
        // Each helper's deleteAll empties one table, six in all.
        DbTools.getParentHelper().deleteAll();
        DbTools.getFriendHelper().deleteAll();
        DbTools.getGroupsHelper().deleteAll();
        DbTools.getGroupMemberHelper().deleteAll();
        DbTools.getSearchHistoryHelper().deleteAll();
        DbTools.getTokenHelper().deleteAll();
    }

    /**
     * 第三方登录的验证信息清除（暂无处理）
     */
    private static void clearThirdPartyLoginInfo() {
    }
}
