/*
 * Maps RongToken entities to a two-column rong_token table through greenDAO, with no primary key:
 * the key type is Void, and every key method returns null or false. createTable and dropTable
 * issue the DDL. bindValues copies an entity's two strings into a prepared statement for writes,
 * and readEntity turns a cursor row back into an entity. The column order, RONG_TOKEN then
 * USER_ID, is shared by the Properties ordinals, the bind indices and the cursor offsets.
 */
package com.renteto.parents.api.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "rong_token".
*/
public class RongTokenDao extends AbstractDao<RongToken, Void> {

    public static final String TABLENAME = "rong_token";

    /**
     * Properties of entity RongToken.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 and 1 are the column positions that readEntity reads as offset + 0 and offset
         * + 1; the last argument is the SQL column name.
         */
        public final static Property RongToken = new Property(0, String.class, "rongToken", false, "RONG_TOKEN");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
    }


    public RongTokenDao(DaoConfig config) {
        super(config);
    }
    
    public RongTokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the keyword apart from the table name; with ifNotExists true,
        // the statement reads CREATE TABLE IF NOT EXISTS "rong_token" (...).
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"rong_token\" (" + //
                "\"RONG_TOKEN\" TEXT," + // 0: rongToken
                "\"USER_ID\" TEXT);"); // 1: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"rong_token\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RongToken entity) {
        // Bindings from the previous entity are cleared first, so a null field is left unbound and
        // stored as SQL NULL instead of reusing an old value. Bind indices are 1-based, hence 1
        // for RONG_TOKEN and 2 for USER_ID.
        stmt.clearBindings();
 
        String rongToken = entity.getRongToken();
        if (rongToken != null) {
            stmt.bindString(1, rongToken);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
    }

    /**
     * Performs the same binding as the method above, but for a raw Android SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RongToken entity) {
        stmt.clearBindings();
 
        String rongToken = entity.getRongToken();
        if (rongToken != null) {
            stmt.bindString(1, rongToken);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * offset is where this entity's columns begin in the cursor, so the same reader works when the
     * two columns are not at the start of the row; NULL columns become null fields.
     */
    @Override
    public RongToken readEntity(Cursor cursor, int offset) {
        RongToken entity = new RongToken( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // rongToken
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // userId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RongToken entity, int offset) {
        entity.setRongToken(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(RongToken entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(RongToken entity) {
        return null;
    }

    /**
     * Reports that no entity carries a key, matching getKey and readKey, which return null.
     */
    @Override
    public boolean hasKey(RongToken entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
