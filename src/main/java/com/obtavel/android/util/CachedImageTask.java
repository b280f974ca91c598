/*
 * Caches one image on external storage as a Runnable. The constructor decides up front whether
 * storage can be used, creating the cache folder or summing the size of its files. run then wraps
 * the URL in a PicDownloadTask and queues it in this instance's priority queue unless a queued
 * entry blocks it. It drains the queue, downloading each task unless cancelled or stopped by the
 * network check.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.util.image.BitmapDecoder;
import com.obtavel.android.util.image.StorageUtil;
import com.obtavel.android.util.image.Utils;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * 缓存图片到SD卡
 */
public class CachedImageTask implements Runnable {

    // 缓存路径
    private String savePath = "";
    // 缓存的url
    private String imageUrl = null;
    // 下载任务队列
    private BlockingQueue<PicDownloadTask> taskQueue = new PriorityBlockingQueue<PicDownloadTask>();
    // 取消
    private volatile boolean cancelled = false;
    // SD可用
    private boolean storageAvailable = true;
    /**
     * SD卡需保留的最小可用空间（5M）
     */
    public static final long MIN_AVAILABLE_SIZE = 5 * 1024 * 1024;

    /**
     * Passed to every PicDownloadTask and used for the network-type checks in run.
     */
    private Context context = null;

    public CachedImageTask(String url, Context context) {
        this.context = context;
        imageUrl = url;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdDir = Environment.getExternalStorageDirectory();
            String sdPath = sdDir.getPath();

            // 获取文件夹所占的空间总和
            long totalSize = 0;
            File file = new File(sdPath, AppPaths.DAYPIC_DIR);
            savePath = file.getPath();
            if (!file.exists()) {
                file.mkdirs();
            } else {
                // Only the top-level files are summed; listFiles may return null, which counts as
                // zero.
                File[] cacheFiles = file.listFiles();
                if (cacheFiles != null && cacheFiles.length > 0) {
                    for (File cacheFile : cacheFiles) {
                        totalSize += cacheFile.length();
                    }
                }
            }

            // 可用空间
            long availabelMem = 0;
            try {
                availabelMem = StorageUtil.getAvailableSize(sdDir);
                // With 20 MB free and 16 MB already cached, 20 - 16 = 4 MB is under the 5 MB
                // floor, so caching is turned off; if reading the free size throws, caching stays
                // on.
                if (availabelMem - totalSize < MIN_AVAILABLE_SIZE) {
                    storageAvailable = false;
                }
            } catch (Exception e) {
            }

        } else {
            storageAvailable = false;
        }
    }

    public void setCancelled(boolean value) {
        this.cancelled = value;
    }

    @Override
    public void run() {
        // A task built without usable storage, or cancelled before it starts, does nothing.
        if (!storageAvailable || cancelled)
            return;

        if (cancelled) {
            return;
        }

        PicDownloadTask ivDownload = new PicDownloadTask(savePath, Utils.getCacheFileName(imageUrl),
                imageUrl, context);
        boolean success = true;
        synchronized (taskQueue) {
            Iterator<PicDownloadTask> iterator = taskQueue.iterator();
            while (iterator.hasNext()) {
                PicDownloadTask task = iterator.next();
                // A queued task blocks adding the new one when it is the same URL still
                // downloading, or when its cached file cannot be decoded into a 100x100 sample.
                if ((task.getUrl().equals(imageUrl) && task.isDownloading())
                        || BitmapDecoder.decodeSampledBitmap(savePath + File.separator
                        + Utils.getCacheFileName(task.getUrl()), 100, 100, 3, Bitmap.Config.RGB_565, false) == null) {
                    success = false;
                    break;
                }
            }
        }

        if (success) {
            synchronized (taskQueue) {
                taskQueue.add(ivDownload);
            }
        }

        // 排队下载所有的预加载图
        while (!taskQueue.isEmpty()) {
            PicDownloadTask task = taskQueue.poll();
            // Wi-Fi and mobile networks proceed; with neither, the loop stops once
            // AppPaths.maxCounter exceeds 1000, leaving the remaining tasks in the queue.
            if (Utils.isWifi(context)) {
            } else if (Utils.isMobileNetwork(context)) {
            } else if (AppPaths.maxCounter > 1000) {
                return;
            }

            if (task != null) {
                // cancelled is volatile, so setCancelled from another thread is seen here. It
                // stops the loop before the next download but does not interrupt one in progress.
                if (cancelled) {
                    return;
                }
                task.run();
                File file = new File(savePath, Utils.getCacheFileName(imageUrl));
            }
        }
    }
}
