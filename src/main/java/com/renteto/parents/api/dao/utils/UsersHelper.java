/*
 * Ties BaseDbHelper to User entities keyed by String; DbTools builds it from getDriverDao.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.User;
import com.renteto.parents.api.dao.core.BaseDbHelper;

import org.greenrobot.greendao.AbstractDao;

public class UsersHelper extends BaseDbHelper<User,String> {
    public UsersHelper(AbstractDao dao) {
        super(dao);
    }
}
