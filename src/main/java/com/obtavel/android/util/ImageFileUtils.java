package com.obtavel.android.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * FileUtils' folder and file helpers under the names the pages use, with the copy, gallery and
 * bitmap helpers of the picture pages. Paths under the app folder end with a separator.
 */
public class ImageFileUtils extends FileUtils {

    /** The app folder on the external storage, made when missing. */
    public static String getZolDirectory() {
        return getAppFloderString();
    }

    public static String getAppDirectory() {
        return getAppFloderString();
    }

    public static String getRootDir() {
        return getAppFloderString();
    }

    public static String getRootPath() {
        return getAppFloderString();
    }

    /** The folder of the downloaded advert videos. */
    public static File getVideoDirectory() {
        return new File(getAppFloderString() + "video");
    }

    public static boolean isSdCardMounted() {
        return isSDCardExists();
    }

    /** Makes the folder and its parents when missing; false when it can't be made. */
    public static boolean makeDirectories(String path) {
        return isFolderExists(path);
    }

    public static boolean makeDirs(String path) {
        return isFolderExists(path);
    }

    public static boolean mkdirs(String path) {
        return isFolderExists(path);
    }

    /** The folder saveBitmap writes to. */
    public static void createCacheDir() {
        isFolderExists(getAppFloderString() + "cache");
    }

    /** The folder name under the app's external cache (the internal one when there is none), made when missing. */
    public static String getCachePath(Context context, String name) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /** Whether the path names an existing file; false for null or on any error. */
    public static boolean isFileExistsSafe(String path) {
        try {
            return path != null && new File(path).isFile();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean deleteFileOrDirectory(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFileOrDirectory(child);
                }
            }
        }
        return file.delete();
    }

    public static boolean clearDirectory(String path) {
        return path != null && deleteFileOrDirectory(new File(path));
    }

    /** Deletes what the folder holds; the folder itself too when deleteSelf. */
    public static void deleteDirectoryContents(String path, boolean deleteSelf) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFileOrDirectory(child);
            }
        }
        if (deleteSelf) {
            dir.delete();
        }
    }

    /** The names of the .mp4 files in the folder. */
    public static ArrayList<String> listMp4Files(File dir) {
        ArrayList<String> names = new ArrayList<>();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && file.getName().toLowerCase().endsWith(".mp4")) {
                    names.add(file.getName());
                }
            }
        }
        return names;
    }

    public static void writeObjectToFile(Object object, String path) throws Exception {
        writeFile(object, path);
    }

    public static Object readObjectFromFile(String path) throws Exception {
        return readFile(path);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    /** Copies the file, making the target's folder; false on any error. */
    public static boolean copyFile(File source, File target) {
        if (source == null || !source.isFile() || target == null) {
            return false;
        }
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Adds the picture to the shared Pictures collection; false on any error. */
    public static boolean saveFileToGallery(Context context, File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                return false;
            }
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Writes the bitmap as a JPEG into the folder of createCacheDir and returns the file. */
    public static File saveBitmap(Bitmap bitmap, Context context) throws IOException {
        File file = new File(getAppFloderString() + "cache", System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }
}
