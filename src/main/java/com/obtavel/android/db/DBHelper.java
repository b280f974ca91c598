/*
 * Defines the SQLite schema for a local database of favorites, saved forum and article entries, a
 * comparison list and offline articles, and moves older schemas forward. Subclasses pass the file
 * name and version through the constructor; SQLiteOpenHelper then calls onCreate for a new file or
 * onUpgrade when the stored version is lower. onUpgrade runs version-gated blocks in ascending
 * order, so one call from an old version applies every later step in turn, and the pre-7 path
 * reuses onCreate. Every statement passes through the same instanceof check, whose else branch
 * runs for any non-null db and hands the SQL to NBSSQLiteInstrumentation.execSQL.
 */
package com.obtavel.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

public abstract class DBHelper extends SQLiteOpenHelper {

	/**
	 * Neither this nor DATABASE_VERSION is read in this class; the constructor's own name and
	 * version arguments decide which file is opened and which upgrade steps run.
	 */
	protected static final String DATABASE_NAME = "zoldata.db";

	protected static final int DATABASE_VERSION = 11;

	/**
	 * TABLE_PRODUCTLIST_NAME through TABLE_DOClIST_NAME appear here only in the drop statements of
	 * the pre-7 branch of onUpgrade; no create statement in this class builds those tables.
	 */
	protected static final String TABLE_PRODUCTLIST_NAME = "productlist";

	protected static final String TABLE_PRODUCTBJ_NAME = "productbj";

	protected static final String TABLE_PRODUCTARGS_NAME = "productargs";

	protected static final String TABLE_HOTDOC_NAME = "hotdoc";

	protected static final String TABLE_DOC_REPLAY_NAME = "docreplay";

	protected static final String TABLE_DOClIST_NAME = "doclist";

	protected static final String TABLE_FAVORITE_NAME = "favorite";

	protected static final String TABLE_BBS_NAME = "fabbs";

	protected static final String TABLE_ARTICLE_NAME = "faarticle";

	protected static final String TABLE_BBSLIST_NAME = "fabbslist";
	/**
	 * Holds the same text as the table name written literally inside DB_COMPARELIST, so renaming
	 * one without the other makes them refer to different tables.
	 */
	protected static final String TABLE_PRODUCT_COMPARE_NAME = "compare";
	protected static final String TABLE_OFFLINE_ARTICLE = "offline_article";

	/**
	 * _id is the primary key, so a second row with the same _id conflicts; checked is 0 when an
	 * insert leaves it out.
	 */
	private static final String DB_COMPARELIST = "CREATE TABLE IF NOT EXISTS compare(_id text not null,"
			+ "name text,"
			+ "picurl text,"
			+ "subcateId text,"
			+ "checked int default 0"
			+ ",price text,manuId text,create_time datetime"
			+ ", primary key ( _id))";

	/**
	 * There is no key or unique constraint, so the same _id can appear in several rows. This
	 * statement already has every column the later ALTERs add to favorite, so a table built from
	 * it makes those ALTERs fail with a duplicate column.
	 */
	private static final String DB_FAVORITE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_FAVORITE_NAME
			+ "(_id TEXT,name TEXT,price TEXT,imageurl TEXT,merprice TEXT,seriesid TEXT default 0,storeflag int default 1,createtime int default 0 ,addflag int default 1 ,rownum int default 0 ,manuid TEXT default 0);";
	private static final String DB_FAVBBS = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_BBS_NAME + "(_id TEXT,bid TEXT,bookid TEXT,title TEXT)";
	/**
	 * Already carries type, storeflag, createtime, addflag and rownum, the columns the version-8
	 * and version-9 blocks add by ALTER.
	 */
	private static final String DB_FAVARTICLE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_ARTICLE_NAME + "(_id TEXT,stitle TEXT,sdate TEXT,scont TEXT,type TEXT default 0,storeflag int default 1,createtime int default 0 ,addflag int default 1 ,rownum int default 0)";
	private static final String DB_FAVBBSLIST = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_BBSLIST_NAME + "(_id TEXT,bid TEXT,title TEXT)";
	/**
	 * _id is NOT NULL but not a key, so duplicate _id rows are accepted.
	 */
	private static final String DB_OFFLINE_ARTICLE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_OFFLINE_ARTICLE
			+ "( _id text not null,"
			+ "class_id text,"
			+ "class_name text,"
			+ "stitle text,"
			+ "sdate text," + "type int default 0,"
			+ "url text,imgsrc text,com_num text)";

