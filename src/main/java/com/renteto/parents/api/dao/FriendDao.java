/*
 * Stores Friend objects in the SQLite table friend, keyed by the text ID column. DaoMaster runs
 * the static createTable and dropTable. An instance binds an entity's nine fields to statement
 * parameters 1 to 9 when writing, and reads them from cursor columns offset to offset+8.
 * Properties, the CREATE statement, both bindValues overloads and both readEntity methods share
 * one column order, so a column added or moved must change in all of them together.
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
 * DAO for table "friend".
*/
public class FriendDao extends AbstractDao<Friend, String> {

    public static final String TABLENAME = "friend";

    /**
     * Properties of entity Friend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property pairs a field name with its column name and ordinal, and the ordinal is
         * the cursor offset readEntity adds. For example, IsSelect is 6, so it is read at offset+6
         * and bound at parameter 7.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Letters = new Property(1, String.class, "letters", false, "LETTERS");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property PortraitUri = new Property(3, String.class, "portraitUri", false, "PORTRAIT_URI");
        public final static Property DisplayName = new Property(4, String.class, "displayName", false, "DISPLAY_NAME");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        public final static Property IsSelect = new Property(6, String.class, "isSelect", false, "IS_SELECT");
        public final static Property UserType = new Property(7, String.class, "userType", false, "USER_TYPE");
        public final static Property Merchant_id = new Property(8, String.class, "merchant_id", false, "MERCHANT_ID");
    }


    public FriendDao(DaoConfig config) {
        super(config);
    }
    
    public FriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column has a default value, so any field left unbound on insert becomes NULL. For
        // example, a Friend with a null phone stores NULL in PHONE and reads back as null.
        db.execSQL("CREATE TABLE " + constraint + "\"friend\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"LETTERS\" TEXT," + // 1: letters
                "\"NAME\" TEXT," + // 2: name
                "\"PORTRAIT_URI\" TEXT," + // 3: portraitUri
                "\"DISPLAY_NAME\" TEXT," + // 4: displayName
                "\"PHONE\" TEXT," + // 5: phone
                "\"IS_SELECT\" TEXT," + // 6: isSelect
                "\"USER_TYPE\" TEXT," + // 7: userType
                "\"MERCHANT_ID\" TEXT);"); // 8: merchant_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"friend\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Friend entity) {
        // Null fields are skipped rather than bound to null, so this clear is what makes them
        // NULL; without it, a reused statement would carry the previous contact's value into that
        // column.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String letters = entity.getLetters();
        if (letters != null) {
            stmt.bindString(2, letters);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            stmt.bindString(4, portraitUri);
        }
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(5, displayName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
 
        // Bound as text like every other field, so the "1" and "2" flag values from Friend are
        // stored as strings.
        String isSelect = entity.getIsSelect();
        if (isSelect != null) {
            stmt.bindString(7, isSelect);
        }
 
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(8, userType);
        }
 
        String merchant_id = entity.getMerchant_id();
        if (merchant_id != null) {
            stmt.bindString(9, merchant_id);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for the platform statement type, and both must bind
     * the same indices; otherwise a row's stored values would depend on which statement type was
     * used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Friend entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String letters = entity.getLetters();
        if (letters != null) {
            stmt.bindString(2, letters);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String portraitUri = entity.getPortraitUri();
        if (portraitUri != null) {
            stmt.bindString(4, portraitUri);
        }
 
        String displayName = entity.getDisplayName();
        if (displayName != null) {
            stmt.bindString(5, displayName);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
 
        String isSelect = entity.getIsSelect();
        if (isSelect != null) {
            stmt.bindString(7, isSelect);
        }
 
        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(8, userType);
        }
 
        String merchant_id = entity.getMerchant_id();
        if (merchant_id != null) {
            stmt.bindString(9, merchant_id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the ID column at the given offset, so a key can be taken from a cursor row
        // without building the whole Friend.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Friend readEntity(Cursor cursor, int offset) {
        // The argument order follows the nine-parameter Friend constructor exactly; because every
        // argument is a String, a swap here would compile and silently misplace fields.
        Friend entity = new Friend( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // letters
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // portraitUri
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // displayName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // isSelect
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // merchant_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Friend entity, int offset) {
        // Resets all nine fields from the row, including NULL columns to null, so an existing
        // object reloaded this way keeps nothing from its earlier state.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLetters(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPortraitUri(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDisplayName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsSelect(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMerchant_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Friend entity, long rowId) {
        // ID is a caller-set text primary key, so the key after insert is simply the entity's id,
        // and the rowid goes unused; a null id fails the NOT NULL constraint on insert.
        return entity.getId();
    }
    
    @Override
    public String getKey(Friend entity) {
        if(entity != null) {
            // A null entity yields null here rather than an exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Friend entity) {
        // Unlike getKey, this dereferences the entity directly, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
