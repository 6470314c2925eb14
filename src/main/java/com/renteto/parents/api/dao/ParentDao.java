/*
 * Stores Parent objects as rows of the SQLite table parent through greenDAO's AbstractDao, with a
 * string ID as the key. There are fourteen text columns, from ID to WEIXIN_OPENID. createTable and
 * dropTable create or remove the table. The two bindValues overloads copy entity fields into
 * statement parameters for writes. readKey and the two readEntity methods read a cursor row back
 * into a key or an entity. All of these share one column order, also recorded in Properties, so
 * each field's ordinal, its bind index minus one and its cursor offset must stay equal.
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
 * DAO for table "parent".
*/
public class ParentDao extends AbstractDao<Parent, String> {

    /**
     * The table name is quoted as "parent" in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "parent";

    /**
     * Properties of entity Parent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * There are fourteen properties with ordinals 0 to 13 in column order; only Id has the
         * primary-key flag set.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property Avatar = new Property(5, String.class, "avatar", false, "AVATAR");
        public final static Property Sex = new Property(6, String.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(7, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Address = new Property(8, String.class, "address", false, "ADDRESS");
        public final static Property Industry = new Property(9, String.class, "industry", false, "INDUSTRY");
        /**
         * Token, Pay_password and the two openid properties are plain TEXT columns like the rest;
         * this class stores and reads back whatever strings the entity holds.
         */
        public final static Property Token = new Property(10, String.class, "token", false, "TOKEN");
        public final static Property Pay_password = new Property(11, String.class, "pay_password", false, "PAY_PASSWORD");
        public final static Property Qq_openid = new Property(12, String.class, "qq_openid", false, "QQ_OPENID");
        public final static Property Weixin_openid = new Property(13, String.class, "weixin_openid", false, "WEIXIN_OPENID");
    }


    public ParentDao(DaoConfig config) {
        super(config);
    }
    
    public ParentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS "parent", so the call
        // does nothing on a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL. The other thirteen columns are nullable TEXT, so any of
        // those fields may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"parent\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"USERNAME\" TEXT," + // 1: username
                "\"NAME\" TEXT," + // 2: name
                "\"NICKNAME\" TEXT," + // 3: nickname
                "\"PHONE\" TEXT," + // 4: phone
                "\"AVATAR\" TEXT," + // 5: avatar
                "\"SEX\" TEXT," + // 6: sex
                "\"BIRTHDAY\" TEXT," + // 7: birthday
                "\"ADDRESS\" TEXT," + // 8: address
                "\"INDUSTRY\" TEXT," + // 9: industry
                "\"TOKEN\" TEXT," + // 10: token
                "\"PAY_PASSWORD\" TEXT," + // 11: pay_password
                "\"QQ_OPENID\" TEXT," + // 12: qq_openid
                "\"WEIXIN_OPENID\" TEXT);"); // 13: weixin_openid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the result is DROP TABLE IF EXISTS "parent", which does not fail when
        // the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"parent\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Parent entity) {
        // Clearing resets all fourteen parameters to NULL. A field skipped because it is null is
        // then stored as NULL, not as a value left from the previous entity on a reused statement.
        stmt.clearBindings();
 
        // Bind index = ordinal + 1. A null id leaves parameter 1 as NULL, which the NOT NULL key
        // column rejects.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(8, birthday);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }
 
        String industry = entity.getIndustry();
        if (industry != null) {
            stmt.bindString(10, industry);
        }
 
        // token has ordinal 10 and so binds to parameter 11.
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(11, token);
        }
 
        String pay_password = entity.getPay_password();
        if (pay_password != null) {
            stmt.bindString(12, pay_password);
        }
 
        String qq_openid = entity.getQq_openid();
        if (qq_openid != null) {
            stmt.bindString(13, qq_openid);
        }
 
        // weixin_openid has ordinal 13 and fills parameter 14, the last placeholder.
        String weixin_openid = entity.getWeixin_openid();
        if (weixin_openid != null) {
            stmt.bindString(14, weixin_openid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Parent entity) {
        // Does the same binding for an Android SQLiteStatement; any column change must be repeated
        // in both overloads with the same indices.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(5, phone);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(6, avatar);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }
 
        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(8, birthday);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(9, address);
        }
 
        String industry = entity.getIndustry();
        if (industry != null) {
            stmt.bindString(10, industry);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(11, token);
        }
 
        String pay_password = entity.getPay_password();
        if (pay_password != null) {
            stmt.bindString(12, pay_password);
        }
 
        String qq_openid = entity.getQq_openid();
        if (qq_openid != null) {
            stmt.bindString(13, qq_openid);
        }
 
        // Parameter 14 again, matching the DatabaseStatement overload.
        String weixin_openid = entity.getWeixin_openid();
        if (weixin_openid != null) {
            stmt.bindString(14, weixin_openid);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, which holds ID; with offset 0
        // the key is read from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Parent readEntity(Cursor cursor, int offset) {
        // Reads fourteen consecutive columns into the constructor by position, with each isNull
        // check giving null for a SQL NULL. Example: with offset 5, token comes from column 15 and
        // weixin_openid from column 18.
        Parent entity = new Parent( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // phone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // avatar
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // birthday
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // address
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // industry
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // token
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // pay_password
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // qq_openid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // weixin_openid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Parent entity, int offset) {
        // Refills an existing Parent in place. Every setter is called, so a NULL column clears the
        // matching field, including token and pay_password.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPhone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAvatar(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBirthday(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIndustry(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setToken(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPay_password(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setQq_openid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWeixin_openid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Parent entity, long rowId) {
        // The key is the caller's string id, not the SQLite rowid, so rowId is ignored.
        return entity.getId();
    }
    
    @Override
    public String getKey(Parent entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Parent entity) {
        // Calls getId directly, so a null entity throws a NullPointerException; a Parent with a
        // null id gives false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks Parent as changeable through its setters, as the in-place readEntity requires.
        return true;
    }
    
}
