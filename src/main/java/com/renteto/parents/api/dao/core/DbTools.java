/*
 * Hands out one lazily built helper per entity table, each wrapping a greenDAO DAO taken from the
 * session that DbCoreManager provides. A public getter checks its static field. Only on the first
 * call does it fetch the matching DAO through a private accessor and pass it to the helper's
 * constructor; every later call returns the same cached instance. Because the DAO is read only at
 * that first call, the session must be ready before any getter is first used, and each cached
 * helper keeps the DAO it was built with.
 */
package com.renteto.parents.api.dao.core;

import com.renteto.parents.api.dao.AdvPojoDao;
import com.renteto.parents.api.dao.CampusCityDao;
import com.renteto.parents.api.dao.CategoryDao;
import com.renteto.parents.api.dao.CityDao;
import com.renteto.parents.api.dao.FriendDao;
import com.renteto.parents.api.dao.GroupMemberDao;
import com.renteto.parents.api.dao.GroupsDao;
import com.renteto.parents.api.dao.ParentDao;
import com.renteto.parents.api.dao.SearchHistoryDao;
import com.renteto.parents.api.dao.TokenDao;
import com.renteto.parents.api.dao.UserDao;
import com.renteto.parents.api.dao.utils.AdvHelper;
import com.renteto.parents.api.dao.utils.CampusCityHelper;
import com.renteto.parents.api.dao.utils.CategoryHelper;
import com.renteto.parents.api.dao.utils.CityHelper;
import com.renteto.parents.api.dao.utils.FriendHelper;
import com.renteto.parents.api.dao.utils.GroupMemberHelper;
import com.renteto.parents.api.dao.utils.GroupsHelper;
import com.renteto.parents.api.dao.utils.ParentHelper;
import com.renteto.parents.api.dao.utils.SearchHistoryHelper;
import com.renteto.parents.api.dao.utils.TokenHelper;
import com.renteto.parents.api.dao.utils.UsersHelper;

/**
 * All members are static, so the class is used without creating an instance.
 */
public class DbTools {
    //缓存记录
    private static SearchHistoryHelper sHistoryHelper;
    private static CategoryHelper sCategoryHelper;
    private static TokenHelper sTokenHelper;
    private static CampusCityHelper sCampusHelper;
    private static GroupMemberHelper gmHelper;
    private static GroupsHelper groupsHelper;
    private static CityHelper sCityHelper;
    private static UsersHelper sUsersHelper;
    private static FriendHelper sFriendHelper;
    private static ParentHelper sParentHelper;
    private static AdvHelper advHelper;

    /**
     * Each private accessor asks DbCoreManager for the session on every call, so it reads whatever
     * session is current at that moment; only the public getters cache.
     */
    private static SearchHistoryDao getSearchHistoryDao() {
        return DbCoreManager.getDaoSession().getSearchHistoryDao();
    }

    private static CategoryDao getCategoryDao() {
        return DbCoreManager.getDaoSession().getCategoryDao();
    }

    private static TokenDao getTokenDao() {
        return DbCoreManager.getDaoSession().getTokenDao();
    }

    private static CampusCityDao getCampusCityDao() {
        return DbCoreManager.getDaoSession().getCampusCityDao();
    }

    private static ParentDao getParentDao() {
        return DbCoreManager.getDaoSession().getParentDao();
    }

    private static FriendDao getFriendDao() {
        return DbCoreManager.getDaoSession().getFriendDao();
    }

    /**
     * Returns the UserDao, which getUsersHelper wraps.
     */
    private static UserDao getDriverDao() {
        return DbCoreManager.getDaoSession().getUserDao();
    }

    private static CityDao getCityDao() {
        return DbCoreManager.getDaoSession().getCityDao();
    }

    private static GroupMemberDao getGroupMemberDao() {
        return DbCoreManager.getDaoSession().getGroupMemberDao();
    }

    private static GroupsDao getGroupsDao() {
        return DbCoreManager.getDaoSession().getGroupsDao();
    }


    private static AdvPojoDao getAdvDao() {
        return DbCoreManager.getDaoSession().getAdvPojoDao();
    }


    /**
     * A null field means the helper has not been built yet; nothing here resets it, so a second
     * call returns the very same object.
     */
    public static SearchHistoryHelper getSearchHistoryHelper() {
        if (sHistoryHelper == null) {
            sHistoryHelper = new SearchHistoryHelper(getSearchHistoryDao());
        }
        return sHistoryHelper;
    }

    public static CategoryHelper getCategoryHelper() {
        if (sCategoryHelper == null) {
            sCategoryHelper = new CategoryHelper(getCategoryDao());
        }
        return sCategoryHelper;
    }


    /**
     * TokenHelper is keyed by Void, yet it is built the same way from the TokenDao.
     */
    public static TokenHelper getTokenHelper() {
        if (sTokenHelper == null) {
            sTokenHelper = new TokenHelper(getTokenDao());
        }
        return sTokenHelper;
    }

    public static CampusCityHelper getCampusCityHelper() {
        if (sCampusHelper == null) {
            sCampusHelper = new CampusCityHelper(getCampusCityDao());
        }
        return sCampusHelper;
    }


    /**
     * The result is cached in gmHelper, using the same null-check-then-build pattern as the other
     * getters.
     */
    public static GroupMemberHelper getGroupMemberHelper() {
        if (gmHelper == null) {
            gmHelper = new GroupMemberHelper(getGroupMemberDao());
        }
        return gmHelper;
    }

    public static GroupsHelper getGroupsHelper() {
        if (groupsHelper == null) {
            groupsHelper = new GroupsHelper(getGroupsDao());
        }
        return groupsHelper;
    }

    public static CityHelper getCityHelper() {
        if (sCityHelper == null) {
            sCityHelper = new CityHelper(getCityDao());
        }
        return sCityHelper;
    }

    public static FriendHelper getFriendHelper() {
        if (sFriendHelper == null) {
            sFriendHelper = new FriendHelper(getFriendDao());
        }
        return sFriendHelper;
    }

    /**
     * Built from getDriverDao, which supplies the UserDao for the User-typed UsersHelper.
     */
    public static UsersHelper getUsersHelper() {
        if (sUsersHelper == null) {
            sUsersHelper = new UsersHelper(getDriverDao());
        }
        return sUsersHelper;
    }


    public static ParentHelper getParentHelper() {
        if (sParentHelper == null) {
            sParentHelper = new ParentHelper(getParentDao());
        }
        return sParentHelper;
    }

    public static AdvHelper getAdvHelper() {
        if (advHelper == null) {
            advHelper = new AdvHelper(getAdvDao());
        }
        return advHelper;
    }

}
