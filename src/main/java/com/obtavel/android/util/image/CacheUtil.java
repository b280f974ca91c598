package com.obtavel.android.util.image;

import android.content.Context;
import android.os.StatFs;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Helpers for the image caches: free space, clearing a cache folder, showing a cache size, and
 * the screen width the cached images are sized for.
 */
public final class CacheUtil {

    private CacheUtil() {
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Bytes free for the app on the volume holding {@code path}; 0 when it cannot be read. */
    public static long getUsableSpace(File path) {
        if (path == null) {
            return 0;
        }
        File existing = path;
        while (existing != null && !existing.exists()) {
            existing = existing.getParentFile();
        }
        if (existing == null) {
            return 0;
        }
        try {
            StatFs stats = new StatFs(existing.getPath());
            return stats.getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return existing.getUsableSpace();
        }
    }

    /**
     * Deletes the files under {@code dir} (sub-folders included) that are at least
     * {@code keepNewerThanMs} old; 0 deletes everything. The folder itself stays.
     *
     * @return how many files were deleted
     */
    public static int clearDirectory(File dir, long keepNewerThanMs) {
        if (dir == null || !dir.isDirectory()) {
            return 0;
        }
        int deleted = 0;
        long now = System.currentTimeMillis();
        File[] children = dir.listFiles();
        if (children == null) {
            return 0;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleted += clearDirectory(child, keepNewerThanMs);
                String[] left = child.list();
                if (left != null && left.length == 0) {
                    child.delete();
                }
            } else if (keepNewerThanMs <= 0 || now - child.lastModified() >= keepNewerThanMs) {
                if (child.delete()) {
                    deleted++;
                }
            }
        }
        return deleted;
    }

    /** Size for display: "0B", "512B", "12.5KB", "3.20MB", "1.05GB". */
    public static String formatFileSize(long size) {
        if (size <= 0) {
            return "0B";
        }
        DecimalFormat df = new DecimalFormat("#.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
