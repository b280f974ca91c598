/*
 * Low-level access to the custom_event table for Statistic. Each method fetches the writable
 * database from the DataBase singleton and issues one insert, update, delete or raw query through
 * the NBSSQLiteInstrumentation wrappers. Rows are matched by their date string and flagged by
 * hassend, which goes from 0 to 1 once a row is sent, and getData returns only rows still at 0.
 * The static synchronized methods share the class lock, so two of them never run at once.
 */
package com.obtavel.statistics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;
import com.obtavel.statistics.db.DataBase;

/**
 * 对数据库数据处理
 */
public class DataManage {
	private static final String TAG = "DataManage";

	/**
	 * 添加一条新纪俩记录
	 * 
	 * @param context
	 * @param id
	 * @param date
	 */
	protected synchronized static void insert(Context context, String id,
			String date) {
		DataBase db = DataBase.getInstance(context);
		SQLiteDatabase sdb = db.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		// keyid is left null so the autoincrement primary key assigns it; hassend starts false,
		// stored as 0, so the new row is returned by getData until upDateSend flags it.
		contentValues.putNull("keyid");
		contentValues.put("date", date);
		contentValues.put("data", id);
		contentValues.put("hassend", false);
		if (!(sdb instanceof SQLiteDatabase)) {
			sdb.insert(DataBase.TAB_CUSTOM_EVENT, null, contentValues);
		} else {
			NBSSQLiteInstrumentation.insert(sdb,
					DataBase.TAB_CUSTOM_EVENT, null, contentValues);
		}

	}

	/**
	 * 删除已发送的数据记录
	 * 
	 * @param context
	 * @return 删除的条数
	 */
	protected static int delete(Context context) {
		DataBase db = DataBase.getInstance(context);
		SQLiteDatabase sdb = db.getWritableDatabase();
		if (!(sdb instanceof SQLiteDatabase)) {
			// Removes only rows already flagged by upDateSend and returns how many went; unsent
			// rows are kept.
			return sdb.delete(DataBase.TAB_CUSTOM_EVENT, "hassend=1", null);
		} else {
			return NBSSQLiteInstrumentation.delete(
					sdb, DataBase.TAB_CUSTOM_EVENT,
					"hassend=1", null);
		}

	}

	/**
	 * 改变发送状态
	 * 
	 * @param context
	 * @param date
	 *            要更改的row Date时间
	 * @return 更改成功的条数
	 */
	protected synchronized static int upDateSend(Context context, String date) {
		DataBase db = DataBase.getInstance(context);
		SQLiteDatabase sdb = db.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		// Sets the flag on every row whose date equals the argument, not just one, and returns the
		// number of rows changed; the stored 1 is what delete matches.
		contentValues.put("hassend", true);
		String[] args = { date };
		if (!(sdb instanceof SQLiteDatabase)) {
			return sdb.update(DataBase.TAB_CUSTOM_EVENT, contentValues,
					"date=?", args);
		} else {
			return NBSSQLiteInstrumentation.update(
					sdb, DataBase.TAB_CUSTOM_EVENT,
					contentValues, "date=?",
					args);
		}
	}

	/**
	 * 更改数据
	 * 
	 * @param context
	 * @param id
	 * @param date
	 */
	protected synchronized static void upDateData(Context context, String id,
			String date) {
		DataBase db = DataBase.getInstance(context);
		SQLiteDatabase sdb = db.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		// Replaces data with the whole string passed in rather than appending to it, so the caller
		// must build the full appended value first, as Statistic.insert does.
		contentValues.put("data", id);
		String[] args = { date };
		int result = 0;
		if (!(sdb instanceof SQLiteDatabase)) {
			result = sdb.update(DataBase.TAB_CUSTOM_EVENT, contentValues,
					"date=?", args);
		} else {
			result = NBSSQLiteInstrumentation.update(
					sdb, DataBase.TAB_CUSTOM_EVENT,
					contentValues, "date=?", args);
		}
		Log.i(TAG, "更新：" + result);
	}

	/**
	 * 获取报文数据
	 * 
	 * @param context
	 * @return
	 */
	protected static Cursor getData(Context context) {
		String sql = "select * from " + DataBase.TAB_CUSTOM_EVENT
				+ " where hassend=0";
		DataBase db = DataBase.getInstance(context);
		SQLiteDatabase sdb = db.getWritableDatabase();
		Cursor cursor = null;
		if (!(sdb instanceof SQLiteDatabase)) {
			cursor = sdb.rawQuery(sql, null);
		} else {
			cursor = NBSSQLiteInstrumentation.rawQuery(
					sdb, sql, null);
		}
		// The cursor is placed on its first row before returning so callers can read it at once
		// inside a do-while; with no unsent rows it sits on no row, which callers guard with
		// getCount first.
		cursor.moveToFirst();
		return cursor;
	}

}
