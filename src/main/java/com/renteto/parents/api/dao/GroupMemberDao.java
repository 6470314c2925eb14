/*
 * Stores GroupMember objects as rows of the SQLite table group_member through greenDAO's
 * AbstractDao base class, with a string ID as the key. createTable and dropTable manage the
 * schema. The two bindValues overloads copy an entity's eight string fields into a prepared
 * statement for writes. readKey and the two readEntity methods turn a cursor row back into a key
 * or an entity. Every method relies on one fixed column order, ID first and STUDENTS eighth: a
 * column's ordinal, its bind index minus one and its cursor offset from the row start must stay
 * equal everywhere.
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
 * DAO for table "group_member".
*/
public class GroupMemberDao extends AbstractDao<GroupMember, String> {

    public static final String TABLENAME = "group_member";

    /**
     * Properties of entity GroupMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, entity property name, primary-key flag
         * and column name. Only Id is flagged as the key, and ordinals 0 to 7 follow the column
         * order used by createTable, bindValues and readEntity.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Group_id = new Property(1, String.class, "group_id", false, "GROUP_ID");
        public final static Property User_id = new Property(2, String.class, "user_id", false, "USER_ID");
        public final static Property User_name = new Property(3, String.class, "user_name", false, "USER_NAME");
        public final static Property User_avatar = new Property(4, String.class, "user_avatar", false, "USER_AVATAR");
        public final static Property User_type = new Property(5, String.class, "user_type", false, "USER_TYPE");
        public final static Property Duty_type = new Property(6, String.class, "duty_type", false, "DUTY_TYPE");
        public final static Property Students = new Property(7, String.class, "students", false, "STUDENTS");
    }


    public GroupMemberDao(DaoConfig config) {
        super(config);
    }
    
    public GroupMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "group_member", so
        // calling it when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is the only NOT NULL column, so any of the other seven fields may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"group_member\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"GROUP_ID\" TEXT," + // 1: group_id
                "\"USER_ID\" TEXT," + // 2: user_id
                "\"USER_NAME\" TEXT," + // 3: user_name
                "\"USER_AVATAR\" TEXT," + // 4: user_avatar
                "\"USER_TYPE\" TEXT," + // 5: user_type
                "\"DUTY_TYPE\" TEXT," + // 6: duty_type
                "\"STUDENTS\" TEXT);"); // 7: students
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this is DROP TABLE "group_member", which fails if the table is
        // absent; true adds IF EXISTS so a missing table is tolerated.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"group_member\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMember entity) {
        // Clearing first resets every parameter to NULL. A field skipped below because it is null
        // is then written as NULL, not as a value left over from an earlier entity on the same
        // reused statement.
        stmt.clearBindings();
 
        // Bind indices are 1-based, one more than the column ordinal. A null id leaves parameter 1
        // as NULL, which the NOT NULL primary key column rejects.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(2, group_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(4, user_name);
        }
 
        String user_avatar = entity.getUser_avatar();
        if (user_avatar != null) {
            stmt.bindString(5, user_avatar);
        }
 
        String user_type = entity.getUser_type();
        if (user_type != null) {
            stmt.bindString(6, user_type);
        }
 
        String duty_type = entity.getDuty_type();
        if (duty_type != null) {
            stmt.bindString(7, duty_type);
        }
 
        // students has ordinal 7, so it fills the eighth and last parameter.
        String students = entity.getStudents();
        if (students != null) {
            stmt.bindString(8, students);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMember entity) {
        // Binds the same fields for a plain Android SQLiteStatement; a column change has to be
        // made in both overloads.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String group_id = entity.getGroup_id();
        if (group_id != null) {
            stmt.bindString(2, group_id);
        }
 
        String user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindString(3, user_id);
        }
 
        String user_name = entity.getUser_name();
        if (user_name != null) {
            stmt.bindString(4, user_name);
        }
 
        String user_avatar = entity.getUser_avatar();
        if (user_avatar != null) {
            stmt.bindString(5, user_avatar);
        }
 
        String user_type = entity.getUser_type();
        if (user_type != null) {
            stmt.bindString(6, user_type);
        }
 
        String duty_type = entity.getDuty_type();
        if (duty_type != null) {
            stmt.bindString(7, duty_type);
        }
 
        String students = entity.getStudents();
        if (students != null) {
            stmt.bindString(8, students);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index where this entity's columns begin, and ID is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public GroupMember readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor order, which matches the column order. Each isNull
        // check turns a SQL NULL into a Java null. Example: if this entity's columns start at
        // cursor index 4, students is read from column 11.
        GroupMember entity = new GroupMember( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // group_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // user_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // user_avatar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // user_type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // duty_type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // students
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupMember entity, int offset) {
        // Overwrites every field of the existing object, so a NULL column clears the matching
        // field instead of leaving its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroup_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUser_avatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDuty_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStudents(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(GroupMember entity, long rowId) {
        // The key is the text ID set by the caller, not SQLite's rowid, so rowId is ignored and
        // the id is returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(GroupMember entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupMember entity) {
        // Unlike getKey, this does not check the entity for null and throws a NullPointerException
        // on it; a null id gives false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks GroupMember as changeable through its setters, which the in-place readEntity
        // needs.
        return true;
    }
    
}
