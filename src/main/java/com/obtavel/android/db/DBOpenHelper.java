/*
 * Creates and migrates the SQLite file BrowseHistory.db, which holds ten tables, all built by
 * onCreate. getinstance hands out one lazily built helper. The SQLiteOpenHelper base class then
 * calls onCreate for a new file, or onUpgrade when the version stored in the file is below
 * DB_VERSION. onUpgrade runs a chain of version checks in a fixed order, and later steps depend on
 * the tables that earlier steps left behind. For a non-null db, every statement goes through
 * NBSSQLiteInstrumentation.execSQL instead of the database's own execSQL.
 */
package com.obtavel.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

public class DBOpenHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "BrowseHistory.db";

	/**
	 * Raising this number makes the base class call onUpgrade with the stored version as
	 * oldVersion and this value as newVersion. At 24, newVersion is always 24, so the "< 18" and
	 * "== 18" branches in onUpgrade do not run.
	 */
	private static final int DB_VERSION = 24;

	public static final String TABLE_PRICE_PRODUCT = "price_product";

	public static final String TABLE_ARTICLE_HISTORY = "article_history";

	public static final String TABLE_BBS_HISTORY = "bbs_history";
	
	public static final String TABLE_BBS_POST = "bbs_post";//BBS新发布的帖子列表

	public static final String TABLE_NAVIGATION_CHANNEL = "navigation_channel";

	public static final String TABLE_GUIDE_VISIBILITY = "guide_visibility";

	/**
	 * This is a prefix that each table name is appended to, so the trailing space is required.
	 */
	private static final String DELETE = "DROP TABLE IF EXISTS ";

	public final static String TABLE_ARTICLE_READ_CALENDAR = "read_calendar";

	private static final String TAG = "BrowseHistoryOpenHelper";

	public static final String TABLE_VIEWED_ARTICLE = "viewedArticle";
	
	public static final String TABLE_BBS_STORE ="bbs_store";

	private static final String SQL_CREATE_PRICE_PRODUCT = "CREATE TABLE "
			+ TABLE_PRICE_PRODUCT
			+ "(item_id TEXT PRIMARY KEY ,item_count integer,item_subcateId TEXT,item_manuId TEXT,lastReadTime TEXT,name TEXT,picurl TEXT,seriesId TEXT);";

	private static final String SQL_CREATE_ARTICLE_HIS_TABLE = "CREATE TABLE "
			+ TABLE_ARTICLE_HISTORY
			+ "(docid TEXT PRIMARY KEY,stitle TEXT,sdate TEXT,imgsrc TEXT,docs TEXT,scont TEXT);";

	/**
	 * Only this statement uses IF NOT EXISTS, which lets onUpgrade run it on every upgrade without
	 * failing when the table is already present.
	 */
	private static final String SQL_CREATE_ARTICLE_READ_CALENDER_TABLE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_ARTICLE_READ_CALENDAR
			+ "(docid TEXT PRIMARY KEY,stitle TEXT,stype TEXT,sdate TEXT,issubmit BOOLEAN);";

	private static final String SQL_CREATE_BBS_HIS_TABLE = "CREATE TABLE "
			+ TABLE_BBS_HISTORY
			+ "(bbs TEXT,boardid TEXT,productid TEXT,pinpaiid TEXT,type TEXT , title TEXT,id INTEGER PRIMARY KEY);";
	/**
	 * There is no primary key here, so rows with the same itemID can repeat.
	 */
	private static final String SQL_CREATE_BBS_POST = "CREATE TABLE "
			+ TABLE_BBS_POST
			+ " (itemID TEXT,title TEXT,content TEXT,boardId TEXT,replayId TEXT);";
	/**
	 * This already includes the hits column, which is why onUpgrade adds hits by ALTER only when
	 * starting from exactly version 22.
	 */
	private static final String SQL_CREATE_BBS_STORE = "CREATE TABLE "
			+ TABLE_BBS_STORE
			+ " (bbs TEXT,boardid TEXT,userid TEXT,bookid TEXT,pinpaiid TEXT,type TEXT,storeflag int,createtime int,addflag int,boardname TEXT,bbsname TEXT,title TEXT ,wdate TEXT,productid TEXT,id INTEGER PRIMARY KEY ,hits int default 0);";

	private static final String SQL_CREATE_NAVIGATION = "CREATE TABLE "
			+ TABLE_NAVIGATION_CHANNEL
			+ "(id integer  PRIMARY KEY ,name TEXT,isindex BOOLEAN,sort INT);";

	private static final String SQL_CREATE_VISIBILITY = "CREATE TABLE "
			+ TABLE_GUIDE_VISIBILITY
			+ "(id integer  PRIMARY KEY,version int,isfirst BOOLEAN);";

	/**
	 * Like bbs_post, this table has no key, so duplicate itemID rows are kept.
	 */
	private static final String SQL_CREATE_VIEWED_ARTICLE = "CREATE TABLE "
			+ TABLE_VIEWED_ARTICLE + " (itemID TEXT,createTime TEXT);";

	/**
	 * This is the shared instance, set on the first getinstance call and never cleared.
	 */
	private static DBOpenHelper bho;

	private DBOpenHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * The method is synchronized so that concurrent first calls cannot build two helpers. Only the
	 * context from the first call is kept, and contexts passed in later calls are ignored.
	 */
	public synchronized static DBOpenHelper getinstance(Context context) {
		if (bho == null) {
			bho = new DBOpenHelper(context);
		}
		return bho;
	}

	public static final String TAB_NAME_PINYIN = "city_name_pinyin";
	private static final String SQL_CREATE_PNYIN = "CREATE TABLE "
			+ TAB_NAME_PINYIN
			+ "(_id  INTEGER PRIMARY KEY ,name_hanzi TEXT,name_pinyin TEXT,city_id TEXT,list_id TEXT,province_id TEXT);";

	/**
	 * This runs once, for a file that has no tables yet. Every table except read_calendar uses a
	 * plain CREATE TABLE, so running this again on an existing file would throw.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {   //创建相关的表
		// Because db is typed SQLiteDatabase, this test is true for any non-null db, and the
		// instrumented call in the else branch is the one that runs. The same pattern repeats for
		// every statement below.
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(SQL_CREATE_BBS_HIS_TABLE);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQL_CREATE_BBS_HIS_TABLE);
		}
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(SQL_CREATE_NAVIGATION);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQL_CREATE_NAVIGATION);
		}
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(SQL_CREATE_ARTICLE_HIS_TABLE);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQL_CREATE_ARTICLE_HIS_TABLE);
		}
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(SQL_CREATE_ARTICLE_READ_CALENDER_TABLE);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQL_CREATE_ARTICLE_READ_CALENDER_TABLE);
		}
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(SQL_CREATE_VISIBILITY);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQL_CREATE_VISIBILITY);
		}
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(SQL_CREATE_PNYIN);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQL_CREATE_PNYIN);
		}
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(SQL_CREATE_PRICE_PRODUCT);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQL_CREATE_PRICE_PRODUCT);
		}
		// v21版本 新的historray
		if (!(db instanceof SQLiteDatabase)) {
			// viewedArticle, bbs_post and bbs_store come last here, matching the order in which
			// the upgrade steps for versions 21 and 22 add them.
			db.execSQL(SQL_CREATE_VIEWED_ARTICLE);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQL_CREATE_VIEWED_ARTICLE);
		}
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(SQL_CREATE_BBS_POST);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQL_CREATE_BBS_POST);
		}
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(SQL_CREATE_BBS_STORE);
		} else {
			NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQL_CREATE_BBS_STORE);
		}
		

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		//数据库升级时才执行的命令
		if (newVersion < 18) {//小于18时，会删除并新添加一些表
			// For a target below 18, the listed tables are dropped and the whole schema is
			// rebuilt. read_calendar, bbs_post and bbs_store are not in the drop list.
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(DELETE + TABLE_ARTICLE_HISTORY);
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, DELETE + TABLE_ARTICLE_HISTORY);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(DELETE + TABLE_BBS_HISTORY);
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, DELETE + TABLE_BBS_HISTORY);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(DELETE + TABLE_NAVIGATION_CHANNEL);
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, DELETE + TABLE_NAVIGATION_CHANNEL);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(DELETE + TABLE_GUIDE_VISIBILITY);
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, DELETE + TABLE_GUIDE_VISIBILITY);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(DELETE + TAB_NAME_PINYIN);
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, DELETE + TAB_NAME_PINYIN);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(DELETE + TABLE_PRICE_PRODUCT);
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, DELETE + TABLE_PRICE_PRODUCT);
			}

			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(DELETE + TABLE_VIEWED_ARTICLE);
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, DELETE + TABLE_VIEWED_ARTICLE);
			}

			// This rebuilds every table, so the dropped ones come back empty with the current
			// column lists.
			onCreate(db);
		}

		// For a target of exactly 18, bbs_history and article_history are recreated empty.
		// read_calendar is dropped and is not recreated in this branch.
		if (newVersion == 18) {
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(DELETE + TABLE_BBS_HISTORY);
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, DELETE + TABLE_BBS_HISTORY);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(SQL_CREATE_BBS_HIS_TABLE);
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQL_CREATE_BBS_HIS_TABLE);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(DELETE + TABLE_ARTICLE_READ_CALENDAR);
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, DELETE + TABLE_ARTICLE_READ_CALENDAR);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(DELETE + TABLE_ARTICLE_HISTORY);
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, DELETE + TABLE_ARTICLE_HISTORY);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(SQL_CREATE_ARTICLE_HIS_TABLE);
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQL_CREATE_ARTICLE_HIS_TABLE);
			}
		}

		// This creates price_product for files older than 19. Because the schema here is the full
		// current one, the ALTER step below then fails on duplicate columns.
		if (oldVersion < 19 && newVersion >= 19) {
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(SQL_CREATE_PRICE_PRODUCT);
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQL_CREATE_PRICE_PRODUCT);
			}
		}

		// This adds the four newer columns to a price_product table from version 19. Example:
		// upgrading from 18 creates the full table above, so the first ALTER throws
		// SQLiteException and the catch rebuilds the table. Upgrading from 19 adds all four
		// columns and keeps the existing rows.
		if (oldVersion <= 19 && newVersion >= 20) {
			try {
	
					// Because 0 is concatenated into the string, each column gets DEFAULT 0 even
					// though it is typed TEXT.
					String alertSql = "alter table " + TABLE_PRICE_PRODUCT
							+ " add lastReadTime TEXT default " + 0 + ";";
					String alertSql2 = "alter table " + TABLE_PRICE_PRODUCT
							+ " add name TEXT default " + 0 + ";";
					String alertSql3 = "alter table " + TABLE_PRICE_PRODUCT
							+ " add picurl TEXT default " + 0 + ";";
					String alertSql4 = "alter table " + TABLE_PRICE_PRODUCT
							+ " add seriesId TEXT default " + 0 + ";";
					if (!(db instanceof SQLiteDatabase)) {
						db.execSQL(alertSql);
					} else {
						NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, alertSql);
					}
					if (!(db instanceof SQLiteDatabase)) {
						db.execSQL(alertSql2);
					} else {
						NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, alertSql2);
					}
					if (!(db instanceof SQLiteDatabase)) {
						db.execSQL(alertSql3);
					} else {
						NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, alertSql3);
					}
					if (!(db instanceof SQLiteDatabase)) {
						db.execSQL(alertSql4);
					} else {
						NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, alertSql4);
					}
			

			} catch (SQLiteException e) {
				// If any ALTER throws, including one after earlier ones succeeded, the table is
				// dropped and recreated empty with the full schema, so existing rows are lost.
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL(DELETE + TABLE_PRICE_PRODUCT);
				} else {
					NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, DELETE + TABLE_PRICE_PRODUCT);
				}
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL(SQL_CREATE_PRICE_PRODUCT);
				} else {
					NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQL_CREATE_PRICE_PRODUCT);
				}
			}
		}

		// Files from version 20 or earlier gain viewedArticle. A file at 21 or later is assumed to
		// have it, because this step uses a plain CREATE TABLE.
		if (oldVersion <= 20 && newVersion >= 21) {
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(SQL_CREATE_VIEWED_ARTICLE);
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQL_CREATE_VIEWED_ARTICLE);
			}
		}
		// From version 21 or earlier, bbs_post and bbs_store are created, and bbs_history is
		// dropped and recreated. Any rows bbs_history held before are discarded.
		if (oldVersion <= 21 && newVersion >= 22) {
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(SQL_CREATE_BBS_POST);
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQL_CREATE_BBS_POST);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(SQL_CREATE_BBS_STORE);
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQL_CREATE_BBS_STORE);
			}
			// Dropping before recreating is needed because the CREATE statement has no IF NOT
			// EXISTS and would fail on an existing bbs_history.
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(DELETE + TABLE_BBS_HISTORY);
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, DELETE + TABLE_BBS_HISTORY);
			}
			if (!(db instanceof SQLiteDatabase)) {
				db.execSQL(SQL_CREATE_BBS_HIS_TABLE);
			} else {
				NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQL_CREATE_BBS_HIS_TABLE);
			}
		}
			// This is limited to exactly version 22. Files from earlier versions received
			// bbs_store with hits in the step above, and adding the column a second time would
			// throw.
			if(oldVersion==22&&newVersion>=23){
				String alertSql = "alter table " + TABLE_BBS_STORE
						+ " add hits int default 0;";
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL(alertSql);
				} else {
					NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, alertSql);
				}
			}
			// This runs on every upgrade to 23 or later, including from 23 to 24, which has no
			// other step. It relies on IF NOT EXISTS so that an existing read_calendar table is
			// left as it is.
			if(newVersion>=23)
			{
				if (!(db instanceof SQLiteDatabase)) {
					db.execSQL(SQL_CREATE_ARTICLE_READ_CALENDER_TABLE);
				} else {
					NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) db, SQL_CREATE_ARTICLE_READ_CALENDER_TABLE);
				}
			}
	}
}
