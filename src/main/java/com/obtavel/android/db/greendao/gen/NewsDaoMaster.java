package com.obtavel.android.db.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1), in the form greenDAO generates it: knows all DAOs of the
 * cache databases (article, video, subscribe, refresh tips and bbs q&amp;a files each hold these
 * tables).
 */
public class NewsDaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        BBSInterlocutionItemDao.createTable(db, ifNotExists);
        NewsFocusItemDao.createTable(db, ifNotExists);
        NewsImgDao.createTable(db, ifNotExists);
        NewsItemDao.createTable(db, ifNotExists);
        RefreshTipsItemDao.createTable(db, ifNotExists);
        SubscribeItemDao.createTable(db, ifNotExists);
        VideoNewsTagsDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BBSInterlocutionItemDao.dropTable(db, ifExists);
        NewsFocusItemDao.dropTable(db, ifExists);
        NewsImgDao.dropTable(db, ifExists);
        NewsItemDao.dropTable(db, ifExists);
        RefreshTipsItemDao.dropTable(db, ifExists);
        SubscribeItemDao.dropTable(db, ifExists);
        VideoNewsTagsDao.dropTable(db, ifExists);
    }

    public NewsDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public NewsDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BBSInterlocutionItemDao.class);
        registerDaoClass(NewsFocusItemDao.class);
        registerDaoClass(NewsImgDao.class);
        registerDaoClass(NewsItemDao.class);
        registerDaoClass(RefreshTipsItemDao.class);
        registerDaoClass(SubscribeItemDao.class);
        registerDaoClass(VideoNewsTagsDao.class);
    }

    public NewsDaoSession newSession() {
        return new NewsDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public NewsDaoSession newSession(IdentityScopeType type) {
        return new NewsDaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /**
     * The helper the caches open their files with. The tables only cache what the server sends,
     * so an upgrade drops them and creates them anew.
     */
    public static class UpgradeOpenHelper extends OpenHelper {
        public UpgradeOpenHelper(Context context, String name) {
            super(context, name);
        }

        public UpgradeOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
