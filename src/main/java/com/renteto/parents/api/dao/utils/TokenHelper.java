/*
 * Binds BaseDbHelper to Token with key type Void, unlike the String-keyed helpers, and forwards
 * the DAO.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.Token;
import com.renteto.parents.api.dao.core.BaseDbHelper;

import org.greenrobot.greendao.AbstractDao;

public class TokenHelper extends BaseDbHelper<Token,Void> {
    public TokenHelper(AbstractDao dao) {
        super(dao);
    }
}
