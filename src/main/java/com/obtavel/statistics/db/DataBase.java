/*
 * SQLiteOpenHelper singleton owning the custom_event table; each DataManage method obtains it
 * through getInstance and works on its writable database.
 */
package com.obtavel.statistics.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

/**
 * 统计数据库管理类
 * 默认版本为1
 * 数据库名为statistics.db
 * 表custom_event格式：keyid date data hassend
 * keyid为自增
 * date为日期，精确到天
 * data为数据
 * hassend为是否已发送
 *
 */
public class DataBase extends SQLiteOpenHelper {

	/**
	 * 名字
	 */
	private static final String DB_NAME = "statistics.db ";
	/**
	 * 版本
	 */
	private static final int DB_VERSION = 1;

	/**
	 * 客户点击表
	 */
	public static final String TAB_CUSTOM_EVENT = "custom_event";

	private static DataBase db;

	/**
	 * The autoincrement keyid lets DataManage.insert pass a null key and still get a fresh one.
	 */
	private static final String CREATE_TAB = "CREATE TABLE custom_event(keyid integer PRIMARY KEY autoincrement,date TEXT,data TEXT,hassend boolean);";

	/**
	 * Private so the only way to get a helper is getInstance.
	 */
	private DataBase(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * Creates the helper on the first call and returns that same one afterwards; being
	 * synchronized, concurrent first calls cannot build two. Only the first caller's context is
	 * kept.
	 */
	public synchronized static DataBase getInstance(Context context) {
		if (db == null) {
			db = new DataBase(context);
		}
		return db;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(CREATE_TAB);
		} else {
			NBSSQLiteInstrumentation.execSQL(
					db, CREATE_TAB);
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

}
