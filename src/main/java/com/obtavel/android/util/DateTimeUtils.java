/*
 * Formats timestamps for display: milliseconds or API seconds to fixed patterns, plus a coarse
 * "time ago" label. Each call creates its own SimpleDateFormat, so no formatter is shared between
 * threads.
 */
package com.obtavel.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期时间处理辅助类
 *
 */
public class DateTimeUtils {

	/**
	 * format date and time yyyy-MM-dd HH:mm:ss
	 * 
	 * @return
	 */
	public static String getDateTime(long time) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(new Date(time));
	}

	/**
	 * format date and time yyyy-MM-dd HH:mm
	 * 
	 * @return
	 */
	public static String getDateTimeWithOutSeconds(long time) {
		String currTime = getDateTime(time);
		// Cutting at the last ':' drops the seconds, so "09:05:33" ends as "09:05".
		return currTime.substring(0, currTime.lastIndexOf(":"));
	}

	/**
	 * 将秒数转换为时间(yy-MM-dd HH:mm)
	 * 
	 */
	public static String parseApiTime(String dateString) {
		SimpleDateFormat formatter;
		formatter = new SimpleDateFormat("yy-MM-dd HH:mm");
		long l;
		// The string must hold whole seconds; a non-numeric value makes Long.valueOf throw
		// NumberFormatException. Multiplying by 1000 converts it to the milliseconds Date expects.
		l = Long.valueOf(dateString);
		String d;
		d = formatter.format(new Date(l * 1000));
		return d;
	}

	/**
	 * 将秒数转换为日期(yyyy-MM-dd)
	 * 
	 */
	public static String parseApiDay(String dateString) {
		SimpleDateFormat formatter;
		formatter = new SimpleDateFormat("yyyy-MM-dd");
		long l;
		l = Long.valueOf(dateString);
		String d;
		d = formatter.format(new Date(l * 1000));
		return d;
	}

	public static String converTime(long timestamp) {
		// Worked example: a gap of 7200 s is not over 86400 but is over 3600, so the result is
		// 7200/3600 = "2小时前". Exactly 3600 s falls to the minute branch as "60分钟前". Gaps of 60 s
		// or less, and future timestamps, give "1分钟前".
		long timeGap = (System.currentTimeMillis() - timestamp) / 1000;// 与现在时间相差秒数  
		String timeStr = null;
		if (timeGap > 24 * 60 * 60) {// 1天以上 
			timeStr = timeGap / (24 * 60 * 60) + "天前";
		} else if (timeGap > 60 * 60) {// 1小时-24小时
			timeStr = timeGap / (60 * 60) + "小时前";
		} else if (timeGap > 60) {// 1分钟-59分钟 
			timeStr = timeGap / 60 + "分钟前";
		} else {// 1秒钟-59秒钟  
			timeStr = "1分钟前";
		}
		return timeStr;
	}
	
	public static String getStandardTime(long timestamp) {
		  SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
		  Date date = new Date(timestamp);
		  sdf.format(date);
		  return sdf.format(date);
    }
}
