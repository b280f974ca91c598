/*
 * Static helpers that turn epoch milliseconds or "yyyy-MM-dd HH:mm:ss" text into display strings.
 * Most produce relative labels such as minutes, hours or days ago with Chinese suffixes; a few
 * produce fixed formats. The relative methods compare against System.currentTimeMillis() at call
 * time, so results depend on the device clock and default time zone. On parse failure many methods
 * fall back to the current time instead of failing, which makes bad input look like now.
 * formatTimeSlot and roundTimeSlot build on formatToHour and formatToMinute, which trim the output
 * of formatDateTime.
 */
package com.obtavel.android.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {

    public static String getTimeAgoText(long timeMillis) {
        // Elapsed whole seconds. A timeMillis in the future gives a negative value and falls
        // through to the final branch. Example: 90000 s is over 86400, so 90000 / 86400 = 1 and
        // the text is "1天前"; 7200 s gives "2小时前".
        long elapsed = (System.currentTimeMillis() - timeMillis) / 1000L;
        if (elapsed > 60L * 60L * 24L) {
            elapsed /= 60L * 60L * 24L;
            return elapsed + "天前";
        } else if (elapsed > 60L * 60L) {
            elapsed /= 60L * 60L;
            return elapsed + "小时前";
        } else if (elapsed > 60L) {
            elapsed /= 60L;
            return elapsed + "分钟前";
        } else {
            // Anything up to 60 seconds, and any future time, gets this fixed one-minute label.
            return "1分钟前";
        }
    }

    public static String formatDateTime(long l) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(l));
    }
    /**
     * @return yyyy-MM-dd HH
     */
    public static String formatToHour(long l) {
        String time = formatDateTime(l);
        // Each cut drops the text from the last colon on: "yyyy-MM-dd 14:37:05" becomes
        // "yyyy-MM-dd 14:37" and then "yyyy-MM-dd 14".
        time = time.substring(0, time.lastIndexOf(":"));
        time = time.substring(0, time.lastIndexOf(":"));
        return time;
    }
    /**
     * @return yyyy-MM-dd HH:mm
     */
    public static String formatToMinute(long l) {
        String time = formatDateTime(l);
        time = time.substring(0, time.lastIndexOf(":"));
        return time;
    }

    public static String formatTimeSlot(long timestamp) {
        long now = System.currentTimeMillis();

        String oldest;

        // The 86,400,000 ms constant fits in an int, so the int arithmetic does not overflow
        // before widening. A timestamp older than a day gives midnight of the calendar day 24
        // hours before now, as "yyyy-MM-dd 00:00:00".
        if ((now - timestamp) > (24 * 60 * 60 * 1000)) {
            // 一天以前的数据重新设置时间 正点 正分 正秒
            oldest = formatDay(now - 24 * 60 * 60 * 1000) + " 00:00:00";
        } else {
            // Within the last day the result ignores timestamp and is the current time rounded
            // down to a five-minute slot, e.g. 14:37 gives "… 14:35:00". roundTimeSlot replaces
            // this hour-only string whenever it can extract a minute part.
            oldest = formatToHour(now) + ":00:00";
            oldest = roundTimeSlot(oldest, now);
        }
        if (StringUtils.isNotEmpty(oldest)) {
            // Spaces become %20 so the value can sit in a URL query, as in
            // "yyyy-MM-dd%2014:35:00".
            oldest = oldest.replaceAll(" ", "%20");
        }
        return oldest;
    }

    public static String formatDate(long date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date s = new Date(date);
        String g = sdf.format(s);
        return sdf.format(s);
    }

    public static long parseDateTime(String dateTime) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // d starts as the current time, so unparsable text returns now rather than failing.
        // formatShortDateTime and formatDateTo inherit this fallback.
        Date d = new Date();
        try {
            d = sdf.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    public static String formatDay(long l) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // format(Object) accepts the long: it is boxed to a Number, which DateFormat treats as
        // epoch milliseconds.
        String date = sdf.format(l);
        return date;
    }


    public static String formatRelativeTime(String dateTime) {

        try {
            if (TextUtils.isEmpty(dateTime)) {
                return dateTime;
            }
            String result = "";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(dateTime);
            long compareLong = date.getTime();
            long current = System.currentTimeMillis();
            //对比时间格式到时分
            if (current - compareLong < 5 * 60 * 1000) {
                result = "刚刚";
            } else if (current - compareLong < 60 * 60 * 1000 && current - compareLong >= 5 * 60 * 1000) {
                long minute = (current - compareLong) / 1000 / 60;
                result = minute + "分钟前";
            } else if (current - compareLong < 3 * 60 * 60 * 1000 && current - compareLong >= 60 * 60 * 1000) {
                long hour = (current - compareLong) / 60 / 60 / 1000;
                result = hour + "小时前";
            } else {
                SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm:ss");
                String date2 = sdf2.format(compareLong);
                // Cutting at the last colon drops the seconds: "MM-dd 14:37:05" becomes "MM-dd
                // 14:37".
                result = date2.substring(0, date2.lastIndexOf(":"));
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing or formatting threw, and returns an empty string. Empty input,
        // by contrast, returns the input itself.
        return "";
    }

    // 把10位数字的秒数字符串装换为 "yyyy-MM-dd"的
    public static String formatSecondsToDate(String seconds) {
        // Long.valueOf throws NumberFormatException for null or non-numeric text, and it is not
        // caught here. The value is in seconds and is multiplied by 1000, so 1000 seconds becomes
        // 1,000,000 ms.
        long your_date = Long.valueOf(seconds);
        long millis = your_date * 1000;
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(millis);
        return format.format(date);
    }

    // 把10位数字的秒数字符串装换为 "yy-MM-dd HH:mm"的
    public static String formatSecondsToShortDateTime(String seconds) {
        long your_date = Long.valueOf(seconds);
        long millis = your_date * 1000;
        DateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm");
        Date date = new Date(millis);
        return format.format(date);
    }

    public static String formatShortDateTime(String datetime) {
        long parseDateTime = parseDateTime(datetime);
        // The pattern holds two spaces between date and time, so output looks like "MM-dd  14:37".
        // Unparsable input shows the current time, because parseDateTime falls back to now.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd  HH:mm");
        String shortDateTime = format.format(new Date(parseDateTime));
        return shortDateTime;
    }

    /** The day ("yyyy-MM-dd") of a "yyyy-MM-dd HH:mm:ss" time; unparsable text gives today, as in parseDateTime. */
    public static String formatDateTo(String datetime) {
        return formatYearMonthDay(parseDateTime(datetime));
    }

    private static String roundTimeSlot(String oldest, long now) {
        String endMinute = formatToMinute(now);
        String endHour = formatToHour(now);
        // Removes "yyyy-MM-dd HH:" from "yyyy-MM-dd HH:mm", leaving only the minutes, e.g. "37".
        String minuteTemp = endMinute.replace(endHour + ":", "");
        if (StringUtils.isNotEmpty(minuteTemp)) {
            int minute = 0;
            try {
                // If the text is not a number, minute stays 0 and the slot becomes the top of the
                // hour.
                minute = Integer.valueOf(minuteTemp);
            } catch (Exception e) {
            }
            ;
            // Rounds down to a multiple of 5: 37 - 2 = 35 and 7 - 2 = 5. Values under 10 get a
            // leading zero so the result keeps the two-digit mm layout, as in "14:05:00".
            minute -= minute % 5;
            if (minute < 10) {
                oldest = endHour + ":0" + minute + ":00";
            } else {
                oldest = endHour + ":" + minute + ":00";
            }
        }
        return oldest;
    }

    public static String formatTimeAgoFromString(String dateText) {
        long timeMillis = System.currentTimeMillis();
        try {
            // Only ParseException is caught, so a null dateText throws from trim(). Unparsable
            // text leaves timeMillis at now, and the result becomes "刚刚".
            String time = dateText.trim();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(time);
            timeMillis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The absolute difference treats future times like past ones. Beyond a day the label
        // switches to an absolute stamp from formatMonthDayTime.
        long time = Math.abs(System.currentTimeMillis() - timeMillis) / 1000L;
        if (time > 60L * 60L * 24L) {
            String date = formatMonthDayTime(timeMillis);
            return date;
        } else if (time > 60L * 60L) {
            time = time / (60 * 60);
            return time + "小时前";
        } else if (time > 60L) {
            time = time / 60;
            return time + "分钟前";
        } else {
            return "刚刚";
        }
    }

    public static String formatTimeAgoWithYear(String dateText) {
        int lastYear = 0;
        long timeMillis = System.currentTimeMillis();
        try {
            String time = dateText.trim();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(time);
            timeMillis = date.getTime();
            // The year comes from the first four characters of the trimmed text, read only after a
            // successful parse. If parsing fails, lastYear stays 0, the current year is larger,
            // and today's full date is returned.
            String strLastYear = time.substring(0, 4);
            lastYear = Integer.parseInt(strLastYear);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long time = Math.abs(System.currentTimeMillis() - timeMillis) / 1000L;

        Calendar c = Calendar.getInstance();
        // Any timestamp from an earlier calendar year shows as a full yyyy-MM-dd date before the
        // relative bands are checked. Within the current year, anything older than a day gives
        // MM-dd.
        if (c.get(Calendar.YEAR) > lastYear) {
            return formatYearMonthDay(timeMillis);
        } else if (time > 60L * 60L * 24L) {
            return formatMonthDay(timeMillis);
        } else if (time > 60L * 60L) {
            time = time / (60 * 60);
            return time + "小时前";
        } else if (time > 60L) {
            time = time / 60;
            return time + "分钟前";
        } else {
            return "刚刚";
        }
    }

    public static String getReadHint(long current, long read) {
        // Seconds between the two arguments, in either order. The bands are over a day, over an
        // hour, over 5 minutes (e.g. 600 s gives 10 minutes), and otherwise the just-now hint.
        long t = Math.abs(read - current) / 1000L;
        if (t > (60 * 60 * 24)) {
            return "以下为24小时前的文章，点击刷新";
        } else if (t > (60 * 60)) {
            return "上次看到这里，点击刷新";
        } else if (t > (60 * 5)) {
            t = t / 60;
            return t + "分钟前看到这里，点击刷新";
        } else {
            return "刚刚看到这里，点击刷新";
        }
    }

    public static long parseTimeOrNow(String time) {
        long current = System.currentTimeMillis();
        try {
            // Empty or null text and any parse error both return the current time captured before
            // the try.
            if (StringUtils.isNotEmpty(time)) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = sdf.parse(time);
                current = date.getTime();
            }
        } catch (Exception e) {
            // nothing
        }
        return current;
    }

    /**
     * @param time 时间戳
     * @return 时间表示形式包含月日时分，如11-17 15:16
     */
    public static String formatMonthDayTime(long time) {
        String result = "";
        if (StringUtils.isNotEmpty(time + "")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (StringUtils.isNotEmpty(time + "")) {
                try {
                    result = sdf.format(time);
                    // Keeps the text between the first '-' (searched from index 1) and the last
                    // ':', turning "yyyy-MM-dd HH:mm:ss" into "MM-dd HH:mm". replaceAll then
                    // deletes "00:00", so an exact midnight shows as "MM-dd " with a trailing
                    // space.
                    result = result.substring(result.indexOf("-", 1) + 1, result.lastIndexOf(":"));
                    result = result.replaceAll("00:00", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * @param time 时间戳
     * @return MM-dd //月-日
     */
    public static String formatMonthDay(long time) {
        String result = "";
        if (StringUtils.isNotEmpty(time + "")) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
            if (StringUtils.isNotEmpty(time + "")) {
                try {
                    result = sdf.format(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * @param time 时间戳
     * @return yyyy-MM-dd //年-月-日
     */
    public static String formatYearMonthDay(long time) {
        String result = "";
        if (StringUtils.isNotEmpty(time + "")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            if (StringUtils.isNotEmpty(time + "")) {
                try {
                    result = sdf.format(time);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static String formatRelativeDateTime(String dateTime) {

        try {
            if (TextUtils.isEmpty(dateTime)) {
                return dateTime;
            }
            String result = "";
            // DateFormat.parse reads only the leading part of the text, so "yyyy-MM-dd HH:mm:ss"
            // input also parses here, with its seconds ignored.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = sdf.parse(dateTime);
            long compareLong = date.getTime();
            long current = System.currentTimeMillis();
            // The bands are: up to 5 minutes, future times included, gives "刚刚"; then whole
            // minutes below an hour, whole hours below a day, and whole days below three days
            // (e.g. 50 hours gives 2). Beyond that it uses an "MM-dd HH:mm" stamp. Every constant
            // stays within int range.
            if (current - compareLong <= 5 * 60 * 1000) {
                result = "刚刚";
            } else if (current - compareLong < 60 * 60 * 1000 && current - compareLong > 5 * 60 * 1000) {
                long minute = (current - compareLong) / 1000 / 60;
                result = minute + "分钟前";
            } else if (current - compareLong < 24 * 60 * 60 * 1000 && current - compareLong >= 60 * 60 * 1000) {
                long hour = (current - compareLong) / 60 / 60 / 1000;
                result = hour + "小时前";
            } else if (current - compareLong < 3 * 24 * 60 * 60 * 1000 && current - compareLong >= 24 * 60 * 60 * 1000) {
                long day = (current - compareLong) / 1000 / 60 / 60 / 24;
                result = day + "天前";
            } else {
                result = formatMonthDayTime(date.getTime());
            }
            return result;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any exception the original text is returned unchanged.
        return dateTime;
    }
}
