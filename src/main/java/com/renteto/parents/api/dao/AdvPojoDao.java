/*
 * Stores AdvPojo objects in the table adv_pojo through greenDAO's AbstractDao, keyed by the String
 * id. The same column order appears in four places: the Properties ordinals 0–14, the columns of
 * createTable, the parameters 1–15 in both bindValues, and the cursor positions offset+0 to
 * offset+14 in both readEntity. A change to one must be copied to all four, or values land in the
 * wrong fields. Every column except ID is nullable TEXT, and a null field is left unbound, which
 * SQLite stores as NULL. The key is never assigned by the database, so an entity needs its id
 * before insert.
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
 * DAO for table "adv_pojo".
*/
public class AdvPojoDao extends AbstractDao<AdvPojo, String> {

    /**
     * The SQL in createTable and dropTable writes the table name literally, so changing this
     * constant alone does not rename the table.
     */
    public static final String TABLENAME = "adv_pojo";

    /**
     * Properties of entity AdvPojo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal is the cursor position readEntity adds to offset, and only Id has the flag set.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Resource_path = new Property(3, String.class, "resource_path", false, "RESOURCE_PATH");
        public final static Property Line_type = new Property(4, String.class, "line_type", false, "LINE_TYPE");
        public final static Property Data_id = new Property(5, String.class, "data_id", false, "DATA_ID");
        public final static Property Line_url = new Property(6, String.class, "line_url", false, "LINE_URL");
        public final static Property On_shelf_date = new Property(7, String.class, "on_shelf_date", false, "ON_SHELF_DATE");
        public final static Property Off_shelf_date = new Property(8, String.class, "off_shelf_date", false, "OFF_SHELF_DATE");
        public final static Property Is_shelf = new Property(9, String.class, "is_shelf", false, "IS_SHELF");
        public final static Property Modifier_id = new Property(10, String.class, "modifier_id", false, "MODIFIER_ID");
        public final static Property Data_type = new Property(11, String.class, "data_type", false, "DATA_TYPE");
        public final static Property Line_name = new Property(12, String.class, "line_name", false, "LINE_NAME");
        /**
         * Ordinals 13 and 14 are the last. A new column takes 15 and must also be added to
         * createTable, to both bindValues and to both readEntity.
         */
        public final static Property Back1 = new Property(13, String.class, "back1", false, "BACK1");
        public final static Property Back2 = new Property(14, String.class, "back2", false, "BACK2");
    }


    /**
     * With no session, the AbstractDao base works without a DaoSession.
     */
    public AdvPojoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session form is the one DaoSession uses to create this DAO.
     */
    public AdvPojoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call does nothing when the table is already there, so it can
        // run on every open; with false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so inserting an entity whose id is null is rejected by
        // SQLite, and a second row with the same id breaks the key.
        db.execSQL("CREATE TABLE " + constraint + "\"adv_pojo\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"NAME\" TEXT," + // 2: name
                "\"RESOURCE_PATH\" TEXT," + // 3: resource_path
                "\"LINE_TYPE\" TEXT," + // 4: line_type
                "\"DATA_ID\" TEXT," + // 5: data_id
                "\"LINE_URL\" TEXT," + // 6: line_url
                "\"ON_SHELF_DATE\" TEXT," + // 7: on_shelf_date
                "\"OFF_SHELF_DATE\" TEXT," + // 8: off_shelf_date
                "\"IS_SHELF\" TEXT," + // 9: is_shelf
                "\"MODIFIER_ID\" TEXT," + // 10: modifier_id
                "\"DATA_TYPE\" TEXT," + // 11: data_type
                "\"LINE_NAME\" TEXT," + // 12: line_name
                "\"BACK1\" TEXT," + // 13: back1
                "\"BACK2\" TEXT);"); // 14: back2
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"adv_pojo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdvPojo entity) {
        // Clearing first matters when the statement is reused. Without it, a field that is null
        // now would keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        // Each column at ordinal n binds to parameter n+1, because SQL parameters count from 1; id
        // is ordinal 0 and so parameter 1.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String resource_path = entity.getResource_path();
        if (resource_path != null) {
            stmt.bindString(4, resource_path);
        }
 
        String line_type = entity.getLine_type();
        if (line_type != null) {
            stmt.bindString(5, line_type);
        }
 
        String data_id = entity.getData_id();
        if (data_id != null) {
            stmt.bindString(6, data_id);
        }
 
        String line_url = entity.getLine_url();
        if (line_url != null) {
            stmt.bindString(7, line_url);
        }
 
        String on_shelf_date = entity.getOn_shelf_date();
        if (on_shelf_date != null) {
            stmt.bindString(8, on_shelf_date);
        }
 
        String off_shelf_date = entity.getOff_shelf_date();
        if (off_shelf_date != null) {
            stmt.bindString(9, off_shelf_date);
        }
 
        // IS_SHELF is stored as text like every other column; no conversion to a number or boolean
        // happens here.
        String is_shelf = entity.getIs_shelf();
        if (is_shelf != null) {
            stmt.bindString(10, is_shelf);
        }
 
        String modifier_id = entity.getModifier_id();
        if (modifier_id != null) {
            stmt.bindString(11, modifier_id);
        }
 
        String data_type = entity.getData_type();
        if (data_type != null) {
            stmt.bindString(12, data_type);
        }
 
        String line_name = entity.getLine_name();
        if (line_name != null) {
            stmt.bindString(13, line_name);
        }
 
        String back1 = entity.getBack1();
        if (back1 != null) {
            stmt.bindString(14, back1);
        }
 
        String back2 = entity.getBack2();
        if (back2 != null) {
            // Parameter 15 is the last placeholder and corresponds to BACK2, ordinal 14.
            stmt.bindString(15, back2);
        }
    }

    /**
     * This binds the same values as the DatabaseStatement form, but on the platform
     * SQLiteStatement; the two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AdvPojo entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String resource_path = entity.getResource_path();
        if (resource_path != null) {
            stmt.bindString(4, resource_path);
        }
 
        String line_type = entity.getLine_type();
        if (line_type != null) {
            stmt.bindString(5, line_type);
        }
 
        String data_id = entity.getData_id();
        if (data_id != null) {
            stmt.bindString(6, data_id);
        }
 
        String line_url = entity.getLine_url();
        if (line_url != null) {
            stmt.bindString(7, line_url);
        }
 
        String on_shelf_date = entity.getOn_shelf_date();
        if (on_shelf_date != null) {
            stmt.bindString(8, on_shelf_date);
        }
 
        String off_shelf_date = entity.getOff_shelf_date();
        if (off_shelf_date != null) {
            stmt.bindString(9, off_shelf_date);
        }
 
        String is_shelf = entity.getIs_shelf();
        if (is_shelf != null) {
            stmt.bindString(10, is_shelf);
        }
 
        String modifier_id = entity.getModifier_id();
        if (modifier_id != null) {
            stmt.bindString(11, modifier_id);
        }
 
        String data_type = entity.getData_type();
        if (data_type != null) {
            stmt.bindString(12, data_type);
        }
 
        String line_name = entity.getLine_name();
        if (line_name != null) {
            stmt.bindString(13, line_name);
        }
 
        String back1 = entity.getBack1();
        if (back1 != null) {
            stmt.bindString(14, back1);
        }
 
        String back2 = entity.getBack2();
        if (back2 != null) {
            stmt.bindString(15, back2);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the position of this table's first column in the cursor, 0 for a plain load,
        // so the key is read from offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public AdvPojo readEntity(Cursor cursor, int offset) {
        // The argument order must follow the 15-argument AdvPojo constructor, from id through
        // back2. Checking isNull first keeps an SQL NULL as a Java null.
        AdvPojo entity = new AdvPojo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // resource_path
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // line_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // data_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // line_url
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // on_shelf_date
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // off_shelf_date
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // is_shelf
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // modifier_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // data_type
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // line_name
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // back1
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // back2
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AdvPojo entity, int offset) {
        // Refills an object the caller already holds, for example on refresh, instead of building
        // a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResource_path(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLine_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setData_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLine_url(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOn_shelf_date(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOff_shelf_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIs_shelf(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setModifier_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setData_type(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLine_name(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBack1(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBack2(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    @Override
    protected final String updateKeyAfterInsert(AdvPojo entity, long rowId) {
        // rowId is ignored because the key is the entity's own text id, not SQLite's row number.
        return entity.getId();
    }
    
    @Override
    public String getKey(AdvPojo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdvPojo entity) {
        // Unlike getKey, this dereferences the entity directly, so a null entity throws
        // NullPointerException here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh calls on this DAO.
        return true;
    }
    
}
