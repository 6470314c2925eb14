/*
 * Helpers for the locally stored users. One lists them and the other deletes a user and then
 * announces the change on the event bus.
 */
package com.renteto.parents.x.utils;

import com.renteto.parents.api.dao.User;
import com.renteto.parents.api.dao.UserDao;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.common.rx.RxBus;
import com.renteto.parents.x.event.rx.DataBaseUpdateEvent;

import java.util.List;

public class AutoFitUtils {
    public static List<User> getAutoFitList() {
        // Users are returned sorted by phone in descending order.
        return DbCoreManager.getDaoSession().getUserDao().queryBuilder().orderDesc(UserDao.Properties.Phone).build().list();
    }

    public static void deleteUsers(User user) {
        DbCoreManager.getDaoSession().getUserDao().delete(user);
        // The event is posted after the delete, so listeners that reload from the database see the
        // user already removed.
        RxBus.post(new DataBaseUpdateEvent(user));
    }
}
