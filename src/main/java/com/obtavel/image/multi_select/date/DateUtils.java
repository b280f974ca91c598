/*
 * Turns millisecond timestamps and file modification times into date strings, by default in
 * year-month-day form. Both formatDate and getFileDate go through formatDateWithPattern, which
 * builds a fresh formatter on every call.
 */
package com.obtavel.image.multi_select.date;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期获取工具类
 */
public class DateUtils {

    /**
     * 根据时间戳获取时间
     * @param time 毫秒
     * @return yyyy-MM-dd
     */
    public static String formatDate(long time) {
        return formatDateWithPattern(time, "yyyy-MM-dd");
    }

    /**
     * 获取文件最后修改日期，文件不存在时返回1970-01-01
     */
    public static String getFileDate(String filePath) {
        String date;
        File file = new File(filePath);
        if (file.exists()) {
            date = formatDate(file.lastModified());
        } else {
            date = "1970-01-01";
        }
        return date;
    }


    /**
     * 格式化一个时间戳
     * @param time 毫秒
     * @param pattern 日期格式
     * @return 格式化后的时间
     */
    public static String formatDateWithPattern(long time, String pattern) {
        // A new SimpleDateFormat per call keeps calls independent of each other, and Locale.CHINA
        // fixes locale-dependent text such as month names.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }


}
