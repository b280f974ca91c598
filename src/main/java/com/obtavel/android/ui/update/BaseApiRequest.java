/*
 * Wraps one Volley StringRequest so subclasses only supply onSuccess, onError and getParams2. Each
 * constructor builds the request with overridden headers, form parameters taken from getParams2,
 * and response parsing that forces a UTF-8 charset into Content-Type before Volley decodes the
 * body. The two listener fields route Volley callbacks back to the abstract methods. execute
 * enqueues that same request through VolleyRequestManager, tagged by the URL's hash so that cancel
 * can find it later.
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

public abstract class BaseApiRequest {
    public static final String CONTENT_TYPE_HEADER = "Content-Type";
    protected String logTag = getClass().getSimpleName();
    /**
     * Appended after a semicolon to Content-Type in parseNetworkResponse, because StringRequest
     * reads the charset parameter of that header when it turns the body bytes into a String.
     */
    protected final String charsetSuffix = "charset=UTF-8";
    public StringRequest request;
    Context context;
    /**
     * Field initializers run before the constructor body, so both listeners already exist when the
     * constructors pass them to the StringRequest.
     */
    Response.Listener<String> successListener = new Response.Listener<String>() {

        @Override
        public void onResponse(String content) {
            onSuccess(content);
        }

    };
    /**
     * Receives every Volley failure, including the first timeout, because the retry policies below
     * never retry.
     */
    Response.ErrorListener errorListener = new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {
            onError(error);
        }
    };
    String url;
    public Map<String, String> headers = new HashMap<String, String>();

    /**
     * Builds a GET request with a 10-second timeout and no retries.
     */
    public BaseApiRequest(String url) {
        context = MAppliction.getInstance();
        this.url = url;
        // GET
        request = new StringRequest(0, url, successListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Builds a new map on every call, holding this single header entry.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("x-training-token", "token");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Hands form fields to the subclass, and Volley encodes them only into a request
                // body.
                return getParams2();
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Edits the response headers before super parses them, so StringRequest decodes
                // with UTF-8 instead of its default charset. For example, "text/html" becomes
                // "text/html;charset=UTF-8", and a missing header becomes ";charset=UTF-8".
                // "application/json; charset=UTF-8" is left alone because it already contains
                // UTF-8.
                try {
                    String parsed = response.headers.get(CONTENT_TYPE_HEADER);
                    if (parsed == null) {
                        response.headers.put(CONTENT_TYPE_HEADER, ";" + charsetSuffix);
                    } else if (!parsed.contains("UTF-8")) {
                        parsed = parsed + ";" + charsetSuffix;
                        response.headers.put(CONTENT_TYPE_HEADER, parsed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return super.parseNetworkResponse(response);
            }
        };

        // Timeout is 10000 ms, and retry rethrows at once. The first failure is therefore final
        // and reaches errorListener.
        request.setRetryPolicy(new RetryPolicy() {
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
     * Same as the GET constructor, but the caller picks the method code and retry policy. A null
     * retryPolicy falls back to a no-retry policy with a 100000 ms timeout.
     */
    public BaseApiRequest(String url, int method, RetryPolicy retryPolicy) {
        context = MAppliction.getInstance();
        this.url = url;
        request = new StringRequest(method, url, successListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // Sends the token under a different header name from the one the GET constructor
                // uses.
                headers.put("token", "token");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return getParams2();
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                try {
                    String parsed = response.headers.get(CONTENT_TYPE_HEADER);
                    if (parsed == null) {
                        response.headers.put(CONTENT_TYPE_HEADER, ";" + charsetSuffix);
                    } else if (!parsed.contains("UTF-8")) {
                        parsed = parsed + ";" + charsetSuffix;
                        response.headers.put(CONTENT_TYPE_HEADER, parsed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return super.parseNetworkResponse(response);
            }
        };

        if (retryPolicy == null) {
            request.setRetryPolicy(new RetryPolicy() {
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
            request.setRetryPolicy(retryPolicy);
        }
    }

    public abstract void onSuccess(String content);

    public abstract void onError(VolleyError error);

    /**
     * Supplies the form fields; SimpleApiRequest returns an empty map.
     */
    public abstract Map<String, String> getParams2();

    /**
     * Cancels every queued request whose tag equals url.hashCode(). A request retagged through
     * setRequestTag is not matched.
     */
    public void cancel() {
        VolleyRequestManager.getInstance().cancelAll(url.hashCode());
    }

    /**
     * Returns without calling either listener when CommonUtil.isNetworkAvailable is false. The
     * URL-hash tag is set only when no tag exists, so a tag given through setRequestTag is kept.
     */
    public void execute() {
        if (!CommonUtil.isNetworkAvailable(context))
            return;
        if (request.getTag() == null) {
            request.setTag(url.hashCode());
        }
        VolleyRequestManager.getInstance().addToQueue(request);
    }

    /**
     * Call this before execute to replace the default tag. After that, cancel no longer finds this
     * request by its URL.
     */
    public void setRequestTag(Object obj) {
        request.setTag(obj);
    }
}
