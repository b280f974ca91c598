/*
 * Keeps one process-wide ThreadPoolExecutor inside an eagerly created singleton and forwards
 * execute, remove and shutdown to it. Null tasks are ignored, and any exception those calls throw
 * is swallowed.
 */
package com.obtavel.android.util;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池管理
 */

public class ThreadPoolManager {

    private ThreadPoolExecutor executor;
    private int corePoolSize;//核心池大小
    private int maximumPoolSize;//最大线程数
    private long keepAliveTime = 15L;//线程最大空闲时间
    private TimeUnit timeUnit = TimeUnit.MINUTES;//时间单位

    private static ThreadPoolManager instance = new ThreadPoolManager();

    private ThreadPoolManager() {
        try {
            // On a 4-core device this gives 9 core threads and a maximum of 18.
            corePoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;//根据CPU核心数计算线程数
            maximumPoolSize = corePoolSize * 2;
            // The LinkedBlockingQueue has no capacity bound, so tasks beyond the busy core threads
            // wait in it; after shutdown, AbortPolicy rejects new tasks, and execute swallows that
            // rejection, so the task does not run.
            executor = new ThreadPoolExecutor(corePoolSize,
                    maximumPoolSize,
                    keepAliveTime,
                    timeUnit,
                    new LinkedBlockingQueue<Runnable>(),
                    Executors.defaultThreadFactory(),
                    new ThreadPoolExecutor.AbortPolicy());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static ThreadPoolManager getInstance() {
        return instance;
    }

    /**
     * 执行线程
     */
    public void execute(Runnable runnable) {
        if (null == runnable) {
            return;
        }
        try {
            executor.execute(runnable);
        } catch (Exception r) {
        }
    }

    /**
     * 从线程池中删除
     */
    public void remove(Runnable runnable) {
        if (null == runnable) {
            return;
        }
        try {
            // Only a task still waiting in the queue can be removed; a task that is already
            // running is not stopped.
            executor.remove(runnable);
        } catch (Exception r) {
        }
    }

    /**
     * 结束线程池
     */
    public void shutdown() {
        try {
            // Queued and running tasks still finish, but later ones are rejected, and because the
            // singleton is never recreated, execute cannot run anything after this.
            executor.shutdown();
        } catch (Exception r) {
        }
    }
}
