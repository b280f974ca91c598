/*
 * Maps BBSInterlocutionItem objects to a table of five nullable TEXT columns with no primary key,
 * for greenDAO's AbstractDao to insert, query and load. Each property's ordinal fixes its column
 * position in the CREATE statement. It is also its statement parameter minus one in bindValues and
 * its cursor column minus offset in readEntity, so those three must change together. With no key,
 * the key methods return null or false.
 */
package com.obtavel.android.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.obtavel.android.bbs.model.BBSInterlocutionItem;

/**
 * DAO for table "BBSINTERLOCUTION_ITEM", in the form greenDAO generates it.
 */
public class BBSInterlocutionItemDao extends AbstractDao<BBSInterlocutionItem, Void> {

    public static final String TABLENAME = "BBSINTERLOCUTION_ITEM";

    /**
     * Properties of entity BBSInterlocutionItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property(ordinal, type, field name, primary key flag, column name); every flag here is
         * false, so the table has no key column.
         */
        public final static Property askid = new Property(0, String.class, "askid", false, "ASKID");
        public final static Property replyImg = new Property(1, String.class, "replyImg", false, "REPLY_IMG");
        public final static Property title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property replyCount = new Property(3, String.class, "replyCount", false, "REPLY_COUNT");
        public final static Property replyContent = new Property(4, String.class, "replyContent", false, "REPLY_CONTENT");
    }

    public BBSInterlocutionItemDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used when a NewsDaoSession builds its DAOs; the session is passed to the base class.
     */
    public BBSInterlocutionItemDao(DaoConfig config, NewsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS form lets createTable run on a file that already has the table, while
        // NewsDaoMaster's OpenHelper passes false on a fresh file.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BBSINTERLOCUTION_ITEM\" (" + //
                "\"ASKID\" TEXT," + // 0: askid
                "\"REPLY_IMG\" TEXT," + // 1: replyImg
                "\"TITLE\" TEXT," + // 2: title
                "\"REPLY_COUNT\" TEXT," + // 3: replyCount
                "\"REPLY_CONTENT\" TEXT);"); // 4: replyContent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // UpgradeOpenHelper passes true, so dropping a table that was never created does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBSINTERLOCUTION_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BBSInterlocutionItem entity) {
        // Every parameter goes back to NULL first, so a field that is null here is stored as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();

        // Parameter indexes are one-based: property 0, askid, binds to 1, and replyContent,
        // property 4, binds to 5.
        String askid = entity.getAskId();
        if (askid != null) {
            stmt.bindString(1, askid);
        }

        String replyImg = entity.getImageUrl();
        if (replyImg != null) {
            stmt.bindString(2, replyImg);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String replyCount = entity.getReplyCount();
        if (replyCount != null) {
            stmt.bindString(4, replyCount);
        }

        String replyContent = entity.getReplyText();
        if (replyContent != null) {
            stmt.bindString(5, replyContent);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BBSInterlocutionItem entity) {
        // Same binding as the DatabaseStatement overload, for greenDAO's raw SQLiteStatement path;
        // the two must be kept alike.
        stmt.clearBindings();

        String askid = entity.getAskId();
        if (askid != null) {
            stmt.bindString(1, askid);
        }

        String replyImg = entity.getImageUrl();
        if (replyImg != null) {
            stmt.bindString(2, replyImg);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String replyCount = entity.getReplyCount();
        if (replyCount != null) {
            stmt.bindString(4, replyCount);
        }

        String replyContent = entity.getReplyText();
        if (replyContent != null) {
            stmt.bindString(5, replyContent);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no primary key, so there is no key to read from a row.
        return null;
    }

    @Override
    public BBSInterlocutionItem readEntity(Cursor cursor, int offset) {
        BBSInterlocutionItem entity = new BBSInterlocutionItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BBSInterlocutionItem entity, int offset) {
        // offset is the cursor column of the first property, so askid is at offset + 0 and
        // replyContent at offset + 4; null columns become null fields.
        entity.setAskId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setReplyImg(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReplyCount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReplyContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    @Override
    protected final Void updateKeyAfterInsert(BBSInterlocutionItem entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * No key can be taken from an entity, and hasKey below reports none.
     */
    @Override
    public Void getKey(BBSInterlocutionItem entity) {
        return null;
    }

    @Override
    public boolean hasKey(BBSInterlocutionItem entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
