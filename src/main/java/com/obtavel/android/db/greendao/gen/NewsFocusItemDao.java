/*
 * Maps NewsFocusItem objects to a one-column SQLite table whose only column, FOCUS_ID, is a text
 * primary key, so each row is nothing but its key. The static createTable and dropTable calls
 * manage the table. The greenDAO base class drives the instance methods: bindValues fills
 * statements, readKey and both readEntity overloads turn cursor rows into entities, and the key
 * methods read focusId. Entities that pass through attachEntity receive the session given to the
 * two-argument constructor.
 */
package com.obtavel.android.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.obtavel.android.renew.news.model.NewsFocusItem;

/**
 * DAO for table "TOP_ARTICLE_FOCUS", in the form greenDAO generates it.
 */
public class NewsFocusItemDao extends AbstractDao<NewsFocusItem, String> {

    public static final String TABLENAME = "TOP_ARTICLE_FOCUS";

    /**
     * Properties of entity NewsFocusItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor column read back and, plus one, the statement parameter
         * bound. The true flag marks it as the primary key, which is why every key method below
         * reads focusId.
         */
        public final static Property focusId = new Property(0, String.class, "focusId", true, "FOCUS_ID");
    }

    /**
     * Only the two-argument constructor sets this. With the one-argument constructor it stays
     * null, and attachEntity then hands null to each entity.
     */
    private NewsDaoSession daoSession;

    public NewsFocusItemDao(DaoConfig config) {
        super(config);
    }

    public NewsFocusItemDao(DaoConfig config, NewsDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is empty when ifNotExists is false, so creating a table that already exists
        // makes SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TOP_ARTICLE_FOCUS\" (" + //
                "\"FOCUS_ID\" TEXT PRIMARY KEY NOT NULL);"); // 0: focusId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOP_ARTICLE_FOCUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsFocusItem entity) {
        // Clearing first keeps a key bound for an earlier entity on a reused statement from
        // carrying over when this entity's focusId is null. A parameter left unbound is NULL,
        // which the NOT NULL key column rejects.
        stmt.clearBindings();

        String focusId = entity.getFocusId();
        if (focusId != null) {
            stmt.bindString(1, focusId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsFocusItem entity) {
        // Same binding as the DatabaseStatement overload above; the two must stay identical.
        stmt.clearBindings();

        String focusId = entity.getFocusId();
        if (focusId != null) {
            stmt.bindString(1, focusId);
        }
    }

    @Override
    protected final void attachEntity(NewsFocusItem entity) {
        super.attachEntity(entity);
        entity.attachSession(daoSession);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a row where this table's columns do not start at
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public NewsFocusItem readEntity(Cursor cursor, int offset) {
        NewsFocusItem entity = new NewsFocusItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // focusId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewsFocusItem entity, int offset) {
        entity.setFocusId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    @Override
    protected final String updateKeyAfterInsert(NewsFocusItem entity, long rowId) {
        // The row id is ignored because the key is the text focusId, which the entity already
        // carries before the insert.
        return entity.getFocusId();
    }

    @Override
    public String getKey(NewsFocusItem entity) {
        if(entity != null) {
            return entity.getFocusId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsFocusItem entity) {
        // Expects a non-null entity, unlike getKey above.
        return entity.getFocusId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
