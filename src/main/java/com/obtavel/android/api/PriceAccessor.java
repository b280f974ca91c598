/*
 * Keeps the product browsing history in the price_product table of the database opened by
 * DBOpenHelper. Static methods add a row, look one up, count rows, update a row's count, read time
 * or picture fields, list the newest entries and clear the table. Each call takes the shared
 * helper for the given context and routes its SQL through NBSSQLiteInstrumentation. Query methods
 * return the open Cursor, which the caller must close.
 */
package com.obtavel.android.api;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.obtavel.android.db.DBOpenHelper;

/**
 * 比价数据存储类
 */
public class PriceAccessor {

	/**
	 * 添加一条浏览记录
	 * 
	 * @param context
	 * @param itemID
	 * @param count
	 * @return
	 */
	public static long insertPriceProduct(Context context, String itemID,
			int count, String manuID, String subcateId, String lastReadTime,String name,String picurl,String seriesId) {
		DBOpenHelper dbo = DBOpenHelper.getinstance(context);
		SQLiteDatabase sql = dbo.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		// Stays 0 when the insert fails, so 0 signals failure; on success it holds the new row id.
		long flag = 0;
		contentValues.put("item_id", itemID);
		contentValues.put("item_count", count);
		contentValues.put("item_subcateId", subcateId);
		contentValues.put("item_manuId", manuID);
		contentValues.put("lastReadTime", lastReadTime);
		contentValues.put("name", name);
		contentValues.put("picurl", picurl);
		contentValues.put("seriesId", seriesId);
		try {
			// 数据库操作经由 NBS 监控代理执行
			if (!(sql instanceof SQLiteDatabase)) {
				flag = sql.insertOrThrow("price_product", null, contentValues);
			} else {
				flag = NBSSQLiteInstrumentation.insertOrThrow(sql, "price_product", null, contentValues);
			}
		} catch (Exception e) {
			// insertOrThrow throws on a constraint or other failure; the exception is printed and
			// swallowed.
			e.printStackTrace();
		}
		return flag;
	}

	public static Cursor getItemId(Context context, String itemID) {
		String sql = "select * from price_product where item_id = ?";
		// The id is bound as an argument rather than written into the SQL text.
		String[] args = new String[] { String.valueOf(itemID) };
		DBOpenHelper dbo = DBOpenHelper.getinstance(context);
		SQLiteDatabase sqd = dbo.getReadableDatabase();
		// The cursor is returned unread and open, and closing it is up to the caller.
		Cursor cursor = !(sqd instanceof SQLiteDatabase) ? sqd.rawQuery(sql, args)
				: NBSSQLiteInstrumentation.rawQuery(sqd, sql, args);
		return cursor;
	}

	public static Cursor getCount(Context context) {
		// The single row's first column holds the number of history entries.
		String sql = "select count(*) from price_product";
		DBOpenHelper dbo = DBOpenHelper.getinstance(context);
		SQLiteDatabase sqd = dbo.getReadableDatabase();
		Cursor cursor = !(sqd instanceof SQLiteDatabase) ? sqd.rawQuery(sql, null)
				: NBSSQLiteInstrumentation.rawQuery(sqd, sql, null);
		return cursor;
	}

	public static void updateCount(Context context, String itemID, int count,
			String lastReadTime) {
		// Matches by item_id; if no row has that id, nothing changes and no error is raised.
		String sql = "update price_product set item_count = ?"
				+ ",lastReadTime = ? where item_id = ?";
		Object[] args = new Object[] { count, lastReadTime, itemID };
		DBOpenHelper dbOpenHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(sql, args);
		} else {
			NBSSQLiteInstrumentation.execSQL(db, sql, args);
		}
	}

	public static Cursor getLastHistory(Context context, int historyMaxCount) {
		String sql = "select * from price_product order by lastReadTime desc";
		// 0 means no limit; 20, for example, appends ' limit 20; ' and returns at most the 20 rows
		// with the highest lastReadTime.
		if (historyMaxCount == 0) {
			sql = sql + ";";
		} else {
			sql = sql + " limit " + historyMaxCount + "; ";
		}
		DBOpenHelper dbo = DBOpenHelper.getinstance(context);
		SQLiteDatabase sqd = dbo.getReadableDatabase();
		Cursor cursor = !(sqd instanceof SQLiteDatabase) ? sqd.rawQuery(sql, null)
				: NBSSQLiteInstrumentation.rawQuery(sqd, sql, null);
		return cursor;
	}

	public static void updateHistoryPic(Context context, String itemID,
			String name, String picurl, String seriesId) {
		// Refreshes the display fields of an existing row; count and read time stay as they are.
		String sql = "update price_product set name = ?"
				+ ",picurl = ?"
				+ ",seriesId = ?"
				+ " where item_id = ?";
		Object[] args = new Object[] { name, picurl, seriesId, itemID };
		DBOpenHelper dbOpenHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		if (!(db instanceof SQLiteDatabase)) {
			db.execSQL(sql, args);
		} else {
			NBSSQLiteInstrumentation.execSQL(db, sql, args);
		}
	}

	public static void clearHistory(Context context) {
		DBOpenHelper dbOpenHelper = DBOpenHelper.getinstance(context);
		SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
		if (!(db instanceof SQLiteDatabase)) {
			// A null where clause deletes every row in the table.
			db.delete("price_product", null, null);
		} else {
			NBSSQLiteInstrumentation.delete(db, "price_product", null, null);
		}
	}
}
