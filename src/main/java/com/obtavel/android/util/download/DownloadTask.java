/*
 * Starts one single-pass download on the shared pool and relays its callbacks to the caller's
 * listener. start builds a DownloadRunnable with a forwarding listener and hands it to the
 * DownloadDispatcher executor, so it returns at once and all callbacks run on the pool thread.
 * Only onProgress is changed on the way, turning per-read sizes into a running total.
 */
package com.obtavel.android.util.download;

import java.io.File;

/**
 * 下载任务，记录已下载的长度。
 */
public class DownloadTask {
    private static final String TAG = "DownloadTask";

    private long downloadedBytes;
    private String url;
    private File saveDir;
    private String fileName;
    private DownloadListener2 listener;

    public DownloadTask(File saveDir, String fileName, String url, DownloadListener2 listener) {
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.url = url;
        this.listener = listener;
    }

    public String getUrl() {
        return url;
    }

    public void start() {
        DownloadRunnable downloadRunnable = new DownloadRunnable(saveDir, fileName, url,
                new DownloadListener2() {
                    @Override
                    public void onSuccess(File workingArea) {
                        listener.onSuccess(workingArea);
                    }

                    @Override
                    public void onSegmentProgress(long current, long total) {
                        listener.onSegmentProgress(current, total);
                    }

                    @Override
                    public void onProgress(long size, long total) {
                        // Locking on the task keeps the sum and the report consistent if callbacks
                        // overlap; e.g. sizes 100 then 50 with total 1000 reach the caller as
                        // (100, 1000) then (150, 1000).
                        synchronized (DownloadTask.this) {
                            downloadedBytes += size;
                            listener.onProgress(downloadedBytes, total);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        listener.onFailure(e);
                    }
                });
        // execute never blocks the caller here: with a SynchronousQueue and no thread limit, the
        // pool always finds or creates a thread.
        DownloadDispatcher.getInstance().getExecutor().execute(downloadRunnable);
    }
}
