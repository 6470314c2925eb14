/*
 * Stores Token entities as pairs of strings in the two-column token table through greenDAO, with
 * no primary key, so the key type is Void and getKey, readKey and updateKeyAfterInsert all return
 * null. The static createTable and dropTable methods issue the DDL. bindValues writes an entity's
 * two strings into statement slots 1 and 2, and both forms of readEntity read TOKEN_KEY and then
 * TOKEN_VAL from the cursor, starting at the given offset. The Properties ordinals, bind slots and
 * cursor offsets all follow that same column order.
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
 * DAO for table "token".
*/
public class TokenDao extends AbstractDao<Token, Void> {

    public static final String TABLENAME = "token";

    /**
     * Properties of entity Token.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Token_key names the entity property and TOKEN_KEY the column. The false argument marks
         * it as not a primary key, and createTable adds no constraint that makes its values
         * unique.
         */
        public final static Property Token_key = new Property(0, String.class, "token_key", false, "TOKEN_KEY");
        public final static Property Token_val = new Property(1, String.class, "token_val", false, "TOKEN_VAL");
    }


    public TokenDao(DaoConfig config) {
        super(config);
    }
    
    public TokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"token\" (" + //
                "\"TOKEN_KEY\" TEXT," + // 0: token_key
                "\"TOKEN_VAL\" TEXT);"); // 1: token_val
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, the statement becomes DROP TABLE IF EXISTS "token", which does
        // nothing when the table is absent instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"token\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Token entity) {
        // Clearing first means a null token_key or token_val leaves its slot unbound and stored as
        // NULL, rather than carrying over the previous entity's value; slots are 1-based, in
        // column order.
        stmt.clearBindings();
 
        String token_key = entity.getToken_key();
        if (token_key != null) {
            stmt.bindString(1, token_key);
        }
 
        String token_val = entity.getToken_val();
        if (token_val != null) {
            stmt.bindString(2, token_val);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Token entity) {
        stmt.clearBindings();
 
        String token_key = entity.getToken_key();
        if (token_key != null) {
            stmt.bindString(1, token_key);
        }
 
        String token_val = entity.getToken_val();
        if (token_val != null) {
            stmt.bindString(2, token_val);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Token readEntity(Cursor cursor, int offset) {
        Token entity = new Token( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // token_key
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // token_val
        );
        return entity;
    }
     
    /**
     * Fills an existing entity in place instead of allocating a new one; both setters always run,
     * so a NULL column overwrites the field with null.
     */
    @Override
    public void readEntity(Cursor cursor, Token entity, int offset) {
        entity.setToken_key(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setToken_val(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(Token entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(Token entity) {
        return null;
    }

    @Override
    public boolean hasKey(Token entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
