/*
 * Static string utilities with no shared state: Unicode escape decoding, quote escaping, length
 * counts that weight characters above code point 255, regex checks for email, digits and Chinese
 * or alphanumeric text, timestamp formatting, and pulling the first quoted http link out of HTML.
 * Each call builds its own Pattern or SimpleDateFormat.
 */
package com.obtavel.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */

public class StringHelper {
    /**
     * 转换
     */
    public static String unescapeUnicode(String str) {

        String regex = "(\\\\u(\\p{XDigit}{4}))";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);

        char ch;
        while (matcher.find()) {
            int char1 = Integer.parseInt(matcher.group(2), 16);
            ch = (char) char1;
            str = str.replace(matcher.group(1), ch + "");

        }

        return str;
    }

    /**
     * 转义引号
     *
     * @return 特殊字符替换
     */
    public static String escapeQuotes(String str) {
        if (str == null) {
            return null;
        }

        // A newline becomes the two characters backslash and n, and a double quote gets a
        // backslash in front.
        return str.replace("\"", "\\\"")
                .replace("\'", "'")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    /**
     * 获取字符串的字节长度 (一个汉字占两位)
     *
     * @return 字符串的字节长度
     */

    public static int getByteLength(String name) {
        int cnt = 0;
        for (int i = 0, len = name.length(); i < len; i++) {
            // Each char index is checked on its own, so "a中" counts 1 + 2 = 3, and a surrogate
            // pair such as an emoji counts 4 because both halves exceed 255.
            if (Character.codePointAt(name, i) < 0
                    || Character.codePointAt(name, i) > 255)
                cnt += 2;
            else
                cnt++;

        }
        return cnt;
    }

    /**
     * 获取字符串的字节长度 (一个汉字长度与输入长度相同)
     */
    public static int getWeightedLength(String name, int charLength) {
        int readable = 0;
        for (int i = 0, len = name.length(); i < len; i++) {
            // Same rule with a chosen weight: "a中" with charLength 3 gives 1 + 3 = 4.
            if (Character.codePointAt(name, i) < 0
                    || Character.codePointAt(name, i) > 255)
                readable += charLength;
            else
                readable++;
        }
        return readable;
    }

    /**
     * 是否是邮箱
     */
    public static boolean isValidEmail(String inStr) {
        boolean flag = false;
        try {
            // 正则表达式
            String patternStr = "^[a-z0-9A-Z]+([-|\\.|_]*[a-z0-9A-Z]*)+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
            Pattern p = Pattern.compile(patternStr);
            Matcher m = p.matcher(inStr);
            flag = m.matches();
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    public static boolean isNumeric(String str) {
        // The * quantifier also matches the empty string, so "" returns true, while "-1" and "1.5"
        // return false.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    /**
     * 毫秒时间戳转为标准字符串
     */
    public static String formatTimestamp(long timestamp) {
        Date date = new Date(timestamp);
        // Uses the device's default time zone; 0 gives "1970-01-01 00:00:00" only when that zone
        // is UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    /**
     * 从HTML代码中匹配出第一个符合条件的HTTP URL
     */
    public static String extractHttpUrl(String content) {
        if (content == null) {
            return null;
        }
        try {
            if (content.contains("\"http")) {
                String mInfo = content.substring(content.indexOf("\"http") + 1);
                String link = mInfo.substring(0, mInfo.indexOf("\""));
                return link;
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    /**
     * 根据时间戳值格式化时间字符串
     * @param timeStamp 时间戳值
     */
    public static String formatTimestampString(String timeStamp) {
        // Text that is not a valid long makes parseLong throw NumberFormatException to the caller.
        return formatTimestamp(Long.parseLong(timeStamp));
    }

    /**
     * 校验文本是否全是中文或者字母或者数字
     * @param input 文本内容
     */
    public static boolean isChineseOrAlphanumeric(String input) {
        // Accepts one or more characters from the CJK range 4E00 to 9FA5, digits and ASCII
        // letters; an empty string fails because of the +.
        String chingaseStr = "^[\\u4e00-\\u9fa5\\dA-Za-z]+$";
        Pattern pattern = Pattern.compile(chingaseStr);
        Matcher m = pattern.matcher(input);
        return m.matches();
    }

}
