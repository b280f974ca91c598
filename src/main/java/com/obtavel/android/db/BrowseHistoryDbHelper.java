/*
 * Creates and migrates the app's single local SQLite database, which holds browse, forum, article,
 * search, product and city tables. A process-wide singleton wraps SQLiteOpenHelper, so every
 * caller shares one helper and one set of connections. On first open, onCreate builds every table
 * from the CREATE strings. On an older file, onUpgrade runs each version-range branch in order,
 * creating new tables, adding columns, or dropping and rebuilding tables.
 */
package com.obtavel.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.obtavel.android.MAppliction;

public class BrowseHistoryDbHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "BrowseHistory.db";

	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade on existing installs, so each
	 * increase needs a matching branch there and an updated CREATE string for fresh installs.
	 */
	private static final int DATABASE_VERSION = 30; // 数据库版本号

	/**
	 * Lazily created by getInstance and then reused for the life of the process.
	 */
	private static BrowseHistoryDbHelper instance;
	/**
	 * Public so that queries elsewhere use the same table names the schema creates.
	 */
	public static final String TABLE_BBS_LIST_IMAGE = "bbs_list_image";
	public static final String TABLE_BBS_LIST = "bbs_list";
	public static final String TABLE_BBS_HISTORY = "bbs_history";
	public static final String TABLE_ARTICLE_HISTORY = "article_history";
	public static final String TABLE_READ_CALENDAR = "read_calendar";	
	public static final String TABLE_NAVIGATION_CHANNEL = "navigation_channel";
	public static final String TABLE_GUIDE_VISIBILITY = "guide_visibility";
	public static final String TABLE_CITY_NAME_PINYIN = "city_name_pinyin";
	public static final String TABLE_PRICE_PRODUCT = "price_product";
	public static final String TABLE_VIEWED_ARTICLE = "viewedArticle";
	public static final String TABLE_BBS_POST = "bbs_post";
	public static final String TABLE_BBS_STORE = "bbs_store";
	public static final String TABLE_SEARCH_HISTORY = "search_history";
	// 看新闻不想看某些个新闻列表
	public static final String TABLE_NEWS_NO_INTEREST = "news_no_interest";
	// 产品分类
	public static final String TABLE_PRODUCT_CLASSIFY = "product_classify";
	
	private static final String SQL_CREATE_BBS_LIST_IMAGE = "CREATE TABLE bbs_list_image (bookId TEXT,imgaeUrl TEXT,time TEXT,primaryKey TEXT);";
	private static final String SQL_CREATE_BBS_LIST = "CREATE TABLE bbs_list (userIcon TEXT,userName TEXT,userGrade TEXT,good TEXT,title TEXT,content TEXT,postedTime TEXT,boardName TEXT,watch TEXT,boardId TEXT,bookId TEXT,replyCount TEXT,layoutType TEXT,bbs TEXT,time TEXT,primaryKey TEXT);";
	/**
	 * In SQLite, "id INTEGER PRIMARY KEY" aliases the rowid, so rows inserted without an id get
	 * the next integer automatically.
	 */
	private static final String SQL_CREATE_BBS_HISTORY = "CREATE TABLE "
			+ TABLE_BBS_HISTORY + "("
			+ "bbs TEXT,boardid TEXT,productid TEXT,pinpaiid TEXT,type TEXT , title TEXT,id INTEGER PRIMARY KEY);";
	private static final String SQL_CREATE_SEARCH_HISTORY = "CREATE TABLE "
			+ TABLE_SEARCH_HISTORY + " ("
			+ "keywords TEXT,attribute TEXT,time TEXT);";

	/**
	 * docid is a TEXT primary key, so inserting an existing docid fails unless the insert uses a
	 * replace or ignore conflict strategy.
	 */
	private static final String SQL_CREATE_ARTICLE_HISTORY = "CREATE TABLE "
			+ TABLE_ARTICLE_HISTORY + "("
			+ "docid TEXT PRIMARY KEY,stitle TEXT,sdate TEXT,imgsrc TEXT,docs TEXT,scont TEXT);";

	private static final String SQL_CREATE_READ_CALENDAR = "CREATE TABLE "
			+ TABLE_READ_CALENDAR + "("
			+ "docid TEXT PRIMARY KEY,stitle TEXT,stype TEXT,sdate TEXT,issubmit BOOLEAN);";
	private static final String SQL_CREATE_NEWS_NO_INTEREST = "CREATE TABLE "
			+ TABLE_NEWS_NO_INTEREST + "("
			+ "primaryKey TEXT PRIMARY KEY,stype TEXT,updateTime INTEGER,topsite TEXT);";
	private static final String SQL_CREATE_PRODUCT_CLASSIFY = "CREATE TABLE "
			+ TABLE_PRODUCT_CLASSIFY + "("
			+ "item_subcateId TEXT,name TEXT,picurl TEXT,time TEXT,paramval TEXT,id INTEGER PRIMARY KEY);";
	
	private static final String SQL_CREATE_NAVIGATION_CHANNEL = "CREATE TABLE "
			+ TABLE_NAVIGATION_CHANNEL
			+ "(id integer  PRIMARY KEY ,name TEXT,isindex BOOLEAN,sort INT);";

	// 版本信息，判断是否显示引导页之用
	private static final String SQL_CREATE_GUIDE_VISIBILITY = "CREATE TABLE "
			+ TABLE_GUIDE_VISIBILITY
			+ "(id integer  PRIMARY KEY,version int,isfirst BOOLEAN);";

	// city_name_pinyin
	private static final String SQL_CREATE_CITY_NAME_PINYIN = "CREATE TABLE "
			+ TABLE_CITY_NAME_PINYIN
			+ "(_id  INTEGER PRIMARY KEY ,name_hanzi TEXT,name_pinyin TEXT,city_id TEXT,list_id TEXT,province_id TEXT);";

    private static final String SQL_CREATE_PRICE_PRODUCT = "CREATE TABLE "
            + TABLE_PRICE_PRODUCT
            + "(item_id TEXT PRIMARY KEY ,item_count integer,item_subcateId TEXT,item_manuId TEXT,lastReadTime TEXT,name TEXT,picurl TEXT,seriesId TEXT,seriesProNum TEXT,isStop integer,price TEXT,award TEXT);";

	private static final String SQL_CREATE_VIEWED_ARTICLE = "CREATE TABLE "
			+ TABLE_VIEWED_ARTICLE
			+ " (itemID TEXT,createTime TEXT);";

	private static final String SQL_CREATE_BBS_POST = "CREATE TABLE "
			+ TABLE_BBS_POST
			+ " (itemID TEXT,title TEXT,content TEXT,boardId TEXT,replayId TEXT,piclist TEXT,userId TEXT);";

	private static final String SQL_CREATE_BBS_STORE = "CREATE TABLE "
			+ TABLE_BBS_STORE
			+ " (bbs TEXT,boardid TEXT,userid TEXT,bookid TEXT,pinpaiid TEXT,type TEXT,storeflag int,createtime int,addflag int,boardname TEXT,bbsname TEXT,title TEXT ,wdate TEXT,productid TEXT,id INTEGER PRIMARY KEY ,hits int default 0);";

	/**
	 * Only a prefix: the table name must be appended before execution.
	 */
	private static final String SQL_DROP_TABLE_IF_EXISTS = "DROP TABLE IF EXISTS ";

	// 标记
	private static final String TAG = "BrowseHistoryOpenHelper";

	/**
	 * Synchronized so two threads calling at the same time cannot each build a helper. The helper
	 * is always built from MAppliction.getInstance().
	 */
	public static synchronized BrowseHistoryDbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new BrowseHistoryDbHelper(MAppliction.getInstance());
		}
		return instance;
	}

	/**
	 * Private so instances come only from getInstance.
	 */
	private BrowseHistoryDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// 创建所有表
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(SQL_CREATE_BBS_HISTORY);
		db.execSQL(SQL_CREATE_NAVIGATION_CHANNEL);
		db.execSQL(SQL_CREATE_ARTICLE_HISTORY);
		db.execSQL(SQL_CREATE_READ_CALENDAR);
		db.execSQL(SQL_CREATE_NEWS_NO_INTEREST);
		db.execSQL(SQL_CREATE_GUIDE_VISIBILITY);
		db.execSQL(SQL_CREATE_CITY_NAME_PINYIN);
		db.execSQL(SQL_CREATE_PRICE_PRODUCT);
		db.execSQL(SQL_CREATE_PRODUCT_CLASSIFY);
		db.execSQL(SQL_CREATE_VIEWED_ARTICLE);
		db.execSQL(SQL_CREATE_BBS_POST);
		db.execSQL(SQL_CREATE_BBS_STORE);
		db.execSQL(SQL_CREATE_SEARCH_HISTORY);
		db.execSQL(SQL_CREATE_BBS_LIST);
		db.execSQL(SQL_CREATE_BBS_LIST_IMAGE);
	}

	/**
	 * Each branch tests the range of stored versions that lacks a change. A device several
	 * versions behind runs every matching branch in order from top to bottom. For example, an
	 * upgrade from 21 to 30 runs the branches for 22, 24, 26, 27, 28, 29 and 30.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldversion, int newversion) {
		if (newversion < 18) {
			// 先删除，再创建
			db.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_ARTICLE_HISTORY);
			db.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_BBS_HISTORY);
			db.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_NAVIGATION_CHANNEL);
			db.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_GUIDE_VISIBILITY);
			db.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_CITY_NAME_PINYIN);
			db.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_PRICE_PRODUCT);
			db.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_VIEWED_ARTICLE);
            // 创建新表
            onCreate(db);
		}
		if (newversion == 18) {
			db.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_BBS_HISTORY);
			db.execSQL(SQL_CREATE_BBS_HISTORY);
			db.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_ARTICLE_HISTORY);
			db.execSQL(SQL_DROP_TABLE_IF_EXISTS + SQL_CREATE_READ_CALENDAR);
			db.execSQL(SQL_CREATE_ARTICLE_HISTORY);
		}
		// Uses the current full price_product schema, which already includes the columns that
		// later branches try to add.
		if (oldversion < 19 && newversion >= 19) {
			db.execSQL(SQL_CREATE_PRICE_PRODUCT);
		}
        // The same range is tested again further down, where product_classify is dropped and
        // recreated. Coming from 28, the table is therefore created here and then rebuilt in the
        // last branch.
        if (oldversion <= 28 && newversion >= 29) {
            db.execSQL(SQL_CREATE_PRODUCT_CLASSIFY);
        }
		// Coming from 18, the branch above has already created price_product with lastReadTime.
		// The first ALTER then fails as a duplicate column, and the catch rebuilds the table with
		// the full schema.
		if (oldversion <= 19 && newversion >= 20) {
			try {
				db.execSQL("alter table " + TABLE_PRICE_PRODUCT + " add " + "lastReadTime" + " TEXT default 0;");
				db.execSQL("alter table " + TABLE_PRICE_PRODUCT + " add " + "name" + " TEXT default 0;");
				db.execSQL("alter table " + TABLE_PRICE_PRODUCT + " add " + "picurl" + " TEXT default 0;");
				db.execSQL("alter table " + TABLE_PRICE_PRODUCT + " add " + "seriesId" + " TEXT default 0;");
			} catch (SQLiteException e1) {
				db.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_PRICE_PRODUCT);
				db.execSQL(SQL_CREATE_PRICE_PRODUCT);
			}
		}
		if (oldversion <= 20 && newversion >= 21) {
			db.execSQL(SQL_CREATE_VIEWED_ARTICLE);
		}
		if (oldversion <= 21 && newversion >= 22) {
			db.execSQL(SQL_CREATE_BBS_POST);
			db.execSQL(SQL_CREATE_BBS_STORE);
			db.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_BBS_HISTORY);
			db.execSQL(SQL_CREATE_BBS_HISTORY);
		}
		// The lower bound of 22 matters. Stores at 21 or below get bbs_post created above with
		// piclist and userId already present, so these ALTERs would fail as duplicate columns.
		if (oldversion >= 22 && oldversion <= 24 && newversion >= 25) {
			db.execSQL("alter table " + TABLE_BBS_POST + " add " + "piclist" + " TEXT;");
			db.execSQL("alter table " + TABLE_BBS_POST + " add " + "userId" + " TEXT;");
		}
		// Only version 22 needs this. Stores at 21 or below receive bbs_store from the full CREATE
		// above, which already has hits.
		if (oldversion == 22 && newversion >= 23) {
			db.execSQL("alter table " + TABLE_BBS_STORE + " add " + "hits" + " int default 0;");
		}
		// read_calendar is created only for stores at 23 or below. Stores at 24 and above skip
		// this step.
		if (oldversion <= 23 && newversion >= 24) {
			db.execSQL(SQL_CREATE_READ_CALENDAR);
		}
		if (oldversion <= 25 && newversion >= 26) {
			db.execSQL(SQL_CREATE_SEARCH_HISTORY);
		}
		if (oldversion <= 26 && newversion >= 27) {
			db.execSQL(SQL_CREATE_NEWS_NO_INTEREST);
		}
		if (oldversion <= 27 && newversion >= 28) {
			db.execSQL(SQL_CREATE_BBS_LIST);
			db.execSQL(SQL_CREATE_BBS_LIST_IMAGE);
		}
		// bbs_list and bbs_list_image hold only list data. Coming from 27, they are created just
		// above and rebuilt here, ending with the current columns.
		if (oldversion <= 28 && newversion >= 29) {
		    try{
		        db.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_BBS_LIST);
		        db.execSQL(SQL_CREATE_BBS_LIST);
		        db.execSQL(SQL_DROP_TABLE_IF_EXISTS + TABLE_BBS_LIST_IMAGE);
		        db.execSQL(SQL_CREATE_BBS_LIST_IMAGE);
		    }catch(Exception e){
		    }
		}
		// Adds four price_product columns. If any ALTER fails, for example on a duplicate column,
		// the table is rebuilt empty with the full schema instead.
		if (oldversion <= 29 && newversion >= 30) {
            try {
                db.execSQL("alter table " + TABLE_PRICE_PRODUCT + " add " + "seriesProNum" + " TEXT;");
                db.execSQL("alter table " + TABLE_PRICE_PRODUCT + " add " + "isStop" + " integer default 0;");
                db.execSQL("alter table " + TABLE_PRICE_PRODUCT + " add " + "price" + " TEXT;");
                db.execSQL("alter table " + TABLE_PRICE_PRODUCT + " add " + "award" + " TEXT;");
            } catch (SQLiteException e) {
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRICE_PRODUCT);
                db.execSQL(SQL_CREATE_PRICE_PRODUCT);
            }
            // The finally block runs whether or not the drop throws, so product_classify always
            // ends up freshly created with the current schema.
            try {
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRODUCT_CLASSIFY);
            } catch (SQLiteException ex) {

            } finally {
                db.execSQL(SQL_CREATE_PRODUCT_CLASSIFY);
            }
        }
	}
}
