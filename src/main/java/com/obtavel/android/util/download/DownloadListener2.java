/*
 * Callbacks a download reports to: finished file, progress counts, and failure.
 */
package com.obtavel.android.util.download;

import java.io.File;

/**
 * 下载监听器
 */
public interface DownloadListener2 {

    // 下载完成
    void onSuccess(File workingArea);

    void onSegmentProgress(long current, long total);
    // 下载进度(本次读取的字节数,总大小)
    void onProgress(long size, long total);
    // 失败
    void onFailure(Exception e);

}
