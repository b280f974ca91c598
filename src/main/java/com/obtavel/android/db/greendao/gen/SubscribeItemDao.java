/*
 * Maps SubscribeItem entities to a 28-column table keyed by a Long id, translating between entity
 * fields and SQL values for greenDAO's AbstractDao. createTable fixes the column order, and the
 * Properties ordinals, the bindValues parameter indexes and the readEntity cursor offsets all
 * depend on that order. On insert a bindValues overload writes the fields, then
 * updateKeyAfterInsert copies the rowid SQLite assigned back into the entity; on load a readEntity
 * overload rebuilds or refreshes the entity from a cursor row. Nullable strings may be NULL in the
 * table, while the int and boolean fields map to NOT NULL integer columns.
 */
package com.obtavel.android.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.obtavel.android.renew.news.model.SubscribeItem;

/**
 * DAO for table "SUBSCRIBE_ITEM", in the form greenDAO generates it.
 */
public class SubscribeItemDao extends AbstractDao<SubscribeItem, Long> {

    /**
     * Same name as the quoted table in createTable and dropTable, which use literals, so all three
     * must change together.
     */
    public static final String TABLENAME = "SUBSCRIBE_ITEM";

    /**
     * Properties of entity SubscribeItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; it is a Long so that a null id can stand for
         * an entity not yet inserted.
         */
        public final static Property subscribeId = new Property(0, Long.class, "subscribeId", true, "SUBSCRIBE_ID");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property coverUrl = new Property(2, String.class, "coverUrl", false, "COVER_URL");
        public final static Property authorName = new Property(3, String.class, "authorName", false, "AUTHOR_NAME");
        public final static Property categoryId = new Property(4, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property categoryName = new Property(5, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property subtitle = new Property(6, String.class, "subtitle", false, "SUBTITLE");
        public final static Property icon = new Property(7, String.class, "icon", false, "ICON");
        public final static Property iconHot = new Property(8, String.class, "iconHot", false, "ICON_HOT");
        public final static Property linkUrl = new Property(9, String.class, "linkUrl", false, "LINK_URL");
        public final static Property desc = new Property(10, String.class, "desc", false, "DESC");
        public final static Property brief = new Property(11, String.class, "brief", false, "BRIEF");
        /**
         * count, hits, orderNum and position are primitive ints and subscribed is a boolean; their
         * columns are NOT NULL and they are always bound, so a fresh entity writes 0 or false,
         * never NULL.
         */
        public final static Property count = new Property(12, int.class, "count", false, "COUNT");
        public final static Property hits = new Property(13, int.class, "hits", false, "HITS");
        /**
         * Stored in an INTEGER column as 1 for true and 0 for false.
         */
        public final static Property subscribed = new Property(14, boolean.class, "subscribed", false, "SUBSCRIBED");
        public final static Property pubDate = new Property(15, String.class, "pubDate", false, "PUB_DATE");
        public final static Property remark = new Property(16, String.class, "remark", false, "REMARK");
        public final static Property orderNum = new Property(17, int.class, "orderNum", false, "ORDER_NUM");
        public final static Property detailUrl = new Property(18, String.class, "detailUrl", false, "DETAIL_URL");
        public final static Property editor = new Property(19, String.class, "editor", false, "EDITOR");
        public final static Property avatar = new Property(20, String.class, "avatar", false, "AVATAR");
        public final static Property videoUrl = new Property(21, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property website = new Property(22, String.class, "website", false, "WEBSITE");
        public final static Property extraA = new Property(23, String.class, "extraA", false, "EXTRA_A");
        public final static Property extraB = new Property(24, String.class, "extraB", false, "EXTRA_B");
        public final static Property position = new Property(25, int.class, "position", false, "POSITION");
        public final static Property extraC = new Property(26, String.class, "extraC", false, "EXTRA_C");
        /** Subscriptions are looked up by keyword: their name, kept again in its own column. */
        public final static Property keyword = new Property(27, String.class, "keyword", false, "KEYWORD");
    }

    public SubscribeItemDao(DaoConfig config) {
        super(config);
    }

    public SubscribeItemDao(DaoConfig config, NewsDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, so calling this on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns must stay in the Properties ordinal order, since bind indexes are ordinal plus
        // one and cursor offsets are ordinal plus the offset; adding a column means changing all
        // of these. SUBSCRIBE_ID as INTEGER PRIMARY KEY is SQLite's rowid alias, so a NULL id at
        // insert gets the next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"SUBSCRIBE_ITEM\" (" + //
                "\"SUBSCRIBE_ID\" INTEGER PRIMARY KEY," + // 0: subscribeId
                "\"NAME\" TEXT," + // 1: name
                "\"COVER_URL\" TEXT," + // 2: coverUrl
                "\"AUTHOR_NAME\" TEXT," + // 3: authorName
                "\"CATEGORY_ID\" TEXT," + // 4: categoryId
                "\"CATEGORY_NAME\" TEXT," + // 5: categoryName
                "\"SUBTITLE\" TEXT," + // 6: subtitle
                "\"ICON\" TEXT," + // 7: icon
                "\"ICON_HOT\" TEXT," + // 8: iconHot
                "\"LINK_URL\" TEXT," + // 9: linkUrl
                "\"DESC\" TEXT," + // 10: desc
                "\"BRIEF\" TEXT," + // 11: brief
                "\"COUNT\" INTEGER NOT NULL," + // 12: count
                "\"HITS\" INTEGER NOT NULL," + // 13: hits
                "\"SUBSCRIBED\" INTEGER NOT NULL," + // 14: subscribed
                "\"PUB_DATE\" TEXT," + // 15: pubDate
                "\"REMARK\" TEXT," + // 16: remark
                "\"ORDER_NUM\" INTEGER NOT NULL," + // 17: orderNum
                "\"DETAIL_URL\" TEXT," + // 18: detailUrl
                "\"EDITOR\" TEXT," + // 19: editor
                "\"AVATAR\" TEXT," + // 20: avatar
                "\"VIDEO_URL\" TEXT," + // 21: videoUrl
                "\"WEBSITE\" TEXT," + // 22: website
                "\"EXTRA_A\" TEXT," + // 23: extraA
                "\"EXTRA_B\" TEXT," + // 24: extraB
                "\"POSITION\" INTEGER NOT NULL," + // 25: position
                "\"EXTRA_C\" TEXT," + // 26: extraC
                "\"KEYWORD\" TEXT);"); // 27: keyword
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL reads DROP TABLE IF EXISTS, so dropping a missing table does
        // not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUBSCRIBE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubscribeItem entity) {
        // Null strings are skipped rather than bound, so clearing first stops a reused statement
        // from keeping the previous entity's values; unbound parameters are stored as NULL.
        stmt.clearBindings();

        // A null id is left unbound, so the row stores NULL in the key column and SQLite assigns
        // the rowid, which updateKeyAfterInsert then writes back to the entity.
        Long subscribeId = entity.getSubscribeId();
        if (subscribeId != null) {
            stmt.bindLong(1, subscribeId);
        }

        // Each nullable string binds at its ordinal plus one: name, ordinal 1, goes to parameter
        // 2, and brief, ordinal 11, to parameter 12.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(3, coverUrl);
        }

        String authorName = entity.getAuthorName();
        if (authorName != null) {
            stmt.bindString(4, authorName);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(5, categoryId);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(6, categoryName);
        }

        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(7, subtitle);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(8, icon);
        }

