/*
 * Stores and reads text responses on disk, one file per URL named by its MD5 inside the app
 * folder, with the file's modification time returned as the cache timestamp.
 */
package com.obtavel.android.util.nettools;

import com.obtavel.android.util.FileUtils;
import com.obtavel.android.util.Md5Maker;

import java.io.File;

public class CacheUtils {

	private static String getFileName(final String url) {
		return FileUtils.getAppFloderString() + File.separator
				+ Md5Maker.md5(url);
	}

	public static CacheEntity getUrlCache(final String url) {
		if (url == null) {
			return null;
		}
		File file = new File(getFileName(url));
		if (file.exists() && file.isFile()) {
			try {
				long lastModify = file.lastModified();
				// A read failure is printed and yields null, the same as a missing file.
				String json = (String) FileUtils.readFile(file.getAbsolutePath());
				return new CacheEntity(lastModify, json);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static void saveUrlCache(String url, String data) {
		if (url == null) {
			return;
		}
		if (data == null) {
			return;
		}
		// Blank data is not written, so any cached file already stored for the URL stays as it
		// was.
		if (data.trim().length() == 0) {
			return;
		}
		try {
			FileUtils.writeFile(data, getFileName(url));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
