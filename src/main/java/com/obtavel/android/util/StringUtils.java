package com.obtavel.android.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;

/**
 * 字符串操作工具包
 */
public class StringUtils {
	/**
	 * 判断字符串是否为空（This method uses {@link Character#isWhitespace}.）
	 * <pre>
	 * StringUtils.isBlank(null)      ＝true
	 * StringUtils.isBlank("")        = true
	 * StringUtils.isBlank(" ")       = true
	 * StringUtils.isBlank("bob")     = false
	 * StringUtils.isBlank("  bob  ") = false
	 * </pre>
	 * @param str - 要判断的字符串
	 * @return 是否为空   <code>null</code> or whitespace only
	 */
	public static boolean isBlank(CharSequence str) {
		int strLen;
		if (str == null || (strLen = str.length()) == 0) {
			return true;
		}
		for (int i = 0; i < strLen; i++) {
			if (!Character.isWhitespace(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * <p>判断某字符是否为汉字、符号<p>
	 * @param achar 需要判断的字符
	 * @return 是否为汉字、符号
	 */
	public static boolean isDoubleByte(char achar) {
		boolean flag = false;
		try {
			String cname = String.valueOf(achar);
			// Counts the char's GBK bytes: ASCII letters and digits give 1, Chinese characters
			// give 2. If GBK is unavailable the catch leaves the result false.
			int unicodeBytes = cname.getBytes("GBK").length;
			if (unicodeBytes >= 2) {//汉字、符号
				flag = true;
			} else if (unicodeBytes == 1) {//字符、数字、英文、等
				flag = false;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * <p>判断字符串是否为空<p>
	 */
	public static boolean isEmpty(String str) {
		return TextUtils.isEmpty(str);
	}

	/**
	 * <p>判断字符 串是否为非空<p>
	 */
	public static boolean isNotEmpty(String str) {
		return !TextUtils.isEmpty(str);
	}

	/**
	 * <p>判断字符串是否为非空<p>
	 */
	public static boolean isNotBlank(CharSequence str) {
		return !isBlank(str);
	}

	/**
	 * <p>字符串逆序<p>
	 */
	public static String reverseString(String str) {
		String result = str;
		if (result == null || "".equals(result)) {
			return result;
		}
		result = new StringBuffer(str).reverse().toString();
		// Trimming and removing newlines after reversing can make the result shorter than the
		// input.
		result = result.trim().replace("\n", "");
		System.out.println(result);
		return result;
	}

	/**
	 * 按GBK字节数截取字符串，双字节字符按2个字节计算
	 * @param str 要截取的字符串
	 * @param byteLength 最大字节数
	 * @return 截取后的字符串
	 */
	public static String truncateByGbkBytes(String str, int byteLength) {
		if (str == null || "".equals(str)) {
			return str;
		}
		try {
			// Round-tripping through GBK swaps chars GBK cannot encode for a replacement char
			// before counting.
			str = new String(str.getBytes("GBK"), "GBK");
			// A limit of zero or less, or a string already within the limit, returns the whole
			// round-tripped string.
			if (byteLength > 0 && byteLength < str.getBytes("GBK").length) {
				StringBuffer buffer = new StringBuffer();
				int bytes = 0;
				// The byte count grows only after a char is appended, so the last char may
				// overshoot the limit: "a中b" with limit 2 appends 'a' (1), then '中' (3), giving
				// "a中", 3 bytes.
				for (int i = 0; bytes < byteLength && i < str.length(); bytes += isDoubleByte(str.charAt(i)) ? 2 : 1, i++) {
					buffer.append(str.charAt(i));
				}
				return buffer.toString();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * 数字转换转换成大小(最多保留两位小数)
	 * 例：当传入1024时,返回  1KB
	 * @param size
	 * @return
	 */
	public static String formatSizeWithDecimal(int size) {
		DecimalFormat df = new DecimalFormat("####.##");
		// Below 1048576 the result is in KB, otherwise MB. "####.##" drops trailing zeros: 1536
		// gives "1.5KB" and 1048576 gives "1MB".
		return size < 1048576 ? df.format(new Float(size / 1024f).doubleValue()) + "KB" : df.format(new Float(size / 1048576f).doubleValue()) + "MB";
	}


	/**
	 * 数字转换转换成大小(不带小数)
	 * 例：当传入1024时,返回  1KB
	 * @param size
	 * @return
	 */
	public static String formatSizeInteger(int size) {
		DecimalFormat df = new DecimalFormat("####");
		// DecimalFormat rounds half-even by default, so 1536 (1.5) and 2560 (2.5) both give "2KB".
		return size < 1048576 ? df.format(new Float(size / 1024f).doubleValue()) + "KB" : df.format(new Float(size / 1048576f).doubleValue()) + "MB";
	}
}