        String iconHot = entity.getIconHot();
        if (iconHot != null) {
            stmt.bindString(9, iconHot);
        }

        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(10, linkUrl);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(11, desc);
        }

        String brief = entity.getBrief();
        if (brief != null) {
            stmt.bindString(12, brief);
        }
        // The primitive fields have no null case and their columns are NOT NULL, so they are bound
        // unconditionally; count at ordinal 12 takes parameter 13.
        stmt.bindLong(13, entity.getCount());
        stmt.bindLong(14, entity.getHits());
        // true is stored as 1 and false as 0; readEntity turns any non-zero value back into true.
        stmt.bindLong(15, entity.isSubscribed() ? 1L: 0L);

        String pubDate = entity.getPubDate();
        if (pubDate != null) {
            stmt.bindString(16, pubDate);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(17, remark);
        }
        // orderNum, ordinal 17, takes parameter 18, between remark and detailUrl, exactly as in
        // the table.
        stmt.bindLong(18, entity.getOrderNum());

        String detailUrl = entity.getDetailUrl();
        if (detailUrl != null) {
            stmt.bindString(19, detailUrl);
        }

        String editor = entity.getEditor();
        if (editor != null) {
            stmt.bindString(20, editor);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(21, avatar);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(22, videoUrl);
        }

        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(23, website);
        }

        String extraA = entity.getExtraA();
        if (extraA != null) {
            stmt.bindString(24, extraA);
        }

        String extraB = entity.getExtraB();
        if (extraB != null) {
            stmt.bindString(25, extraB);
        }
        // position, ordinal 25, takes parameter 26 and is always bound, so it is 0 unless the
        // entity sets it.
        stmt.bindLong(26, entity.getPosition());

        String extraC = entity.getExtraC();
        if (extraC != null) {
            stmt.bindString(27, extraC);
        }

        // The name is bound a second time, into KEYWORD at parameter 28, so NAME and KEYWORD hold
        // the same text; a null name leaves both NULL.
        String keyword = entity.getName();
        if (keyword != null) {
            stmt.bindString(28, keyword);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubscribeItem entity) {
        // Same bindings as the DatabaseStatement overload but for Android's own statement type;
        // any change to one must be made to the other, or the two insert paths would write
        // different rows.
        stmt.clearBindings();

        Long subscribeId = entity.getSubscribeId();
        if (subscribeId != null) {
            stmt.bindLong(1, subscribeId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(3, coverUrl);
        }

        String authorName = entity.getAuthorName();
        if (authorName != null) {
            stmt.bindString(4, authorName);
        }

        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(5, categoryId);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(6, categoryName);
        }

        String subtitle = entity.getSubtitle();
        if (subtitle != null) {
            stmt.bindString(7, subtitle);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(8, icon);
        }

        String iconHot = entity.getIconHot();
        if (iconHot != null) {
            stmt.bindString(9, iconHot);
        }

        String linkUrl = entity.getLinkUrl();
        if (linkUrl != null) {
            stmt.bindString(10, linkUrl);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(11, desc);
        }

        String brief = entity.getBrief();
        if (brief != null) {
            stmt.bindString(12, brief);
        }
        stmt.bindLong(13, entity.getCount());
        stmt.bindLong(14, entity.getHits());
        // Same 1 or 0 encoding as the other overload, so either path gives rows that read back
        // alike.
        stmt.bindLong(15, entity.isSubscribed() ? 1L: 0L);

        String pubDate = entity.getPubDate();
        if (pubDate != null) {
            stmt.bindString(16, pubDate);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(17, remark);
        }
        stmt.bindLong(18, entity.getOrderNum());

        String detailUrl = entity.getDetailUrl();
        if (detailUrl != null) {
            stmt.bindString(19, detailUrl);
        }

        String editor = entity.getEditor();
        if (editor != null) {
            stmt.bindString(20, editor);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(21, avatar);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(22, videoUrl);
        }

        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(23, website);
        }

        String extraA = entity.getExtraA();
        if (extraA != null) {
            stmt.bindString(24, extraA);
        }

        String extraB = entity.getExtraB();
        if (extraB != null) {
            stmt.bindString(25, extraB);
        }
        stmt.bindLong(26, entity.getPosition());

        String extraC = entity.getExtraC();
        if (extraC != null) {
            stmt.bindString(27, extraC);
        }

        // Kept in step with the other overload: KEYWORD again takes the name, not a field of its
        // own.
        String keyword = entity.getName();
        if (keyword != null) {
            stmt.bindString(28, keyword);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row; an SQL NULL there gives a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SubscribeItem readEntity(Cursor cursor, int offset) {
        // Passes columns offset+0 to offset+26 to the constructor in ordinal order, so the
        // argument order must match that constructor; the entity's name is read from NAME at
        // offset+1. An offset above zero lets the entity be read from a row whose columns start
        // further along.
        SubscribeItem entity = new SubscribeItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // subscribeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // coverUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // authorName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // categoryId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // categoryName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // subtitle
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // icon
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // iconHot
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // linkUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // desc
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // brief
            cursor.getInt(offset + 12), // count
            cursor.getInt(offset + 13), // hits
            cursor.getShort(offset + 14) != 0, // subscribed
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // pubDate
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // remark
            cursor.getInt(offset + 17), // orderNum
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // detailUrl
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // editor
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // avatar
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // videoUrl
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // website
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // extraA
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // extraB
            cursor.getInt(offset + 25), // position
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // extraC
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SubscribeItem entity, int offset) {
        // Refreshes an existing entity in place, reading the same columns at the same offsets as
        // the constructor form.
        entity.setSubscribeId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCoverUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuthorName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCategoryId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCategoryName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSubtitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIcon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIconHot(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLinkUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDesc(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBrief(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // The NOT NULL int columns are read with getInt and no null check; the same holds for
        // hits, orderNum and position.
        entity.setCount(cursor.getInt(offset + 12));
        entity.setHits(cursor.getInt(offset + 13));
        // Any non-zero stored value reads as subscribed, so 1 gives true and 0 gives false.
        entity.setSubscribed(cursor.getShort(offset + 14) != 0);
        entity.setPubDate(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRemark(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOrderNum(cursor.getInt(offset + 17));
        entity.setDetailUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setEditor(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAvatar(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVideoUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setWebsite(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setExtraA(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setExtraB(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setPosition(cursor.getInt(offset + 25));
        entity.setExtraC(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }

    @Override
    protected final Long updateKeyAfterInsert(SubscribeItem entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity and returns it, so a later update or
        // delete of the same object finds its row.
        entity.setSubscribeId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SubscribeItem entity) {
        // A null entity gives a null key here instead of throwing.
        if(entity != null) {
            return entity.getSubscribeId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SubscribeItem entity) {
        // Unlike getKey this calls a method on the entity, so the entity must not be null; an
        // entity whose id is null reports false.
        return entity.getSubscribeId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
