/*
 * Serves WebView resource requests from Glide. For urls whose mime type CacheUrlResolver
 * recognises, Glide's downloadOnly returns a local file, which is wrapped in a
 * WebResourceResponse. Both entry points lead to loadCachedResponse, and a null result tells the
 * WebView to load the url itself.
 */
package com.obtavel.android.widget.webclient;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.obtavel.android.MAppliction;
import com.obtavel.android.widget.webview.cachewebview.utils.CacheUrlResolver;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class WebResourceCache {

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static WebResourceResponse interceptRequest(WebResourceRequest request) {
        // A null request, or a request whose url has no cached response, yields null.
        if (request != null) {
            String url = null;
            if (request.getUrl() != null) {
                url = request.getUrl().toString();
            }
            WebResourceResponse returnResponse = loadCachedResponse(url);
            if (returnResponse != null) {
                return returnResponse;
            }
        }
        return null;
    }

    public static WebResourceResponse interceptUrl(String url) {
        return loadCachedResponse(url);
    }

    private static WebResourceResponse loadCachedResponse(final String url) {
        // Empty urls and the two counter hosts are never served from here, so any url containing
        // counter-main.example returns null at once.
        if (TextUtils.isEmpty(url) || url.contains("counter-main.example") || url.contains("counter-staging.example")) return null;
        final String mimeType = CacheUrlResolver.getMimeType(url);
        WebResourceResponse returnResponse = null;
        // A url with no known mime type is not intercepted.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(mimeType)) {
            FutureTask futureTask = new FutureTask<WebResourceResponse>(new Callable<WebResourceResponse>() {
                //通过callable运行子任务
                @Override
                public WebResourceResponse call() throws Exception {
                    File cacheFile = Glide.with(MAppliction.getInstance()).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    // The stream is opened on the downloaded file and labelled utf-8.
                    return new WebResourceResponse(mimeType, "utf-8", new FileInputStream(cacheFile));
                }
            });
            // The download runs on a new pool thread while the caller waits in get(), so the
            // response is ready when it is returned. A failed or interrupted download yields null.
            Executors.newCachedThreadPool().execute(futureTask);
            try {
                returnResponse = (WebResourceResponse) futureTask.get();
            } catch (ExecutionException e) {
                e.printStackTrace();

            } catch (InterruptedException e) {
                e.printStackTrace();

            }
        }
        return returnResponse;
    }
}
