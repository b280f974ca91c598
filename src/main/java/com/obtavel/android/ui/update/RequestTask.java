/*
 * Wraps a Volley string request so that subclasses only supply parameters and handle the response
 * text or the error. The constructor builds the request with fixed headers, a Content-Type patch
 * that makes the body decode as UTF-8, and a single-attempt retry policy. The two listener fields
 * forward Volley's callbacks to the abstract onResponse and onError. request() tags the request
 * with the URL hash and hands it to the shared queue, and cancel() drops queued requests by that
 * same tag.
 */
package com.obtavel.android.ui.update;

import android.content.Context;

import com.obtavel.android.MAppliction;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public abstract class RequestTask {
    /**
     * content_type
     */
    public static final String CONTENT_TYPE = "Content-Type";
    /**
     * utf8字符集
     */
    protected final String TYPE_UTF8_CHARSET = "charset=UTF-8";

    public abstract void onError(VolleyError error);

    public abstract void onResponse(String json);

    public abstract Map<String, String> getParams();

    protected String TAG = getClass().getSimpleName();

    String url;
    Context context;

    /**
     * Field initializers run before the constructor body, so this listener and errorListener are
     * already set when they are passed to the StringRequest.
     */
    Response.Listener<String> callback = new Response.Listener<String>() {
        @Override
        public void onResponse(String json) {
            RequestTask.this.onResponse(json);

        }
    };

    Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            RequestTask.this.onError(error);

        }
    };

    public StringRequest stringRequest;
    public Map<String, String> mapParam = new HashMap<>();

    public RequestTask(String url) {
        this.context = MAppliction.getInstance();
        this.url = url;
        // Method 0 is Volley's GET.
        stringRequest = new StringRequest(0, url, callback,
                errorListener) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                HashMap<String, String> headers = new HashMap<>();

                headers.put("x-training-token", "token");

                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley asks the request for its parameters, and this defers to the subclass's
                // getParams each time it is asked.
                return RequestTask.this.getParams();
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                try {
                    // StringRequest picks the charset from this header, so a charset is appended
                    // whenever the header lacks UTF-8. For example, text/html becomes
                    // text/html;charset=UTF-8, and a missing header becomes ;charset=UTF-8. Any
                    // exception here is printed, and parsing goes on with the headers as they are.
                    String contentHeader = response.headers.get(CONTENT_TYPE);
                    if (contentHeader == null) {
                        response.headers.put(CONTENT_TYPE, ";" + TYPE_UTF8_CHARSET);
                    } else if (!contentHeader.contains("UTF-8")) {
                        contentHeader += ";" + TYPE_UTF8_CHARSET;
                        response.headers.put(CONTENT_TYPE, contentHeader);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return super.parseNetworkResponse(response);
            }
        };

        // Sets a 10-second timeout and zero retries. retry rethrows the error, so the first
        // failure goes straight to errorListener.
        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 10000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 0;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });
    }

    /**
     * Matches only requests whose tag is still the default URL hash. A request given another tag
     * through setTag is not cancelled here.
     */
    public void cancel() {
        VolleyUitl.getInstance().cancel(url.hashCode());
    }

    public void request() {
        // With no network the request is never queued, and neither onResponse nor onError runs.
        if (!Util.checkNet(context)) {
            return;
        }

        // A tag set earlier through setTag is kept. Otherwise the URL hash becomes the tag that
        // cancel() looks for.
        if (stringRequest.getTag() == null) {
            stringRequest.setTag(url.hashCode());
        }

        VolleyUitl.getInstance().addToRequestQueue(stringRequest);
    }

    public void setTag(Object tag) {
        stringRequest.setTag(tag);
    }

    /**
     * Builds the same request with the caller's HTTP method and retry policy. Only the header name
     * differs from the first constructor.
     */
    public RequestTask(String url, int httpMethod, RetryPolicy policy) {
        this.context = MAppliction.getInstance();
        this.url = url;
        stringRequest = new StringRequest(httpMethod, url, callback,
                errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                HashMap<String, String> headers = new HashMap<>();

                headers.put("token", "token");

                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return RequestTask.this.getParams();
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                try {
                    String contentHeader = response.headers.get(CONTENT_TYPE);
                    if (contentHeader == null) {
                        response.headers.put(CONTENT_TYPE, ";" + TYPE_UTF8_CHARSET);
                    } else if (!contentHeader.contains("UTF-8")) {
                        contentHeader += ";" + TYPE_UTF8_CHARSET;
                        response.headers.put(CONTENT_TYPE, contentHeader);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return super.parseNetworkResponse(response);
            }
        };

        // A null policy falls back to a 100-second timeout with no retries, ten times the first
        // constructor's timeout.
        if (policy == null) {
            stringRequest.setRetryPolicy(new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 100000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 0;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            });
        } else {
            stringRequest.setRetryPolicy(policy);
        }
    }

}
