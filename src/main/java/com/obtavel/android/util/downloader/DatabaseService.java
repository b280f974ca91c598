/*
 * Keeps per-thread progress of multi-thread downloads in the SQLite table DownLog, one row per
 * download path and thread id, with the save path and bytes done. Every method opens the database
 * through the helper and closes it before returning. insertThreads creates the rows when a
 * download starts, updateProgress rewrites their lengths, the query methods read them back for a
 * resume, and deleteThreads removes them when a download finishes or is cancelled.
 */
package com.obtavel.android.util.downloader;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 管理线程和位置列表的数据库类
 *
 */
public class DatabaseService {

	private DatabaseHelper helper;

	/**
	 * 构造方法
	 */
	public DatabaseService(Context context) {
		helper = new DatabaseHelper(context);
	}

	/**
	 * 删除下载记录
	 *
	 * @param downloadPath
	 *            下载路径
	 */
	public void deleteThreads(String downloadPath) {
		// Deletes every row for that path; if none exist the statement simply changes nothing.
		SQLiteDatabase db = helper.getWritableDatabase();
		db.execSQL("delete from DownLog where downpath=?",
				new Object[] { downloadPath });
		db.close();
	}

	/**
	 * 查询各线程下载进度
	 *
	 * @param downPath
	 *            下载路径
	 */
	public Map<Integer, Integer> queryThreadProgress(String downPath) {
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select threadid, downlength from DownLog where downpath=?",
				new String[] { downPath });
		// Maps thread id to bytes downloaded; if two rows share a thread id, the one read later
		// overwrites the earlier. An unknown path yields an empty map.
		Map<Integer, Integer> data = new HashMap<Integer, Integer>();
		while (cursor.moveToNext()) {
			data.put(cursor.getInt(0), cursor.getInt(1));
		}
		cursor.close();
		db.close();
		return data;
	}

	/**
	 * 查询文件保存路径
	 *
	 * @param downPath
	 *            下载路径
	 */
	public String querySavePath(String downPath) {
		// Stays the empty string when no row matches; with several rows only the first one read is
		// used.
		String savePath = "";
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select savepath from DownLog where downpath=?",
				new String[] { downPath });
		if (cursor.moveToNext()) {
			savePath = cursor.getString(0);
		}
		cursor.close();
		db.close();
		return savePath;
	}

	/**
	 * 插入线程信息
	 *
	 * @param downPath
	 *            下载路径
	 * @param savePath
	 *            文件保存地址
	 * @param map
	 * 		       下载进度map
	 */
	public void insertThreads(String downPath, String savePath,
			Map<Integer, Integer> map) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// All rows are committed together; if any insert throws, endTransaction runs without
		// setTransactionSuccessful and nothing is kept.
		db.beginTransaction();
		try {
			for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
				db.execSQL(
						"insert into DownLog(downpath, savepath, threadid, downlength) values(?,?,?,?)",
						new Object[] { downPath, savePath, entry.getKey(),
								entry.getValue() });
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 更新指定线程id的下载位置
	 *
	 * @param downloadUrl
	 *            下载url
	 * @param map
	 * 		          下载进度map
	 */
	public void updateProgress(String downloadUrl, Map<Integer, Integer> map) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		try {
			// An UPDATE only changes rows that already exist, so an entry whose thread id has no
			// row is silently ignored rather than inserted.
			for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
				db.execSQL(
						"update DownLog set downlength=? where downpath=? and threadid=?",
						new Object[] { entry.getValue(), downloadUrl,
								entry.getKey() });
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
	}




	/**
	 * 数据库帮助类
	 */
	class DatabaseHelper extends SQLiteOpenHelper {

		private static final int DB_VERSION = 1;
		private static final String DB_NAME = "downloads.db";

		/**
		 * 构造方法
		 */
		public DatabaseHelper(Context context) {
			// Version 1 is passed directly; onUpgrade only runs if this number is raised above the
			// stored version.
			super(context, DB_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// version 1
			db.execSQL("CREATE TABLE IF NOT EXISTS DownLog (id integer primary key autoincrement, downpath varchar(100), savepath varchar(100), threadid INTEGER, downlength INTEGER)");

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// An upgrade keeps no data: all saved progress is dropped and an empty table is
			// created.
			db.execSQL("DROP TABLE IF EXISTS DownLog");
			this.onCreate(db);
		}

	}
}
