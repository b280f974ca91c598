/*
 * Maps NewsTag entities to a table with an auto-assigned _id key, a news key column and a tag
 * value, and adds a cached query for all tags with one news key. Inserts go through the bindValues
 * overloads, after which updateKeyAfterInsert copies the new rowid into the entity. Rows are read
 * back by readEntity, and each entity the DAO attaches also gets the session this DAO was built
 * with. findByNewsKey builds its query once and lets each thread run its own copy.
 */
package com.obtavel.android.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import com.obtavel.android.renew.news.model.NewsTag;

/**
 * DAO for table "VIDEO_NEWS_TAGS", in the form greenDAO generates it.
 * The parsers store the article's detail URL, the key the tags are looked up by, in tagName.
 */
public class VideoNewsTagsDao extends AbstractDao<NewsTag, Long> {

    public static final String TABLENAME = "VIDEO_NEWS_TAGS";

    /**
     * Properties of entity NewsTag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is _id, INTEGER PRIMARY KEY, so SQLite assigns it when tagId is null at
         * insert.
         */
        public final static Property tagId = new Property(0, Long.class, "tagId", true, "_id");
        public final static Property newsKey = new Property(1, String.class, "newsKey", false, "NEWS_KEY");
        public final static Property tagValue = new Property(2, String.class, "tagValue", false, "TAG_VALUE");
    }

    /**
     * Set only by the two-argument constructor; after the one-argument constructor it stays null
     * and attachEntity passes null to the entity.
     */
    private NewsDaoSession daoSession;

    /**
     * Built on the first findByNewsKey call and reused by every later call.
     */
    private Query<NewsTag> findByNewsKey_Query;

    public VideoNewsTagsDao(DaoConfig config) {
        super(config);
    }

    public VideoNewsTagsDao(DaoConfig config, NewsDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_NEWS_TAGS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: tagId
                "\"NEWS_KEY\" TEXT," + // 1: newsKey
                "\"TAG_VALUE\" TEXT);"); // 2: tagValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_NEWS_TAGS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsTag entity) {
        // Null fields are skipped rather than bound, so clearing first stops a reused statement
        // from keeping the previous entity's values.
        stmt.clearBindings();

        Long tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindLong(1, tagId);
        }

        // Bound to parameter 2, the NEWS_KEY column that findByNewsKey filters on.
        String newsKey = entity.getTagName();
        if (newsKey != null) {
            stmt.bindString(2, newsKey);
        }

        String tagValue = entity.getTagValue();
        if (tagValue != null) {
            stmt.bindString(3, tagValue);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsTag entity) {
        // Same bindings as the DatabaseStatement overload for Android's own statement type; the
        // two must stay in step.
        stmt.clearBindings();

        Long tagId = entity.getTagId();
        if (tagId != null) {
            stmt.bindLong(1, tagId);
        }

        String newsKey = entity.getTagName();
        if (newsKey != null) {
            stmt.bindString(2, newsKey);
        }

        String tagValue = entity.getTagValue();
        if (tagValue != null) {
            stmt.bindString(3, tagValue);
        }
    }

    @Override
    protected final void attachEntity(NewsTag entity) {
        // The base class attaches first; then the entity receives the session held by this DAO.
        super.attachEntity(entity);
        entity.attachSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row; an SQL NULL there gives a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewsTag readEntity(Cursor cursor, int offset) {
        // Columns offset+0 to offset+2 go to the constructor in ordinal order; the NEWS_KEY value
        // becomes the entity's tag name.
        NewsTag entity = new NewsTag( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // tagId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // newsKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // tagValue
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewsTag entity, int offset) {
        entity.setTagId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTagName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTagValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(NewsTag entity, long rowId) {
        // Writes the rowid SQLite assigned into tagId so the entity and its row share a key.
        entity.setTagId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewsTag entity) {
        if(entity != null) {
            return entity.getTagId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsTag entity) {
        // The entity must not be null here, unlike in getKey.
        return entity.getTagId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** The tags of the article whose detail URL is newsKey. */
    public List<NewsTag> findByNewsKey(String newsKey) {
        // The lock only guards building the shared query, so concurrent first calls build it once.
        synchronized (this) {
            if (findByNewsKey_Query == null) {
                QueryBuilder<NewsTag> queryBuilder = queryBuilder();
                // eq(null) is a placeholder that creates parameter 0, which setParameter fills
                // with the real key on each call.
                queryBuilder.where(Properties.newsKey.eq(null));
                findByNewsKey_Query = queryBuilder.build();
            }
        }
        // forCurrentThread gives a copy owned by the calling thread, so setting its parameter does
        // not disturb another thread running the same query.
        Query<NewsTag> query = findByNewsKey_Query.forCurrentThread();
        query.setParameter(0, newsKey);
        // A key with no matching rows gives an empty list.
        return query.list();
    }

}
