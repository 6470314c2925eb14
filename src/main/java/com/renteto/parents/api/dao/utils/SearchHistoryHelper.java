/*
 * Binds BaseDbHelper to SearchHistory entries keyed by String; DbTools caches one instance built
 * from the SearchHistoryDao.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.SearchHistory;
import com.renteto.parents.api.dao.core.BaseDbHelper;

import org.greenrobot.greendao.AbstractDao;

public class SearchHistoryHelper extends BaseDbHelper<SearchHistory,String> {
    public SearchHistoryHelper(AbstractDao dao) {
        super(dao);
    }
}
