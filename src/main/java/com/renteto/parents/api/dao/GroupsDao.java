/*
 * Stores Groups objects as rows of the SQLite table groups through greenDAO's AbstractDao, with a
 * string ID as the key. There are eleven text columns, from ID to CREATED. createTable and
 * dropTable manage the schema. Both bindValues overloads write an entity's fields into statement
 * parameters for inserts and updates. readKey and the two readEntity methods read a cursor row
 * back into a key, a new Groups object or an existing one. Every method assumes the same column
 * order, so the Properties ordinal, the bind index minus one and the cursor offset have to agree
 * for each field.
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
 * DAO for table "groups".
*/
public class GroupsDao extends AbstractDao<Groups, String> {

    /**
     * The table name is quoted in each SQL statement below, so it is used exactly as written.
     */
    public static final String TABLENAME = "groups";

    /**
     * Properties of entity Groups.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 give each property's position in the column list; Id is the only
         * property flagged as primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Merchant_id = new Property(1, String.class, "merchant_id", false, "MERCHANT_ID");
        public final static Property Group_name = new Property(2, String.class, "group_name", false, "GROUP_NAME");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Is_usable = new Property(4, String.class, "is_usable", false, "IS_USABLE");
        public final static Property Is_delete = new Property(5, String.class, "is_delete", false, "IS_DELETE");
        public final static Property Modifier_id = new Property(6, String.class, "modifier_id", false, "MODIFIER_ID");
        public final static Property Creator_id = new Property(7, String.class, "creator_id", false, "CREATOR_ID");
        public final static Property Modified = new Property(8, String.class, "modified", false, "MODIFIED");
        public final static Property Group_avatar = new Property(9, String.class, "group_avatar", false, "GROUP_AVATAR");
        /**
         * Created is the last column, with ordinal 10. A property added after it would take
         * ordinal 11 and bind index 12.
         */
        public final static Property Created = new Property(10, String.class, "created", false, "CREATED");
    }


    public GroupsDao(DaoConfig config) {
        super(config);
    }
    
    public GroupsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: with ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "groups"
        // (...), so a second call on the same database does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is TEXT, including the flag-like and time-like ones, so this class stores
        // and returns them as strings with no conversion. Only ID is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"groups\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"MERCHANT_ID\" TEXT," + // 1: merchant_id
                "\"GROUP_NAME\" TEXT," + // 2: group_name
                "\"TYPE\" TEXT," + // 3: type
                "\"IS_USABLE\" TEXT," + // 4: is_usable
                "\"IS_DELETE\" TEXT," + // 5: is_delete
                "\"MODIFIER_ID\" TEXT," + // 6: modifier_id
                "\"CREATOR_ID\" TEXT," + // 7: creator_id
                "\"MODIFIED\" TEXT," + // 8: modified
                "\"GROUP_AVATAR\" TEXT," + // 9: group_avatar
                "\"CREATED\" TEXT);"); // 10: created
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "groups", which succeeds even when the table is
        // absent; false gives a plain DROP, which fails in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"groups\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Groups entity) {
        // Resets all eleven parameters to NULL first. A null field is skipped below, so without
        // this it would keep a value bound for the previous entity on the reused statement.
        stmt.clearBindings();
 
        // Parameters count from 1, so ordinal 0 binds to index 1. A null id leaves the NOT NULL
        // key column as NULL, and the insert fails.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String merchant_id = entity.getMerchant_id();
        if (merchant_id != null) {
            stmt.bindString(2, merchant_id);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(3, group_name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        // is_usable and is_delete are bound as text like any other field; nothing here interprets
        // their values.
        String is_usable = entity.getIs_usable();
        if (is_usable != null) {
            stmt.bindString(5, is_usable);
        }
 
        String is_delete = entity.getIs_delete();
        if (is_delete != null) {
            stmt.bindString(6, is_delete);
        }
 
        String modifier_id = entity.getModifier_id();
        if (modifier_id != null) {
            stmt.bindString(7, modifier_id);
        }
 
        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(8, creator_id);
        }
 
        String modified = entity.getModified();
        if (modified != null) {
            stmt.bindString(9, modified);
        }
 
        String group_avatar = entity.getGroup_avatar();
        if (group_avatar != null) {
            stmt.bindString(10, group_avatar);
        }
 
        // created has ordinal 10 and fills parameter 11, the last of the eleven placeholders.
        String created = entity.getCreated();
        if (created != null) {
            stmt.bindString(11, created);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Groups entity) {
        // Does the same binding for an Android SQLiteStatement; both overloads must keep identical
        // indices.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String merchant_id = entity.getMerchant_id();
        if (merchant_id != null) {
            stmt.bindString(2, merchant_id);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(3, group_name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String is_usable = entity.getIs_usable();
        if (is_usable != null) {
            stmt.bindString(5, is_usable);
        }
 
        String is_delete = entity.getIs_delete();
        if (is_delete != null) {
            stmt.bindString(6, is_delete);
        }
 
        String modifier_id = entity.getModifier_id();
        if (modifier_id != null) {
            stmt.bindString(7, modifier_id);
        }
 
        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(8, creator_id);
        }
 
        String modified = entity.getModified();
        if (modified != null) {
            stmt.bindString(9, modified);
        }
 
        String group_avatar = entity.getGroup_avatar();
        if (group_avatar != null) {
            stmt.bindString(10, group_avatar);
        }
 
        // Same index 11 as in the DatabaseStatement overload.
        String created = entity.getCreated();
        if (created != null) {
            stmt.bindString(11, created);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the ID column at the start of this entity's columns; with offset 0 that is
        // cursor column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Groups readEntity(Cursor cursor, int offset) {
        // Builds a new object from eleven consecutive columns, passed in constructor order, with
        // each SQL NULL mapped to null. Example: with offset 2, group_avatar comes from column 11
        // and created from column 12.
        Groups entity = new Groups( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // merchant_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // group_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // is_usable
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // is_delete
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // modifier_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // creator_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // modified
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // group_avatar
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // created
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Groups entity, int offset) {
        // Updates an existing instance in place and sets every field, so a NULL column overwrites
        // any previous value with null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMerchant_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIs_usable(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIs_delete(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModifier_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreator_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModified(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGroup_avatar(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreated(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Groups entity, long rowId) {
        // The string ID supplied by the caller is the key, so the SQLite rowId passed in is not
        // used.
        return entity.getId();
    }
    
    @Override
    public String getKey(Groups entity) {
        // Returns null for a null entity instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Groups entity) {
        // Dereferences the entity without a null check, so a null entity throws. An entity whose
        // id is null reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks Groups as changeable through its setters, which the in-place readEntity above
        // relies on.
        return true;
    }
    
}
