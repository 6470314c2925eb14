/*
 * Opens the app's greenDAO database, whose file name is built from the package name (a package x.y
 * gives x.y.db). It then builds a DaoMaster and a session on the writable connection and logs how
 * many milliseconds the setup took.
 */
package com.renteto.parents.api.dao;

import android.content.Context;

import com.renteto.parents.common.utils.Logger;

import org.greenrobot.greendao.database.Database;

public class DaoSessionHelper {
    private static DaoSession daoSession;
    static String DB_NAME;
    static final String TAG = "Api.DaoSessionHelper";

    public static void initDaoSession(Context context){
        long start = System.currentTimeMillis();
        DB_NAME = context.getPackageName() + ".db";
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        Database db = devOpenHelper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
        long end = System.currentTimeMillis();
        Logger.BnhLogger.logger.i(TAG, "GreenDao init cost %sms", end - start);
    }
}
