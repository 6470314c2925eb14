package com.renteto.parents.api.dao.core;

import android.content.Context;

import com.renteto.parents.api.dao.DaoMaster;
import com.renteto.parents.api.dao.DaoSession;

/**
 * Holds the app's one database session. ApiConfig.config opens it at start; before that
 * getDaoSession returns null.
 */
public class DbCoreManager {
    private static final String DB_SUFFIX = ".db";
    private static DaoSession daoSession;

    /**
     * Opens, or creates, the database named after the package. DevOpenHelper drops and recreates
     * all tables when the schema version changes.
     */
    public static synchronized void init(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, context.getPackageName() + DB_SUFFIX);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
