/*
 * Ties BaseDbHelper to CampusCity entities keyed by String, using whatever DAO the caller passes
 * in.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.CampusCity;
import com.renteto.parents.api.dao.core.BaseDbHelper;

import org.greenrobot.greendao.AbstractDao;

public class CampusCityHelper extends BaseDbHelper<CampusCity,String> {
    public CampusCityHelper(AbstractDao dao) {
        super(dao);
    }
}