	/**
	 * version is compared with the version stored in the file; a higher value makes
	 * SQLiteOpenHelper call onUpgrade with both numbers.
	 */
	public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each of the six creates uses IF NOT EXISTS, so onUpgrade can call this method on a
		// database where some tables already exist without an error for those tables.
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(DB_FAVORITE);
		}else {
			NBSSQLiteInstrumentation.execSQL(
				(SQLiteDatabase)db,
				DB_FAVORITE);
		}
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(DB_FAVBBS);
		}else {
			NBSSQLiteInstrumentation.execSQL(
				(SQLiteDatabase)db,
				DB_FAVBBS);
		}
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(DB_FAVARTICLE);
		}else {
			NBSSQLiteInstrumentation.execSQL(
				(SQLiteDatabase)db,
				DB_FAVARTICLE);
		}
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(DB_FAVBBSLIST);
		}else {
			NBSSQLiteInstrumentation.execSQL(
				(SQLiteDatabase)db,
				DB_FAVBBSLIST);
		}
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(DB_COMPARELIST);
		}else {
			NBSSQLiteInstrumentation.execSQL(
				(SQLiteDatabase)db,
				DB_COMPARELIST);
		}
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(DB_OFFLINE_ARTICLE);
		}else {
			NBSSQLiteInstrumentation.execSQL(
				(SQLiteDatabase)db,
				DB_OFFLINE_ARTICLE);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Taken only when the target version is below 7: the listed tables, favorite among them,
		// are dropped with their rows and rebuilt through onCreate. Since newVersion is under 7
		// here, every later block, each needing newVersion of at least 7, is skipped.
		if (newVersion < 7) {
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL("DROP TABLE IF EXISTS submanu");
			}else {
				NBSSQLiteInstrumentation.execSQL(
					(SQLiteDatabase)db ,"DROP TABLE IF EXISTS submanu");
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRODUCTLIST_NAME);
			}else {
				NBSSQLiteInstrumentation.execSQL(
					(SQLiteDatabase)db ,"DROP TABLE IF EXISTS " + TABLE_PRODUCTLIST_NAME);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRODUCTBJ_NAME);
			}else {
				NBSSQLiteInstrumentation.execSQL(
					(SQLiteDatabase)db ,"DROP TABLE IF EXISTS " + TABLE_PRODUCTBJ_NAME);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRODUCTARGS_NAME);
			}else {
				NBSSQLiteInstrumentation.execSQL(
					(SQLiteDatabase)db ,"DROP TABLE IF EXISTS " + TABLE_PRODUCTARGS_NAME);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOTDOC_NAME);
			}else {
				NBSSQLiteInstrumentation.execSQL(
					(SQLiteDatabase)db ,"DROP TABLE IF EXISTS " + TABLE_HOTDOC_NAME);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL("DROP TABLE IF EXISTS " + TABLE_DOC_REPLAY_NAME);
			}else {
				NBSSQLiteInstrumentation.execSQL(
					(SQLiteDatabase)db ,"DROP TABLE IF EXISTS " + TABLE_DOC_REPLAY_NAME);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL("DROP TABLE IF EXISTS " + TABLE_DOClIST_NAME);
			}else {
				NBSSQLiteInstrumentation.execSQL(
					(SQLiteDatabase)db ,"DROP TABLE IF EXISTS " + TABLE_DOClIST_NAME);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL("DROP TABLE IF EXISTS " + TABLE_DOClIST_NAME);
			}else {
				NBSSQLiteInstrumentation.execSQL(
					(SQLiteDatabase)db ,"DROP TABLE IF EXISTS " + TABLE_DOClIST_NAME);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITE_NAME);
			}else {
				NBSSQLiteInstrumentation.execSQL(
					(SQLiteDatabase)db ,"DROP TABLE IF EXISTS " + TABLE_FAVORITE_NAME);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITE_NAME);
			}else {
				NBSSQLiteInstrumentation.execSQL(
					(SQLiteDatabase)db ,"DROP TABLE IF EXISTS " + TABLE_FAVORITE_NAME);
			}
			onCreate(db);
		}
		// Example: upgrading from 6 to 11 enters this block and every one after it; from 8 to 11
		// skips this and the version-8 block and runs only the 9, 10 and 11 blocks.
		// offline_article is dropped here and made again by the version-11 block, while favorite
		// is created only when missing.
		if (oldVersion < 7 && newVersion >= 7) {
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL("DROP TABLE IF EXISTS " + TABLE_OFFLINE_ARTICLE);
			}else {
				NBSSQLiteInstrumentation.execSQL(
					(SQLiteDatabase)db ,"DROP TABLE IF EXISTS " + TABLE_OFFLINE_ARTICLE);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(DB_FAVORITE);
			}else {
				NBSSQLiteInstrumentation.execSQL(
					(SQLiteDatabase)db ,DB_FAVORITE);
			}
		}
		if (oldVersion < 8 && newVersion >= 8) {
			// Any Exception from the ALTER, such as a type column that already exists, leads to
			// dropping faarticle and recreating it from DB_FAVARTICLE, which already has type, so
			// its saved rows are lost on that path.
			try {
				String alertSql = "alter table " + TABLE_ARTICLE_NAME+ " add type TEXT default 0;";
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL(alertSql);
				}else {
					NBSSQLiteInstrumentation.execSQL(
						 (SQLiteDatabase)db,
						 alertSql);
				}
			} catch (Exception e) {
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL("DROP TABLE IF EXISTS " + TABLE_ARTICLE_NAME);
				}else {
					NBSSQLiteInstrumentation.execSQL(
						 (SQLiteDatabase)db,
						"DROP TABLE IF EXISTS " + TABLE_ARTICLE_NAME);
				}
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL(DB_FAVARTICLE);
				}else {
					NBSSQLiteInstrumentation.execSQL(
						 (SQLiteDatabase)db,
						 DB_FAVARTICLE);
				}
			}
		}
		// This runs when the old version is 8 or lower. The four ALTERs are not atomic, so a
		// failure after some of them succeed still ends in drop-and-recreate, which discards those
		// columns and all rows.
		if (oldVersion < 9 && newVersion >= 9) {
			try {
				String alertsql1 = "alter table "
						+ TABLE_ARTICLE_NAME
						+ " add storeflag int default 1 ;";
				String alertsql2 = "alter table "
						+ TABLE_ARTICLE_NAME
						+ " add createtime int default 0 ;";
				String alertsql3 = "alter table "
						+ TABLE_ARTICLE_NAME
						+ " add addflag int default 1 ;";
				String alertsql8 = "alter table "
						+ TABLE_ARTICLE_NAME
						+ " add rownum int default 0;";
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL(alertsql1);
				}else {
					NBSSQLiteInstrumentation.execSQL(
						(SQLiteDatabase)db ,alertsql1);
				}
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL(alertsql2);
				}else {
					NBSSQLiteInstrumentation.execSQL(
						(SQLiteDatabase)db ,alertsql2);
				}
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL(alertsql3);
				}else {
					NBSSQLiteInstrumentation.execSQL(
						(SQLiteDatabase)db ,alertsql3);
				}
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL(alertsql8);
				}else {
					NBSSQLiteInstrumentation.execSQL(
						(SQLiteDatabase)db ,alertsql8);
				}
			} catch (SQLiteException e) {
				// Only SQLiteException is caught here, unlike the version-8 block, so any other
				// exception escapes onUpgrade.
				e.printStackTrace();
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL("DROP TABLE IF EXISTS " + TABLE_ARTICLE_NAME);
				}else {
					NBSSQLiteInstrumentation.execSQL(
						(SQLiteDatabase)db ,"DROP TABLE IF EXISTS " + TABLE_ARTICLE_NAME);
				}
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL(DB_FAVARTICLE);
				}else {
					NBSSQLiteInstrumentation.execSQL(
						(SQLiteDatabase)db ,DB_FAVARTICLE);
				}
			}
			// A separate try, so a failure on faarticle above does not stop this favorite
			// migration. If the version-7 block just created favorite from DB_FAVORITE, these
			// ALTERs meet existing columns and the catch rebuilds the table, which was empty
			// anyway.
			try {
				String alertsql7 = "alter table " + TABLE_FAVORITE_NAME
						+ " add seriesid text default 0 ;";
				String alertsql4 = "alter table " + TABLE_FAVORITE_NAME
						+ " add storeflag int default 1 ;";
				String alertsql5 = "alter table " + TABLE_FAVORITE_NAME
						+ " add createtime int default 0 ;";
				String alertsql6 = "alter table " + TABLE_FAVORITE_NAME
						+ " add addflag int default 1 ;";
				String alertsql9 = "alter table " + TABLE_FAVORITE_NAME
						+ " add rownum int default 0;";
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL(alertsql7);
				}else {
					NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db ,alertsql7);
				}
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL(alertsql4);
				}else {
					NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db ,alertsql4);
				}
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL(alertsql5);
				}else {
					NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db ,alertsql5);
				}
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL(alertsql6);
				}else {
					NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db ,alertsql6);
				}
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL(alertsql9);
				}else {
					NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db ,alertsql9);
				}
			} catch (SQLiteException e) {
				e.printStackTrace();
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITE_NAME);
				}else {
					NBSSQLiteInstrumentation.execSQL(
						(SQLiteDatabase)db ,"DROP TABLE IF EXISTS " + TABLE_FAVORITE_NAME);
				}
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL(DB_FAVORITE);
				}else {
					NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db ,DB_FAVORITE);
				}
			}

		}

		// The manuid ALTER is caught here, since a favorite table recreated above already has
		// that column. SQLiteOpenHelper runs onUpgrade inside a transaction, so an escaping
		// SQLiteException would roll back the whole upgrade and leave the stored version unchanged.
		if (oldVersion <= 9 && newVersion >= 10) {
			// IF NOT EXISTS keeps this harmless when compare already exists, for example one made
			// by the onCreate call of the pre-7 branch.
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(DB_COMPARELIST);
			}else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db ,DB_COMPARELIST);
			}
			String alertsql = "alter table " + TABLE_FAVORITE_NAME + " add manuid TEXT default 0;";
			try {
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL(alertsql);
				}else {
					NBSSQLiteInstrumentation.execSQL(
						(SQLiteDatabase)db ,alertsql);
				}
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		}
		// For an old version below 7, offline_article was dropped above and is rebuilt here empty;
		// from 7 to 10 the create only adds the table when it is missing and keeps any rows.
		if (oldVersion <= 10 && newVersion >= 11) {
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(DB_OFFLINE_ARTICLE);
			}else {
				NBSSQLiteInstrumentation.execSQL(
					(SQLiteDatabase)db ,DB_OFFLINE_ARTICLE);
			}
		}
	}

	/**
	 * Deletes no rows: getReadableDatabase opens the file, running onCreate or onUpgrade first if
	 * the version calls for it, and the database is then closed at once.
	 */
	public void clearDB() {
		getReadableDatabase().close();
	}

}
