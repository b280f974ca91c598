package com.obtavel.android.ui.update;

import android.content.Context;

import com.obtavel.android.MAppliction;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The type Volley uitl.
 */
public class VolleyUitl {
    private static VolleyUitl instance;
    private Context mContext;
    RequestQueue mRequestQueue;

    private VolleyUitl(Context context) {
        this.mContext = context;
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static VolleyUitl getInstance() {
        if (instance == null) {
            return newVolleyUtil(MAppliction.getInstance());
        }
        return instance;
    }

    public synchronized static VolleyUitl newVolleyUtil(Context context) {
        if (instance == null) {
            instance = new VolleyUitl(context);
        }
        return instance;
    }

    /**
     * Add to request queue.
     *
     * @param <T> the request type
     * @param req the request
     */
    public <T extends Request> void addToRequestQueue(T req) {
        mRequestQueue.add(req);
    }

    /**
     * Cancel.
     *
     * @param id the tag of the requests to cancel
     */
    public void cancel(Object id) {
        mRequestQueue.cancelAll(id);
    }

    /**
     * Gets request queue.
     *
     * @return the request queue
     */
    public RequestQueue getRequestQueue() {
        return mRequestQueue;

    }

}
