/*
 * Lazily creates one process-wide Volley RequestQueue and exposes adding requests, cancelling them
 * by tag, and direct access to the queue. getInstance falls back to initInstance with the
 * application singleton. initInstance is synchronized and checks for null again, so concurrent
 * first calls still build a single manager.
 */
package com.obtavel.android.ui.update;

import android.content.Context;

import com.obtavel.android.MAppliction;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Volley 请求队列管理类
 *
 */
public class VolleyRequestManager {
    
    private static VolleyRequestManager instance;

    private Context context;

    RequestQueue requestQueue;

    private VolleyRequestManager(Context context) {
        this.context = context;
        // The queue is built on the application context even when an Activity is passed.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static VolleyRequestManager getInstance() {
        if (instance != null) {
            return instance;
        } else {
            return initInstance(MAppliction.getInstance());
        }
    }

    public static synchronized VolleyRequestManager initInstance(Context context) {
        if (instance == null) {
            instance = new VolleyRequestManager(context);
        }
        return instance;
    }

    public <T extends Request> void addToQueue(T request) {
        requestQueue.add(request);
    }
    
    public void cancelAll(final Object tag) {
        // Cancels every queued request whose tag equals the given object.
        requestQueue.cancelAll(tag);
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

}
