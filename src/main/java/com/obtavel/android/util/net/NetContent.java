/*
 * Wraps Volley so callers can make GET and POST requests either with callbacks or as Flowables.
 * Every request goes through add, which creates one shared queue on first use. Many public names
 * forward to one implementation each: getString for text GETs, getJsonObject for JSON GETs, post
 * for form and JSON-body posts, postJson for JSON in and out, and the Rx methods, which all build
 * on flowable. Helpers add the device IMEI to a url or report a page view after a successful GET.
 */
package com.obtavel.android.util.net;

import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.obtavel.android.MAppliction;
import com.obtavel.android.manager.DeviceInfo;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's asynchronous HTTP calls, on one Volley queue: the listener forms answer on the main
 * thread; the Flowable forms run the request when subscribed, on the io scheduler.
 */
public class NetContent {

    /**
     * Created on first use and kept from then on; reads and writes go only through queue(), under
     * its lock.
     */
    private static RequestQueue queue;

    private NetContent() {
    }

    /**
     * Synchronized because Flowable requests call this from io threads; without the lock two
     * threads could each build a queue.
     */
    private static synchronized RequestQueue queue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(MAppliction.getInstance());
        }
        return queue;
    }

    /**
     * Returns the request that the queue's add gives back; flowable hands it to its future.
     */
    private static <T> Request<T> add(Request<T> request) {
        return queue().add(request);
    }

    /** Empties the queue's response cache. */
    public static void clearCache() {
        // Creates the queue first if no request has run yet.
        queue().getCache().clear();
    }

    /** The url with the device IMEI as the parameter "imei". */
    static String withImei(String url) {
        return Uri.parse(url).buildUpon().appendQueryParameter("imei", String.valueOf(DeviceInfo.getInstance().imei)).build().toString();
    }

    // ---- GET, text ----

    public static void getString(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        add(new StringRequest(Request.Method.GET, url, listener, errorListener));
    }

    /**
     * This and the next four names forward unchanged to getString.
     */
    public static void get(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        getString(url, listener, errorListener);
    }

    public static void request(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        getString(url, listener, errorListener);
    }

    public static void requestString(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        getString(url, listener, errorListener);
    }

    public static void getStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        getString(url, listener, errorListener);
    }

    public static void i(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        getString(url, listener, errorListener);
    }

    /** Gets the url and, once it answers, reports it as a page view. */
    public static void getStringWithPv(final String url, final Response.Listener<String> listener, Response.ErrorListener errorListener) {
        getString(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The page view goes out before the caller's listener runs, and only on success;
                // an error goes straight to errorListener and reports nothing.
                sendPvRequest(pageViewUrl(url));
                listener.onResponse(response);
            }
        }, errorListener);
    }

    static String pageViewUrl(String url) {
        // Uri.encode escapes the page url so its own "?" and "&" do not split the tracking query;
        // the timestamp makes each tracking url distinct.
        return "https://apppv.portal.example/pvhitzol.gif?t=" + System.currentTimeMillis() + "&url=" + Uri.encode(url)
                + "&UserIMEI=" + DeviceInfo.getInstance().imei + "&osType=and";
    }

    /** Sends a GET whose answer is not read; nothing is cached. */
    public static void sendPvRequest(String url) {
        // Null and empty urls are both skipped.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        StringRequest request = new StringRequest(Request.Method.GET, url, null, null);
        request.setShouldCache(false);
        add(request);
    }

    public static void sendTrackingRequest(String url) {
        sendPvRequest(url);
    }

    // ---- GET, JSON ----

    public static void getJsonObject(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // A null body makes this a plain GET; an answer that is not a JSON object reaches
        // errorListener as a parse error.
        add(new JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener));
    }

    public static void e(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        getJsonObject(url, listener, errorListener);
    }

    // ---- POST, form ----

    private static StringRequest formRequest(String url, final Map<String, String> params, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The anonymous subclass hands the map to Volley, which sends it URL-encoded as the form
        // body.
        return new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Returns the caller's map itself, not a copy, so changes made before the request
                // is sent end up in the body.
                return params;
            }
        };
    }

    public static void post(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, String> params) {
        add(formRequest(url, params, listener, errorListener));
    }

    public static void postRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, String> params) {
        post(url, listener, errorListener, params);
    }

    public static void l(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, String> params) {
        post(url, listener, errorListener, params);
    }

    public static void m(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, String> params) {
        post(url, listener, errorListener, params);
    }

    /** A form post that is neither answered from nor kept in the cache. */
    public static void postFormWithFreshHeaders(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, String> params) {
        StringRequest request = formRequest(url, params, listener, errorListener);
        request.setShouldCache(false);
        add(request);
    }

    public static void postFormWithImei(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, String> params) {
        // The IMEI goes in the url's query, not among the form fields.
        post(withImei(url), listener, errorListener, params);
    }

    // ---- POST, JSON body ----

    /** Posts the JSON object as the body and hands on the answer as text. */
    public static void post(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, final JSONObject json) {
        // The overrides send JSON while the answer stays text; postJson below sends the same body
        // but parses the answer as a JSON object.
        add(new StringRequest(Request.Method.POST, url, listener, errorListener) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                // A null object sends no body; the bytes are UTF-8 to match the declared content
                // type.
                return json == null ? null : json.toString().getBytes(StandardCharsets.UTF_8);
            }
        });
    }

    public static void postJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject json) {
        // JsonObjectRequest writes the object as the body and parses the answer as a JSON object.
        add(new JsonObjectRequest(Request.Method.POST, url, json, listener, errorListener));
    }

    public static void postJsonRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject json) {
        postJson(url, listener, errorListener, json);
    }

    public static void requestJson(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject json) {
        postJson(url, listener, errorListener, json);
    }

    public static void o(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject json) {
        postJson(url, listener, errorListener, json);
    }

    public static void postJsonWithImei(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, JSONObject json) {
        postJson(withImei(url), listener, errorListener, json);
    }

    // ---- Flowable forms ----

    private interface RequestMaker<T> {
        /**
         * The maker gets the future because RequestFuture is both a Listener and an ErrorListener,
         * so the request it builds reports success and failure to it.
         */
        Request<T> make(RequestFuture<T> future);
    }

    private static <T> Flowable<T> flowable(final RequestMaker<T> maker) {
        // fromCallable does nothing until subscription, so each subscriber sends its own request.
        return Flowable.fromCallable(() -> {
            RequestFuture<T> future = RequestFuture.newFuture();
            // setRequest ties the future to the queued request, so cancelling the future cancels
            // the request.
            future.setRequest(add(maker.make(future)));
            // get blocks the io thread until Volley delivers; a Volley error comes out of get as
            // an exception, which fromCallable passes on to onError.
            return future.get();
        }).subscribeOn(Schedulers.io());
    }

    public static Flowable<String> getStringRx(final String url) {
        // The future serves as both the success and the error listener.
        return flowable(future -> new StringRequest(Request.Method.GET, url, future, future));
    }

    public static Flowable<String> requestFlowable(String url) {
        return getStringRx(url);
    }

    public static Flowable<String> b(String url) {
        return getStringRx(url);
    }

    public static Flowable<JSONObject> getJsonObjectRx(final String url) {
        return flowable(future -> new JsonObjectRequest(Request.Method.GET, url, null, future, future));
    }

    public static Flowable<JSONObject> getJsonObject(String url) {
        return getJsonObjectRx(url);
    }

    public static Flowable<JSONObject> getJson(String url) {
        return getJsonObjectRx(url);
    }

    public static Flowable<JSONObject> postJsonRx(final String url, final JSONObject json) {
        return flowable(future -> new JsonObjectRequest(Request.Method.POST, url, json, future, future));
    }

    public static Flowable<JSONObject> postJson(String url, JSONObject json) {
        return postJsonRx(url, json);
    }

    public static Flowable<JSONObject> postJsonObject(String url, JSONObject json) {
        return postJsonRx(url, json);
    }

    /** Posts the text as the body; the answer is read as a JSON object. */
    public static Flowable<JSONObject> requestJsonObjectRx(final String url, final String data) {
        // A null json plus an overridden getBody sends the raw text under JsonObjectRequest's JSON
        // content type.
        return flowable(future -> new JsonObjectRequest(Request.Method.POST, url, null, future, future) {
            @Override
            public byte[] getBody() {
                // Null text sends no body; anything else goes as UTF-8.
                return data == null ? null : data.getBytes(StandardCharsets.UTF_8);
            }
        });
    }

    public static Flowable<String> postFormRx(final String url, final Map<String, String> params) {
        // Reuses formRequest, so the map goes as form fields and the answer comes back as raw
        // text.
        return flowable(future -> formRequest(url, params, future, future));
    }

    /*
     * The one-argument Rx forms and the form post under the names other callers use.
     */
    public static Flowable<JSONObject> requestJson(String url) {
        return getJsonObjectRx(url);
    }

    public static Flowable<JSONObject> get(String url) {
        return getJsonObjectRx(url);
    }

    public static Flowable<String> requestString(String url) {
        return getStringRx(url);
    }

    /**
     * With a params map this name sends a form POST, while the three-argument request sends a GET.
     */
    public static void request(String url, Response.Listener<String> listener, Response.ErrorListener errorListener, Map<String, String> params) {
        post(url, listener, errorListener, params);
    }
}
