/*
 * Specialises BaseDbHelper for Friend entities keyed by String, adding nothing beyond passing the
 * DAO up.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.core.BaseDbHelper;

import org.greenrobot.greendao.AbstractDao;

public class FriendHelper extends BaseDbHelper<Friend,String> {
    public FriendHelper(AbstractDao dao) {
        super(dao);
    }
}
