/*
 * Specialises BaseDbHelper for Parent entities with String keys; DbTools feeds it the ParentDao.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.core.BaseDbHelper;

import org.greenrobot.greendao.AbstractDao;

public class ParentHelper extends BaseDbHelper<Parent,String> {
    public ParentHelper(AbstractDao dao) {
        super(dao);
    }
}
