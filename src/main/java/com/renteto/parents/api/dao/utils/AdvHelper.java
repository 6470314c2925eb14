/*
 * Ties the generic BaseDbHelper to AdvPojo rows with String keys; DbTools supplies the AdvPojoDao.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.AdvPojo;
import com.renteto.parents.api.dao.core.BaseDbHelper;

import org.greenrobot.greendao.AbstractDao;

public class AdvHelper extends BaseDbHelper<AdvPojo,String> {
    public AdvHelper(AbstractDao dao) {
        super(dao);
    }
}
