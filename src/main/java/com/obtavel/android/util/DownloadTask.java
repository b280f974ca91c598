/*
 * One image download: run() fetches urlString through HttpDownloadPic into storePath/filename and
 * marks itself busy while doing so. AdPicDownload queues these tasks and checks getUrlString() and
 * isDownload() to reject duplicates.
 */
package com.obtavel.android.util;

import android.content.Context;

import com.obtavel.android.util.image.HttpDownloadPic;

import java.io.File;

import org.apache.http.client.ClientProtocolException;

/**
 * 图片下载任务类，类实现Comparable接口，
 * 以便类能并发的添加到优先级队列中
 * 
 *
 */
public class DownloadTask implements Runnable, Comparable {
	private String storePath = "";
	private String filename = "";
	private String urlString = "";
	/**
	 * True only while run() is inside the download call. Every exit path, including a thrown
	 * exception, sets it back to false.
	 */
	private boolean isDownload = false;

	private Context context;

	public DownloadTask(String storePath, String filename, String urlString,
			Context context) {
		this.storePath = storePath;
		this.filename = filename;
		this.urlString = urlString;
		this.context = context;
	}

	public String getUrlString() {
		return urlString;
	}

	public boolean isDownload() {
		return isDownload;
	}

	@Override
	public void run() {
		try {
			isDownload = true;
			// The cache file name is chosen by the caller; this task just joins it to storePath.
			File cacheFile = new File(storePath, filename);
			HttpDownloadPic download=new HttpDownloadPic(context);
			download.downloadPic(cacheFile, urlString);
			isDownload = false;
		} catch (ClientProtocolException e) {
			isDownload = false;
			e.printStackTrace();
		} catch (Exception e) {
			isDownload = false;
			e.printStackTrace();
		}
	}

	@Override
	public int compareTo(Object another) {
		// Each pair of tasks compares as equal.
		return 0;
	}
}
