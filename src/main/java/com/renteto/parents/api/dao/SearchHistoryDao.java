/*
 * Maps SearchHistory objects to rows of the search_history table for greenDAO. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based bind indices and the cursor offsets all
 * follow the same order: id, condition, createdTime, loginFlag, owner, type. A column that is
 * added or moved must change in each of these places. The key is the string id the caller
 * supplies, not an SQLite row id.
 */
package com.renteto.parents.api.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "search_history".
*/
public class SearchHistoryDao extends AbstractDao<SearchHistory, String> {

    public static final String TABLENAME = "search_history";

    /**
     * Properties of entity SearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property with the primary-key flag (the fourth argument, true).
         * QueryBuilder conditions can refer to the columns through these constants, for example
         * ordering by CreatedTime.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Condition = new Property(1, String.class, "condition", false, "CONDITION");
        public final static Property CreatedTime = new Property(2, long.class, "createdTime", false, "CREATED_TIME");
        public final static Property LoginFlag = new Property(3, int.class, "loginFlag", false, "LOGIN_FLAG");
        public final static Property Owner = new Property(4, String.class, "owner", false, "OWNER");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
    }


    public SearchHistoryDao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // again on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"search_history\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"CONDITION\" TEXT," + // 1: condition
                "\"CREATED_TIME\" INTEGER NOT NULL," + // 2: createdTime
                "\"LOGIN_FLAG\" INTEGER NOT NULL," + // 3: loginFlag
                "\"OWNER\" TEXT," + // 4: owner
                "\"TYPE\" INTEGER NOT NULL);"); // 5: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"search_history\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistory entity) {
        // clearBindings first resets every parameter to NULL. A null condition or owner, which is
        // skipped below, is therefore stored as NULL and does not keep the previous entity's value
        // on a reused statement. A null id still cannot be saved, because ID is NOT NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String condition = entity.getCondition();
        if (condition != null) {
            stmt.bindString(2, condition);
        }
        // The primitive fields are always bound because their columns are NOT NULL; a
        // SearchHistory whose fields were never set stores 0 in them.
        stmt.bindLong(3, entity.getCreatedTime());
        stmt.bindLong(4, entity.getLoginFlag());
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(5, owner);
        }
        stmt.bindLong(6, entity.getType());
    }

    /**
     * Same bindings as the DatabaseStatement overload above, for a plain Android SQLiteStatement;
     * the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistory entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String condition = entity.getCondition();
        if (condition != null) {
            stmt.bindString(2, condition);
        }
        stmt.bindLong(3, entity.getCreatedTime());
        stmt.bindLong(4, entity.getLoginFlag());
 
        String owner = entity.getOwner();
        if (owner != null) {
            stmt.bindString(5, owner);
        }
        stmt.bindLong(6, entity.getType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's first column sits, and the key is always
        // at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SearchHistory readEntity(Cursor cursor, int offset) {
        // Only the TEXT columns are checked for NULL; the INTEGER ones are NOT NULL. For example,
        // with offset 3 the id is read from column 3 and the type from column 8.
        SearchHistory entity = new SearchHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // condition
            cursor.getLong(offset + 2), // createdTime
            cursor.getInt(offset + 3), // loginFlag
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // owner
            cursor.getInt(offset + 5) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchHistory entity, int offset) {
        // Fills an existing object in place, using the same column mapping as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCondition(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreatedTime(cursor.getLong(offset + 2));
        entity.setLoginFlag(cursor.getInt(offset + 3));
        entity.setOwner(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final String updateKeyAfterInsert(SearchHistory entity, long rowId) {
        // The key is the caller's string, so the SQLite rowId is ignored and the id already on the
        // entity is returned.
        return entity.getId();
    }
    
    @Override
    public String getKey(SearchHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistory entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and insertOrReplace rewrite an existing row.
        return true;
    }
    
}
