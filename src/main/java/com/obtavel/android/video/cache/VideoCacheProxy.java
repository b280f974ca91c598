package com.obtavel.android.video.cache;

import android.content.Context;
import android.text.TextUtils;

import com.danikula.videocache.HttpProxyCacheServer;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Preloads the start of the short videos next to the current page through the shared cache proxy
 * of {@link VideoCache}, and hands out the proxy URL that the player reads. Preloading stops while
 * the pager scrolls and resumes, in the scroll's direction, once it is idle.
 */
public class VideoCacheProxy {
    /** Bytes read ahead of each video. */
    private static final int PRELOAD_LENGTH = 512 * 1024;
    /** Pages preloaded ahead of the current one. */
    private static final int PRELOAD_COUNT = 2;

    private static VideoCacheProxy instance;

    private final HttpProxyCacheServer proxy;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, PreloadTask> tasks = new LinkedHashMap<>();
    private boolean scrolling;

    private VideoCacheProxy(Context context) {
        proxy = VideoCache.getProxy(context);
    }

    public static synchronized VideoCacheProxy getInstance(Context context) {
        if (instance == null) {
            instance = new VideoCacheProxy(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void addPreloadTask(String url, int position) {
        if (TextUtils.isEmpty(url) || tasks.containsKey(url)) {
            return;
        }
        PreloadTask task = new PreloadTask(url, position);
        tasks.put(url, task);
        if (!scrolling) {
            task.start();
        }
    }

    public synchronized void removePreloadTask(String url) {
        PreloadTask task = tasks.remove(url);
        if (task != null) {
            task.cancel();
        }
    }

    public String getProxyUrl(String url) {
        return proxy.getProxyUrl(url);
    }

    /** Stops every preload while the pager moves away from position. */
    public synchronized void onScrolling(int position, boolean scrollLeft) {
        scrolling = true;
        for (PreloadTask task : tasks.values()) {
            task.cancel();
        }
    }

    /** Preloads the pages after position, or before it when the pager moved toward lower pages. */
    public synchronized void onScrollIdle(int position, boolean scrollLeft) {
        scrolling = false;
        for (PreloadTask task : tasks.values()) {
            int ahead = scrollLeft ? position - task.position : task.position - position;
            if (ahead >= 1 && ahead <= PRELOAD_COUNT) {
                task.start();
            }
        }
    }

    public synchronized void release() {
        for (PreloadTask task : tasks.values()) {
            task.cancel();
        }
        tasks.clear();
    }

    private class PreloadTask implements Runnable {
        final String url;
        final int position;
        private Future<?> future;
        private volatile boolean cancelled;
        private volatile boolean done;

        PreloadTask(String url, int position) {
            this.url = url;
            this.position = position;
        }

        void start() {
            if (done || (future != null && !future.isDone())) {
                return;
            }
            cancelled = false;
            future = executor.submit(this);
        }

        void cancel() {
            cancelled = true;
            if (future != null) {
                future.cancel(false);
            }
        }

        @Override
        public void run() {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(getProxyUrl(url)).openConnection();
                InputStream in = connection.getInputStream();
                byte[] buffer = new byte[8 * 1024];
                int total = 0;
                int read;
                while (!cancelled && total < PRELOAD_LENGTH && (read = in.read(buffer)) != -1) {
                    total += read;
                }
                in.close();
                done = !cancelled;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
