/*
 * Static helpers that convert java.util.Date values to the SQL date types and move between Date
 * objects and text in a few fixed layouts, some of which use Chinese year, month and day
 * characters. Most methods build a new SimpleDateFormat for each call, while formatToChinese and
 * getCurrentDateTime reuse the two shared formatters below. Null or empty input returns null
 * instead of throwing, and parse failures are printed and turned into null.
 */
package com.obtavel.android.util;

import android.text.TextUtils;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间相关工具类
 *
 */
public class DateFormatUtils {
    public static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(DATETIME_PATTERN);
    final static SimpleDateFormat chineseTimeFormat = new SimpleDateFormat("M月d号 HH:mm:ss");


    /**
     * 将Date类型转为sql的Date类型
     *
     * @param date
     * @return
     */
    public static java.sql.Date toSqlDate(Date date) {
        if (date == null) {
            return null;
        }
        // The millisecond value is kept as is; only the type changes.
        return new java.sql.Date(date.getTime());
    }

    /**
     * 将Date类型转为sql的Timestamp类型
     *
     * @param date
     * @return
     */
    public static java.sql.Timestamp toTimestamp(Date date) {
        if (date == null) {
            return null;
        }
        return new Timestamp(date.getTime());
    }


    /**
     * 将date转为 yyyy-MM-dd HH:mm:ss 的字符串
     *
     * @param date
     * @return
     */
    public static String formatDateTime(Date date) {
        if (date == null) {
            return null;
        }
        return format2(date, DATETIME_PATTERN);
    }

    /**
     * 默认用DATETIME_PATTERN的格式式化方式
     *
     * @param date
     * @return
     */
    public static String format2(Date date, String pattern) {
        if (date == null) {
            return null;
        }
        // An empty or null pattern falls back to DATETIME_PATTERN. A malformed non-empty pattern
        // makes the SimpleDateFormat constructor throw IllegalArgumentException, which is not
        // caught.
        if (TextUtils.isEmpty(pattern)) {
            pattern = DATETIME_PATTERN;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * 将字符串时间yyyy-MM-dd HH:mm:ss变为 M月d号  HH:mm:ss
     *
     * @param strDate
     * @return
     */
    public static String formatToChinese(String strDate) {
        if (TextUtils.isEmpty(strDate)) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        try {
            // If parsing fails, null is returned.
            c.setTime(dateTimeFormat.parse(strDate));
        } catch (ParseException e) {

            e.printStackTrace();
            return null;
        }

        // M and d print without zero padding, while HH, mm and ss are padded to two digits, so
        // only the date half shrinks for small values.
        return chineseTimeFormat.format(c.getTime());
    }

    /**
     * 以x年x月的格式格式化当前日期
     *
     * @return
     */
    public static String formatYearMonthChinese() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年M月");
        return format.format(date);
    }

    /**
     * 以x年x月x日的格式格式化当前日期
     *
     * @return
     */
    public static String formatDateChinese() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日");
        return format.format(date);
    }

    /**
     * 对date添加days天
     *
     * @param date      基准的日期
     * @param paramDays 要增加的天数
     * @return
     */
    public static Date addDays(Date date, int paramDays) {
        if (date == null) {
            return null;
        }
        int days;
        // A count of zero is treated as one, so addDays(d, 0) returns the following day. Any other
        // value, negative included, is used as given.
        if (paramDays == 0) {
            days = 1;
        } else {
            days = paramDays;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int day = c.get(Calendar.DAY_OF_MONTH);
        day = day + days;
        // Calendar is lenient by default, so an out-of-range day rolls into the adjacent month.
        // Day 31 plus 1 becomes day 32, which resolves to the 1st of the next month in a 31-day
        // month, and day 1 minus 3 lands near the end of the previous month. The time of day is
        // kept.
        c.set(Calendar.DAY_OF_MONTH, day);
        return c.getTime();
    }

    /**
     * 获得当前的年月2010-01
     *
     * @return 字符串
     */
    public static String getCurrentYearMonth() {
        SimpleDateFormat format;
        Date date;
        date = new Date();
        format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);

    }

    /**
     * 获得当前的年月日2010-01-02
     *
     * @return 字符串
     */
    public static String getCurrentDate() {
        SimpleDateFormat format;
        Date date;
        date = new Date();
        format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 获得当前的时间2010-01-02 12:59:55
     *
     * @return
     */
    public static String getCurrentDateTime() {
        Calendar c = Calendar.getInstance();

        return dateTimeFormat.format(c.getTime());

    }


    /**
     * 打印示例代码
     * <p/>
     * DateFormatUtils.printSampleDate(null);
     *
     * @param args
     */
    public static void printSampleDate(String[] args) {
        DateFormatUtils.parseDate("2010-02-28");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = new Date();
        try {
            d = sdf.parse("2010-02-28");
        } catch (ParseException e) {

            e.printStackTrace();
        }
        System.out.println(DateFormatUtils.addDays(d, 1));
    }

    public static Date parseDate(String dateTime) {
        // A null pattern makes parseDateWithPattern use DATETIME_PATTERN, so text that only
        // matches DATE_PATTERN does not parse here and null comes back.
        return parseDateWithPattern(dateTime, null);
    }

    /**
     * 把以"yyyy-MM-dd HH:mm:ss"或者"yyyy-MM-dd"字符串解析为date
     *
     * @param dateTime
     * @param pattern  时间格式串
     * @return
     */
    public static Date parseDateWithPattern(String dateTime, String pattern) {
        if (TextUtils.isEmpty(dateTime)) {
            return null;
        }
        if (TextUtils.isEmpty(pattern)) {
            pattern = DATETIME_PATTERN;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date d = null;
        try {
            // On a ParseException the stack trace is printed and d stays null. Text with extra
            // characters after a complete match still parses, because DateFormat.parse reads only
            // the leading part.
            d = sdf.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

}
