/*
 * Fixes BaseDbHelper's type parameters to Category and String; all behaviour comes from the base
 * class.
 */
package com.renteto.parents.api.dao.utils;

import com.renteto.parents.api.dao.Category;
import com.renteto.parents.api.dao.core.BaseDbHelper;

import org.greenrobot.greendao.AbstractDao;

public class CategoryHelper extends BaseDbHelper<Category,String> {
    public CategoryHelper(AbstractDao dao) {
        super(dao);
    }
}
