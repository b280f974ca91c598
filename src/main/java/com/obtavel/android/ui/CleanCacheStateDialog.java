/*
 * Shows a cache-clearing notice in the clean_cache_state layout, then closes itself after one
 * second without any user action.
 */
package com.obtavel.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.obtavel.android.R;

/**
 * Tells that the cache is being cleared, then closes itself.
 */
public class CleanCacheStateDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clean_cache_state);
        ((TextView) findViewById(R.id.load_tip)).setText("正在清除缓存...");
        // The Runnable is posted to the main looper, so finish runs on the UI thread; the 1000 ms
        // delay is how long the notice stays up.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }
}
