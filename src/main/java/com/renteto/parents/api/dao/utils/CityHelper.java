/*
 * Ties BaseDbHelper to City entities with String keys; DbTools builds it from the CityDao.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.City;
import com.renteto.parents.api.dao.core.BaseDbHelper;

import org.greenrobot.greendao.AbstractDao;

public class CityHelper extends BaseDbHelper<City,String> {
    public CityHelper(AbstractDao dao) {
        super(dao);
    }
}
