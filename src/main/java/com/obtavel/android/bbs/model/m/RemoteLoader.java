/*
 * load and loadList differ only in which JsonParser method reads the body, chosen by the boardPage
 * flag passed to fetch. The client and the thread pool are static, so every RemoteLoader shares
 * them. Each instance posts its callbacks through its own main-looper Handler. A null parse result
 * is reported through onError, just like a failed request.
 */
package com.obtavel.android.bbs.model.m;

import android.os.Handler;
import android.os.Looper;

import com.obtavel.android.bbs.cache.JsonParser;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the page on a background thread, parses it with JsonParser and calls back on the main
 * thread: onSuccess with the parsed map, or onError when the request fails.
 */
public class RemoteLoader implements Loader {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * A cached pool makes new threads as needed, so concurrent loads do not queue behind each
     * other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void load(String url, Callback2 callback) {
        fetch(url, false, callback);
    }

    @Override
    public void loadList(String url, Callback2 callback) {
        fetch(url, true, callback);
    }

    private void fetch(final String url, final boolean boardPage, final Callback2 callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                // try-with-resources closes the response whether parsing succeeds or throws.
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    String body = response.body() == null ? null : response.body().string();
                    result = boardPage ? JsonParser.parseBoardPage(body) : JsonParser.parsePostPage(body);
                } catch (IOException | IllegalArgumentException e) {
                    result = null;
                }
                // Copied to a final local so that the inner Runnable can capture it.
                final Object parsed = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (parsed != null) {
                            callback.onSuccess(parsed);
                        } else {
                            callback.onError();
                        }
                    }
                });
            }
        });
    }
}
