/*
 * Downloads one ad image from the URL given at construction into an ad-picture folder on external
 * storage, and only when that storage is mounted and has room. The constructor decides once
 * whether caching is allowed. run() then wraps the URL in a DownloadTask, queues it unless a
 * queued task blocks it, and drains the queue on the calling thread. setStop() can end the drain
 * between tasks.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.obtavel.android.util.image.BitmapDecoder;
import com.obtavel.android.util.image.CacheUtil;
import com.obtavel.android.util.image.Constants;
import com.obtavel.android.util.image.Utils;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * 
 * 广告类使用图片加载
 *
 */
public class AdPicDownload implements Runnable {

	/**
	 * 5 * 1024 * 1024 = 5,242,880 bytes. For example, 6 MB usable with 2 MB already cached leaves
	 * 4 MB, which is under this limit, so caching is turned off.
	 */
	public static final long MIN_CACHE_SIZE = 5 * 1024 * 1024;

	/**
	 * Every DownloadTask compares equal, so this priority queue puts no order among the tasks.
	 */
	private BlockingQueue<DownloadTask> dayPicUrlsQueue = new PriorityBlockingQueue<DownloadTask>();
	private String daypics = null;
	private String storePath = "";
	private volatile boolean stop = false;
	/**
	 * Once this is false it is never set back to true, so run() returns at once for the life of
	 * the object.
	 */
	private boolean sdcardCache = true;
	private Context context = null;

	public AdPicDownload(String daypics, Context context) {
		this.context = context;
		this.daypics = daypics;
		// 首先检测是否有sdcard存在，如果有，则进行缓存，否则不缓存
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			long allFileSize = 0l;
			File storeFile = Environment.getExternalStorageDirectory();
			String basePath = storeFile.getPath();
			File destDir = new File(basePath, Constants.AD_PIC_DIR);
			storePath = destDir.getPath();
			Log.e("www", "--------storePath:" + storePath + "   " + daypics);
			// 如果文件夹不存在则新建
			if (!destDir.exists()) {
				destDir.mkdirs();
			} else {
				// 如果存在，则统计已缓存文件的大小
				File[] conFiles = destDir.listFiles();
				if (conFiles != null) {
					for (File cf : conFiles) {
						allFileSize += cf.length();
					}
				}
			}
			// Files already in the cache folder are subtracted from usable space, so a large
			// existing cache can turn caching off by itself.
			if (CacheUtil.getUsableSpace(storeFile) - allFileSize < MIN_CACHE_SIZE) {
				sdcardCache = false;
			}
		} else {
			// 如果没有sdcard则不进行任何图片缓存操作
			sdcardCache = false;
		}
	}

	public void setStop(boolean stop) {
		this.stop = stop;
	}

	@Override
	public void run() {
		if (!sdcardCache || stop) {
			return;
		}
		if (stop) {
			return;
		}

		// 提交下载任务方法的所在位置，多线程注意拒绝重复任务策略
		DownloadTask downloadTask = new DownloadTask(storePath,
				Utils.getCacheFileName(daypics), daypics, context);
		boolean canDownload = true;
		// Any single queued task can block the new one: a task for the same URL that is still
		// downloading, or a task whose cached file cannot be decoded as a 100x100 RGB_565 bitmap.
		synchronized (dayPicUrlsQueue) {
			for (DownloadTask task : dayPicUrlsQueue) {
				if ((task.getUrlString().equals(daypics) && task.isDownload())
						|| BitmapDecoder.decodeSampledBitmap(
								storePath + File.separator
										+ Utils.getCacheFileName(task.getUrlString()),
								100, 100, 3, Bitmap.Config.RGB_565, false) == null) {
					canDownload = false;
					break;
				}
			}
		}
		if (canDownload) {
			synchronized (dayPicUrlsQueue) {
				dayPicUrlsQueue.add(downloadTask);
			}
		}

		// Tasks run one after another on this thread; each task.run() blocks until its download
		// ends.
		while (!dayPicUrlsQueue.isEmpty()) {
			DownloadTask task = dayPicUrlsQueue.poll();
			// 无wifi且无3G网络，并且屏幕高度大于1000时不进行下载
			if (!Utils.isWifi(context) && !Utils.isMobileNetwork(context)
					&& Constants.screenHeight > 1000) {
				// Returning here throws away the task just polled; any tasks left stay in the
				// queue of this instance.
				return;
			}
			if (task != null) {
				if (!stop) {
					task.run();
					File cacheFile = new File(storePath,
							Utils.getCacheFileName(daypics));
				} else {
					return;
				}
			}
		}
	}
}
