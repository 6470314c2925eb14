/*
 * Binds BaseDbHelper to Groups entities keyed by String; the constructor only forwards the DAO.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.Groups;
import com.renteto.parents.api.dao.core.BaseDbHelper;

import org.greenrobot.greendao.AbstractDao;

public class GroupsHelper extends BaseDbHelper<Groups,String> {
    public GroupsHelper(AbstractDao dao) {
        super(dao);
    }
}
