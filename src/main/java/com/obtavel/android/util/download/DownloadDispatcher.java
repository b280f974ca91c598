/*
 * Holds one lazily created, process-wide thread pool and starts single-URL downloads on it:
 * download builds a DownloadTask, whose start submits a DownloadRunnable to the pool returned by
 * getExecutor().
 */
package com.obtavel.android.util.download;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 下载任务分发器，实现并发池的Executor创建方式，并调起下载任务
 */
public class DownloadDispatcher {
    private static final String TAG = "DownloadDispatcher";
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * CPU_COUNT - 1 clamped to the range 3..5, e.g. 8 cores give min(7,5)=5, 2 cores give
     * max(3,min(1,5))=3.
     */
    private static final int DEFAULT_POOL_SIZE = Math.max(
            3,
            Math.min(
                    CPU_COUNT - 1,
                    5
            )
    );
    private static final int CORE_POOL_SIZE = DEFAULT_POOL_SIZE;

    // 单例实例
    private static volatile DownloadDispatcher instance;
    // 并发池
    private ExecutorService executor;

    private DownloadDispatcher() {
    }

    /**
     * Double-checked locking; the volatile field lets a thread that sees a non-null instance also
     * see it fully constructed.
     */
    public static DownloadDispatcher getInstance() {
        if (instance == null) {
            synchronized (DownloadDispatcher.class) {
                if (instance == null) {
                    instance = new DownloadDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so concurrent first calls build a single pool. Because a SynchronousQueue holds
     * no tasks and the maximum is Integer.MAX_VALUE, a task submitted while all threads are busy
     * gets a new thread rather than waiting.
     */
    public synchronized ExecutorService getExecutor() {
        if (executor == null) {
            // 最大线程数不限
            // 非核心空闲线程最多保留60秒
            // SynchronousQueue 不缓存任务
            // 线程工厂:创建非守护线程
            executor = new ThreadPoolExecutor(
                    CORE_POOL_SIZE, Integer.MAX_VALUE,
                    60, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),
                    new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            Thread thread = new Thread(r);
                            thread.setDaemon(false);
                            return thread;
                        }
                    }
            );
        }
        return executor;
    }

    /**
     * Each call starts a separate download, even for a URL already in progress.
     */
    public void download(final File saveDir, final String fileName, final String url, DownloadListener2 listener) {
        new DownloadTask(saveDir, fileName, url, listener).start();
    }
}
