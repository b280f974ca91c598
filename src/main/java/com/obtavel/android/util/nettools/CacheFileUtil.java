/*
 * Stores and reads string values in files named by a hash of the key inside the ImageFileUtils app
 * directory, and writes test logs to a log subdirectory. readCache pairs the stored string with
 * the file's modification time in a CachedContent, so callers can judge its age.
 */
package com.obtavel.android.util.nettools;

import android.os.Environment;
import android.text.TextUtils;

import com.obtavel.android.util.HashUtil;
import com.obtavel.android.util.ImageFileUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 缓存数据
 */
public class CacheFileUtil {

    private static String getCacheDir() {
        // Uses the log subdirectory, created on demand, when ImageFileUtils reports the card
        // mounted; otherwise the base directory.
        String event = ImageFileUtils.getZolDirectory();
        if (ImageFileUtils.isSdCardMounted()) {
            event = ImageFileUtils.getZolDirectory() + "log";
            ImageFileUtils.makeDirectories(event);
        }

        return event;
    }

    private static String getCacheFilePath(String key) {
        // The key is hashed, so any string maps to a file name and the same key always reaches the
        // same file.
        return ImageFileUtils.getZolDirectory() + File.separator + HashUtil.hash(key);
    }

    public static CachedContent readCache(String key) {
        if (key == null) {
            return null;
        }
        String cacheFilePath = getCacheFilePath(key);
        File file = new File(cacheFilePath);
        // A missing file, a read failure or a stored object that is not a String all give null.
        if (file.exists() && file.isFile()) {
            try {
                long timestamp = file.lastModified();
                String mLortRead = (String) ImageFileUtils.readObjectFromFile(file.getAbsolutePath());
                return new CachedContent(timestamp, mLortRead);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public static void saveCache(String key) {
        // Writes an empty string under the key, replacing any cached value; null or empty keys are
        // ignored.
        if (!TextUtils.isEmpty(key)) {
            try {
                String cacheFilePath = getCacheFilePath(key);
                ImageFileUtils.writeObjectToFile("", cacheFilePath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void writeCache(String key, String cache) {
        // Null keys and null or whitespace-only content are skipped, leaving any old file as it
        // is.
        if (key != null && cache != null && cache.trim().length() != 0) {
            try {
                String cacheFilePath = getCacheFilePath(key);
                ImageFileUtils.writeObjectToFile(cache, cacheFilePath);
            } catch (RuntimeException e) {
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void writeTestLog(String msg, String msgType) {
        String logFile = "";
        String sDStateString = Environment.getExternalStorageState();
        if (sDStateString.equals(Environment.MEDIA_MOUNTED)) {
            logFile = getCacheDir();
            // Overwrites the file on each call; e.g. msgType net writes nettest.txt.
            File file = new File(logFile, msgType + "test.txt");
            try {
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    fos.write(msg.getBytes());
                } finally {
                    fos.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
