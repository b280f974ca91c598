/*
 * Static helpers for external-storage files: checking the mount state, creating folders and files,
 * copying a stream to a file, saving and loading an object through CommonUtils string conversion,
 * and deleting files.
 */
package com.obtavel.android.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * File Utilities 文件工具,用来文件相关的操作
 * 
 */
public class FileUtils {

	private static final String ROOTFLODER = "ZOL";

	/**
	 * 判断SD卡是否存在
	 */
	public static boolean isSDCardExists() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * 返回ZOL根目录的路径字符串，目录不存在则新建
	 */
	public static String getAppFloderString() {
		// The folder is created under the external storage root on first call. A mkdirs failure is
		// ignored and the path is still returned.
		File destDir = new File(Environment.getExternalStorageDirectory()
				+ File.separator + ROOTFLODER);
		// 如果文件夹不存在则新建
		if (!destDir.exists()) {
			destDir.mkdirs();
		}
		// The returned path ends with a separator, so callers can append a file name directly.
		return Environment.getExternalStorageDirectory() + File.separator
				+ ROOTFLODER + File.separator;
	}

	/**
	 * 检查文件夹是否存在，不存在则创建
	 */
	public static boolean isFolderExists(String strFolder) {
		File file = new File(strFolder);

		if (!file.exists()) {
			// Returns mkdirs' result, so false means the folder could not be created.
			return file.mkdirs();
		}
		return true;
	}

	/**
	 * 检查文件是否存在，不存在则创建
	 */
	public static boolean isFileExists(String strFile, boolean isCreate)
			throws IOException {
		boolean result = false;
		File file = new File(strFile);

		if (!file.exists()) {
			if (isCreate) {
				// lastIndexOf(separator) + 1 keeps the trailing separator: "/a/b/c.txt" gives
				// "/a/b/".
				String parentDirPath = strFile.substring(0,
						strFile.lastIndexOf(File.separator) + 1);
				File parentDir = new File(parentDirPath);
				if (!parentDir.exists()) {
					parentDir.mkdirs();
				}
				// createNewFile returns false if another caller created the file in the meantime.
				result = file.createNewFile();
			}
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * 检测文件是否存在
	 */
	public static boolean isFileExists(String strFile) {
		File file = new File(strFile);
		return file.exists();
	}

	/**
	 * 删除文件
	 * 
	 */
	public static boolean deleteFile(String strFile) {
		File file = new File(strFile);
		return file.delete();
	}

	/**
	 * 写文件
	 */
	public static void writeFile(InputStream input, String file)
			throws Exception {
		OutputStream output = new FileOutputStream(file);
		try {
			byte buffer[] = new byte[4096];
			int len;

			while ((len = input.read(buffer)) != -1) {
				output.write(buffer, 0, len);
			}

			// 输出到磁盘
			output.flush();
		} finally {
			// Both streams are closed here, including the input stream the caller passed in, even
			// when copying fails.
			output.close();
			input.close();
		}
	}

	/**
	 * 写文件
	 * 
	 */
	public static void writeFile(Object o, String file) throws Exception {
		ObjectOutputStream w = new ObjectOutputStream(new FileOutputStream(file));
		try {
			// The object is first turned into a String by CommonUtils, and only that String is
			// serialized; readFile undoes both steps in reverse.
			String object = CommonUtils.objectToString(o);
			w.writeObject(object);

			w.flush();
		} finally {
			w.close();
		}
	}

	/**
	 * 读文件
	 * 
	 */
	public static Object readFile(String file) throws Exception {
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));// 创建序列化输入字节流
		Object o;
		try {
			o = in.readObject();// 获得序列化对象
		} finally {
			in.close();
		}
		// The stored object must be the String that writeFile wrote, or the cast fails.
		return CommonUtils.stringToObject((String) o);
	}
	
	/**
	 * 文件删除
	 * @param filePath
	 */
	public static void deleteSaveFile(String filePath){
		try {
		File file = new File(filePath);			
			// For a directory, only its direct entries are deleted and the directory itself is
			// kept; non-empty subfolders fail to delete without notice.
			if (file.isDirectory()) {
				// listFiles can return null, for example on an I/O error; the NullPointerException
				// that follows is caught and ignored.
				File[] files = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					files[i].delete();
				}
			} else {
				file.delete();
			}
		} catch (NullPointerException e) {

		}
	}


}
