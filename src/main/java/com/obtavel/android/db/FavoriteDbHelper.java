/*
 * Defines the schema of the app's local SQLite file and brings older files up to date through
 * SQLiteOpenHelper. The table names are shared constants for subclasses such as DBFav. onCreate
 * builds seven tables on a fresh install, and onUpgrade applies one guarded block per schema step,
 * each chosen by comparing the file's stored version with the target. Some steps add columns with
 * ALTER TABLE and, when that fails, log it, ignore it, or drop and recreate the table, which
 * discards its rows.
 */
package com.obtavel.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class FavoriteDbHelper extends SQLiteOpenHelper {
	protected static final String DB_NAME = "zoldata.db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing files, passing their stored
	 * version as oldVersion and this value as newVersion.
	 */
	protected static final int DB_VERSION = 14;
	/**
	 * onCreate does not build this table or the next five; onUpgrade only drops them.
	 */
	protected static final String TABLE_PRODUCT_LIST = "productlist";
	protected static final String TABLE_PRODUCT_BJ = "productbj";
	protected static final String TABLE_PRODUCT_ARGS = "productargs";
	protected static final String TABLE_HOT_DOC = "hotdoc";
	protected static final String TABLE_DOC_REPLAY = "docreplay";
	protected static final String TABLE_DOC_LIST = "doclist";
	protected static final String TABLE_FAVORITE = "favorite";
	protected static final String TABLE_FABBS = "fabbs";
	// 我的收藏
	protected static final String TABLE_FAARTICLE = "faarticle";
	protected static final String TABLE_FABBS_LIST = "fabbslist";
	protected static final String TABLE_COMPARE = "compare";
	protected static final String TABLE_ASSEMBLE = "assemble";
	protected static final String TABLE_OFFLINE_ARTICLE = "offline_article";

	// 收藏表
	private static final String CREATE_FAVORITE_TABLE = "CREATE TABLE IF NOT EXISTS favorite(_id TEXT,name TEXT,price TEXT,"
			+ "imageurl TEXT,merprice TEXT,seriesid TEXT default 0,storeflag int default 1,createtime int default 0 ,"
			+ "addflag int default 1 ,rownum int default 0 ,manuid TEXT default 0);";

	// 宝典表
	private static final String CREATE_FABBS_TABLE = "CREATE TABLE IF NOT EXISTS fabbs(_id TEXT,bid TEXT,bookid TEXT,title TEXT)";
	/**
	 * Column order matters because DBFav.getFaArticleFlag reads storeflag by position 5.
	 */
	private static final String CREATE_FAARTICLE_TABLE = "CREATE TABLE IF NOT EXISTS faarticle(_id TEXT,stitle TEXT,"
			+ "sdate TEXT,scont TEXT,type TEXT default 0,storeflag int default 1,createtime int default 0 ,"
			+ "addflag int default 1 ,rownum int default 0)";
	private static final String CREATE_FABBS_LIST_TABLE = "CREATE TABLE IF NOT EXISTS fabbslist(_id TEXT,bid TEXT,title TEXT)";
	/**
	 * The primary key on _id makes a repeat insert of a product fail, which DBFav.insertCompare
	 * turns into a return of 0.
	 */
	private static final String CREATE_COMPARE_TABLE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_COMPARE
			+ "(_id text not null,"
			+ "name text,"
			+ "picurl text,"
			+ "subcateId text,"
			+ "checked int default 0,"
			+ "price text,"
			+ "manuId text,"
			+ "create_time datetime," // 创建时间
			+ " primary key ( _id))";
	/**
	 * Already holds cooperate and cooperateprice, so the version-13 ALTER statements fail on a
	 * table built from this text.
	 */
	private static final String CREATE_ASSEMBLE_TABLE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_ASSEMBLE
			+ "(_id text not null,"
			+ "name text,"
			+ "picurl text,"
			+ "subcateId text,"
			+ "checked int default 0,"
			+ "price text,"
			+ "manuId text,"
			+ "create_time datetime," // 创建时间
			+ "subcatename text,"
			+ "cooperate text,"
			+ "cooperateprice text,"
			+ "number int default 1,"
			+ " primary key ( _id))";

	/**
	 * No primary key here, so repeated inserts of one _id all stay.
	 */
	private static final String CREATE_OFFLINE_ARTICLE_TABLE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_OFFLINE_ARTICLE
			+ "( _id text not null,"
			+ "class_id text,"
			+ "class_name text,"
			+ "stitle text,"
			+ "sdate text,"
			+ "type int default 0,"
			+ "url text,"
			+ "imgsrc text,"
			+ "com_num text)";

	public FavoriteDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	/**
	 * 关闭数据库
	 */
	public void closeDatabase() {
		// Closes the handle the helper caches; a later getReadableDatabase or getWritableDatabase
		// call opens a new one.
		this.getReadableDatabase().close();
	}

	@Override
	public void onCreate(SQLiteDatabase sqlitedatabase) {
		// IF NOT EXISTS in every statement lets onUpgrade call this again without failing on
		// tables that were not dropped.
		sqlitedatabase.execSQL(CREATE_FAVORITE_TABLE);// 收藏列表
		sqlitedatabase.execSQL(CREATE_FABBS_TABLE);// 我的宝典
		sqlitedatabase.execSQL(CREATE_FAARTICLE_TABLE);// 我的收藏
		sqlitedatabase.execSQL(CREATE_FABBS_LIST_TABLE);// 宝典列表
		sqlitedatabase.execSQL(CREATE_COMPARE_TABLE);// 对比列表
		sqlitedatabase.execSQL(CREATE_OFFLINE_ARTICLE_TABLE);// 离线图文表
		sqlitedatabase.execSQL(CREATE_ASSEMBLE_TABLE);// 购物车表
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqlitedatabase, int oldVersion, int newVersion) {
		// Runs only when the target version is below 7, so with DB_VERSION at 14 this helper never
		// takes it.
		if (newVersion < 7) {
			sqlitedatabase.execSQL("DROP TABLE IF EXISTS submanu");
			sqlitedatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_PRODUCT_LIST);
			sqlitedatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_PRODUCT_BJ);
			sqlitedatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_PRODUCT_ARGS);
			sqlitedatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_HOT_DOC);
			sqlitedatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_DOC_REPLAY);
			sqlitedatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_DOC_LIST);
			sqlitedatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_DOC_LIST);
			sqlitedatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITE);
			sqlitedatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITE);
			onCreate(sqlitedatabase);
		}
		// The blocks from here on add up: each runs when the stored version is before its step and
		// the target is at or past it, so a file at version 9 opened at 14 runs the steps for 10,
		// 11, 12 and 13 in that order.
		if (oldVersion < 7 && newVersion >= 7) {
			sqlitedatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_OFFLINE_ARTICLE);
			// IF NOT EXISTS makes this do nothing when favorite already exists.
			sqlitedatabase.execSQL(CREATE_FAVORITE_TABLE);
		}
		if (oldVersion < 8 && newVersion >= 8) {
			try {
				// Fails if type already exists; the fallback rebuilds faarticle from
				// CREATE_FAARTICLE_TABLE, which already has type and the later columns, but the
				// saved articles are lost.
				sqlitedatabase.execSQL("alter table " + TABLE_FAARTICLE + " add type TEXT default 0;");
			} catch (Exception ex) {
				sqlitedatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_FAARTICLE);
				sqlitedatabase.execSQL(CREATE_FAARTICLE_TABLE);
			}
		}
		// Files below version 9 get these columns. If any alter fails, that table is
		// dropped and recreated, so columns added before the failure are lost as well.
		if (oldVersion <= 8 && newVersion >= 9) {
			try {
				sqlitedatabase.execSQL("alter table " + TABLE_FAARTICLE + " add storeflag int default 1 ;");
				sqlitedatabase
						.execSQL("alter table " + TABLE_FAARTICLE + " add createtime int default 0 ;");
				sqlitedatabase.execSQL("alter table " + TABLE_FAARTICLE + " add addflag int default 1 ;");
				sqlitedatabase.execSQL("alter table " + TABLE_FAARTICLE + " add rownum int default 0;");
			} catch (SQLiteException e) {
				e.printStackTrace();
				sqlitedatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_FAARTICLE);
				sqlitedatabase.execSQL(CREATE_FAARTICLE_TABLE);
			}

			try {
				sqlitedatabase.execSQL("alter table " + TABLE_FAVORITE + " add seriesid text default 0 ;");
				sqlitedatabase.execSQL("alter table " + TABLE_FAVORITE + " add storeflag int default 1 ;");
				sqlitedatabase.execSQL("alter table " + TABLE_FAVORITE + " add createtime int default 0 ;");
				sqlitedatabase.execSQL("alter table " + TABLE_FAVORITE + " add addflag int default 1 ;");
				sqlitedatabase.execSQL("alter table " + TABLE_FAVORITE + " add rownum int default 0;");
			} catch (SQLiteException e) {
				e.printStackTrace();
				sqlitedatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_FAVORITE);
				sqlitedatabase.execSQL(CREATE_FAVORITE_TABLE);
			}
		}
		if (oldVersion <= 9 && newVersion >= 10) {
			// IF NOT EXISTS keeps an existing compare table and its rows.
			sqlitedatabase.execSQL(CREATE_COMPARE_TABLE);
			try {
				// A failed ALTER here is only logged, so favorite keeps its rows either way.
				sqlitedatabase.execSQL("alter table " + TABLE_FAVORITE + " add manuid TEXT default 0;");
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		}
		if (oldVersion <= 10 && newVersion >= 11) {
			// Creates the offline article table when upgrading past version 10.
			sqlitedatabase.execSQL(CREATE_OFFLINE_ARTICLE_TABLE);
		}
		if (oldVersion <= 11 && newVersion >= 12) {
			// Creates the table with cooperate and cooperateprice already in place.
			sqlitedatabase.execSQL(CREATE_ASSEMBLE_TABLE);
		}
		if (oldVersion <= 12 && newVersion >= 13) {
			try {
				// On a table built at step 12 these columns already exist and the ALTER throws;
				// the empty catch lets the upgrade finish, and a failure on the first statement
				// also skips the second.
				sqlitedatabase.execSQL("alter table " + TABLE_ASSEMBLE + " add cooperate text ;");
				sqlitedatabase
						.execSQL("alter table " + TABLE_ASSEMBLE + " add cooperateprice text ;");
			} catch (Exception e) {
			}
		}
	}

}
