/*
 * Maps RefreshTipsItem entities to rows of a three-column text table that has no primary key, for
 * greenDAO's AbstractDao to insert and load. createTable and dropTable manage the table. The
 * bindValues overloads write an entity's fields into an insert statement by 1-based parameter
 * index, and the readEntity overloads read them back from a cursor row starting at a column
 * offset. Every key method returns null or false, so rows carry no identity the DAO could look up
 * by key.
 */
package com.obtavel.android.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.obtavel.android.renew.news.model.RefreshTipsItem;

/**
 * DAO for table "REFRESH_TIPS_ITEM", in the form greenDAO generates it.
 * The date a tip was fetched on is kept in the entity's tipsTime.
 */
public class RefreshTipsItemDao extends AbstractDao<RefreshTipsItem, Void> {

    /**
     * Same name as the quoted table in createTable and dropTable, which build their SQL from
     * literals, so all three must change together.
     */
    public static final String TABLENAME = "REFRESH_TIPS_ITEM";

    /**
     * Properties of entity RefreshTipsItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 follow the column order in createTable and are the offsets readEntity
         * adds; each bind index is the ordinal plus one, so requestDate at ordinal 2 binds at
         * parameter 3.
         */
        public final static Property tipsTitle = new Property(0, String.class, "tipsTitle", false, "TIPS_TITLE");
        public final static Property tipsText = new Property(1, String.class, "tipsText", false, "TIPS_TEXT");
        public final static Property requestDate = new Property(2, String.class, "requestDate", false, "REQUEST_DATE");
    }

    public RefreshTipsItemDao(DaoConfig config) {
        super(config);
    }

    public RefreshTipsItemDao(DaoConfig config, NewsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so calling this on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REFRESH_TIPS_ITEM\" (" + //
                "\"TIPS_TITLE\" TEXT," + // 0: tipsTitle
                "\"TIPS_TEXT\" TEXT," + // 1: tipsText
                "\"REQUEST_DATE\" TEXT);"); // 2: requestDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REFRESH_TIPS_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RefreshTipsItem entity) {
        // Null fields are skipped rather than bound, so clearing first stops a reused statement
        // from keeping the previous entity's value; a parameter left unbound is stored as NULL.
        stmt.clearBindings();

        String tipsTitle = entity.getTipsTitle();
        if (tipsTitle != null) {
            stmt.bindString(1, tipsTitle);
        }

        String tipsText = entity.getTipsText();
        if (tipsText != null) {
            stmt.bindString(2, tipsText);
        }

        String requestDate = entity.getTipsTime();
        if (requestDate != null) {
            stmt.bindString(3, requestDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RefreshTipsItem entity) {
        // Same bindings as the DatabaseStatement overload but for Android's own statement type; a
        // change to one must be made to the other.
        stmt.clearBindings();

        String tipsTitle = entity.getTipsTitle();
        if (tipsTitle != null) {
            stmt.bindString(1, tipsTitle);
        }

        String tipsText = entity.getTipsText();
        if (tipsText != null) {
            stmt.bindString(2, tipsText);
        }

        String requestDate = entity.getTipsTime();
        if (requestDate != null) {
            stmt.bindString(3, requestDate);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read and every row gives null.
        return null;
    }

    @Override
    public RefreshTipsItem readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, and an SQL NULL stays a Java null
        // instead of being read as a string.
        RefreshTipsItem entity = new RefreshTipsItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tipsTitle
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tipsText
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // requestDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RefreshTipsItem entity, int offset) {
        // Fills an existing entity in place, reading the same columns at the same offsets as the
        // constructor form above.
        entity.setTipsTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTipsText(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTipsTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /**
     * The rowId SQLite assigns is dropped because the entity has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(RefreshTipsItem entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(RefreshTipsItem entity) {
        return null;
    }

    @Override
    public boolean hasKey(RefreshTipsItem entity) {
        // False for every entity, matching getKey, which has no key to return.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
