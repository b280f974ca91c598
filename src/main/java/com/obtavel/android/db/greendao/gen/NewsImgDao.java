/*
 * Maps NewsImg objects to the NEWS_IMG table, keyed by an integer _id, with a NEWS_KEY text column
 * that holds the entity's imgUrl and an IMG_ALT text column. Writes go through bindValues and
 * reads through the readEntity overloads. updateKeyAfterInsert copies the row id SQLite assigns
 * back into the entity. findByKey lists the rows whose NEWS_KEY equals a given string; it builds
 * its query once under the DAO's lock and reuses it for every later call.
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

import com.obtavel.android.renew.news.model.NewsImg;

/**
 * DAO for table "NEWS_IMG", in the form greenDAO generates it.
 * The parsers store the article's detail URL, the key the images are looked up by, in imgUrl.
 */
public class NewsImgDao extends AbstractDao<NewsImg, Long> {

    public static final String TABLENAME = "NEWS_IMG";

    /**
     * Properties of entity NewsImg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The property is named newsKey, but bindValues and readEntity fill it from and into the
         * entity's imgUrl. Queries built on it therefore compare against imgUrl values.
         */
        public final static Property newsKey = new Property(1, String.class, "newsKey", false, "NEWS_KEY");
        public final static Property imgAlt = new Property(2, String.class, "imgAlt", false, "IMG_ALT");
    }

    private NewsDaoSession daoSession;

    /**
     * Built on the first findByKey call and kept for the DAO's lifetime; only its creation is
     * guarded by this DAO's monitor.
     */
    private Query<NewsImg> findByKey_Query;

    public NewsImgDao(DaoConfig config) {
        super(config);
    }

    public NewsImgDao(DaoConfig config, NewsDaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column is SQLite's alias for the row id, so a row inserted with
        // _id unbound gets a fresh id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_IMG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"NEWS_KEY\" TEXT," + // 1: newsKey
                "\"IMG_ALT\" TEXT);"); // 2: imgAlt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_IMG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsImg entity) {
        // Clearing first stops a value bound for an earlier entity from staying on a reused
        // statement when this entity's field is null.
        stmt.clearBindings();

        // A null id leaves parameter 1 unbound so SQLite assigns the id; a set id is written as
        // given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // The local is named after the column, but it carries imgUrl into NEWS_KEY at parameter 2.
        String newsKey = entity.getImgUrl();
        if (newsKey != null) {
            stmt.bindString(2, newsKey);
        }

        String imgAlt = entity.getImgAlt();
        if (imgAlt != null) {
            stmt.bindString(3, imgAlt);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsImg entity) {
        // Mirrors the DatabaseStatement overload above. Parameter n holds property ordinal n - 1,
        // so the two methods and the Properties ordinals must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String newsKey = entity.getImgUrl();
        if (newsKey != null) {
            stmt.bindString(2, newsKey);
        }

        String imgAlt = entity.getImgAlt();
        if (imgAlt != null) {
            stmt.bindString(3, imgAlt);
        }
    }

    @Override
    protected final void attachEntity(NewsImg entity) {
        super.attachEntity(entity);
        // Runs the base hook first, then gives the entity this DAO's session, which is null when
        // the one-argument constructor was used.
        entity.attachSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewsImg readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 2 and must match the order of the NewsImg
        // constructor's parameters. Each column that is NULL becomes null rather than 0 or an
        // empty string.
        NewsImg entity = new NewsImg( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // newsKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // imgAlt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewsImg entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Column 1, NEWS_KEY, goes back into imgUrl, the field bindValues read it from.
        entity.setImgUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgAlt(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(NewsImg entity, long rowId) {
        // Example: inserting an image with a null id that SQLite stores as row 12 sets the
        // entity's id to 12 and returns 12. The base class then uses that value as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewsImg entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsImg entity) {
        // The base class's save() inserts when this is false and updates when it is true. Expects
        // a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** The images of the article whose detail URL is newsKey. */
    public List<NewsImg> findByKey(String newsKey) {
        // The lock covers only the null check and build, so two threads making their first call at
        // once still create the query a single time.
        synchronized (this) {
            if (findByKey_Query == null) {
                QueryBuilder<NewsImg> queryBuilder = queryBuilder();
                // eq(null) only reserves the placeholder in the where clause; setParameter
                // supplies its real value on each call.
                queryBuilder.where(Properties.newsKey.eq(null));
                findByKey_Query = queryBuilder.build();
            }
        }
        // forCurrentThread hands back a query instance owned by the calling thread, so setting its
        // parameter does not disturb other threads running findByKey at the same time.
        Query<NewsImg> query = findByKey_Query.forCurrentThread();
        // Index 0 is the only placeholder, the one from the where clause. A null newsKey turns
        // into NEWS_KEY = NULL in SQL, which matches no row, so the list comes back empty.
        query.setParameter(0, newsKey);
        return query.list();
    }

}
