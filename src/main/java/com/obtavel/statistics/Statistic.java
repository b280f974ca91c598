/*
 * Counts item ids per day and reports them later. insert appends an id plus "-" to today's unsent
 * row, or starts a new row. sendData, on its own thread, requests the URL template for each unsent
 * row dated before today, then flags that row sent and purges sent rows. All dates use one shared
 * yyyy-MM-dd SimpleDateFormat, and every use of it is wrapped in synchronized(format) because
 * SimpleDateFormat is not thread-safe.
 */
package com.obtavel.statistics;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.obtavel.statistics.tools.NetConnect;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.client.ClientProtocolException;

/**
 * 统计类
 * 
 * 格式以 实例id 以"-"分开 如：5214-5154-
 * 
 */
public class Statistic {

	private final static String division = "-";
	private static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	private final static String TAG = "Statistic";
	private static String url = "http://lib.stats.example/app_event.gif?%s"
			+ "&data%s&type=3";

	/**
	 * @return
	 */
	public static String getUrl() {
		return url;
	}

	/**
	 * 设置请求类型
	 * 
	 * @param type
	 */
	public static void setUrlType(int type, String vs) {
		// Rebuilds the template with the given type and vs; sendData later fills its two %s slots
		// with the dash-free date and the id list.
		url = "http://lib.stats.example/app_event.gif?date=%s" + "&data%s&type="
				+ type + "&vs=" + vs;
	}

	/**
	 * 记录一次点击记录
	 * 
	 * @param id
	 *            实例对象id
	 * @param context
	 */
	public static void insert(String id, Context context) {
		Calendar cal = Calendar.getInstance();
		String date;
		synchronized (format) {
			date = format.format(cal.getTime());
		}
		// The cursor arrives on its first unsent row; hasToday advances it and, on a match, leaves
		// it on today's row, which is the row whose data is read below.
		Cursor cursor = DataManage.getData(context);
		try {
			if (hasToday(cursor)) {
				// 3.有则在id后附"-"
				String content = cursor.getString(cursor
						.getColumnIndex("data"));
				content = content + id + division;
				Log.i(TAG, content);
				DataManage.upDateData(context, content, date);
			} else {
				// 1.跳到今天的数据
				// 2.不存在插入该数据
				DataManage.insert(context, id + division, date);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * 删除已发送的数据库
	 * 
	 * @param context
	 */
	public static void delelet(Context context) {
		int del = DataManage.delete(context);
		Log.i(TAG, del + " -");
	}

	/**
	 * 拿到所有的数据库记录
	 * 
	 * @param context
	 * @return
	 */
	public static Cursor getData(Context context) {
		return DataManage.getData(context);
	}

	/**
	 * 判断该时间在不在今天以前
	 * 
	 * @param date
	 * @throws ParseException
	 */
	private static boolean isBeforToday(String date) throws ParseException {
		Date currentTime = new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(currentTime);
		int day = c.get(Calendar.DATE);
		// Compares the parsed day, at midnight, with this moment one day back: a row stamped today
		// parses to today's midnight, not before that, while yesterday's row parses to yesterday's
		// midnight, earlier than this clock time yesterday, so it counts.
		c.set(Calendar.DATE, day - 1);
		currentTime = c.getTime();
		Date parsedDate;
		synchronized (format) {
			parsedDate = format.parse(date);
		}
		return parsedDate.before(currentTime);
	}

	/**
	 * 判断是有今天的数据 有的话
	 * 
	 * @throws ParseException
	 */
	private static boolean hasToday(Cursor cursor) throws ParseException {
		System.out.println("判定");
		Calendar cal = Calendar.getInstance();
		String date;
		synchronized (format) {
			date = format.format(cal.getTime());
		}
		if (cursor == null) {
			return false;
		}
		if (cursor.getCount() < 1) {
			return false;
		}
		// Scans forward from wherever the cursor already is; returning true leaves the cursor on
		// the matching row for the caller to read.
		do {
			String rowDate = cursor.getString(cursor
					.getColumnIndex("date"));
			if (rowDate.endsWith(date)) {
				System.out.println("有今天");
				return true;
			}
		} while (cursor.moveToNext());
		return false;
	}

	/**
	 * 发送数据库中为发送的数据信息
	 * 
	 * @param context
	 */
	public static void sendData(final Context context) {
		new Thread() {
			public void run() {
				String result = "";
				Cursor cursor = DataManage.getData(context);
				if (cursor == null) {
					return;
				}
				if (cursor.getCount() <= 0) {
					cursor.close();
					return;
				}
				do {
					String date = cursor.getString(cursor
							.getColumnIndex("date"));
					String ids = cursor.getString(cursor
							.getColumnIndex("data"));
					// A continue inside do-while jumps to the moveToNext condition, so a row with
					// null data is skipped rather than read again.
					if (ids == null) {
						continue;
					}
					// A network or parse failure skips the update below, so that row stays unsent
					// and is tried again on a later sendData call.
					try {
						if (isBeforToday(date)) {
							// 如果数据小于今天 则处理
							ids = ids.substring(0, (ids.length() - 1));
							String compactDate = date.replaceAll(division, "");
							String requestUrl = String.format(url, compactDate, ids);
							result = NetConnect
									.GetUrl(requestUrl, context);
							Log.i(TAG, result);
							// Flags every row with this date as sent, then delete clears all sent
							// rows from the table.
							DataManage.upDateSend(context, date);
							DataManage.delete(context);
						}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} catch (ParseException e) {
						e.printStackTrace();
					}
				} while (cursor.moveToNext());
				cursor.close();
			};
		}.start();
	}
}
