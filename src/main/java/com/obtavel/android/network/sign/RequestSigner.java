package com.obtavel.android.network.sign;

import com.obtavel.android.util.Md5Maker;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Signs API requests with the two parameters the servers check: "timestamp", the time in
 * seconds, and "sign", the MD5 of the timestamp and the app's signing salt. The salt here is a
 * placeholder for the app maker's, so only a server configured with the same value accepts the
 * signature.
 *
 * The query forms start with "&", so they can follow any query or stand between two parameters.
 */
public final class RequestSigner {

    static final String SIGN_SALT = "YOUR_SIGN_SALT";

    private RequestSigner() {
    }

    static String timestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static String signOf(String timestamp) {
        return Md5Maker.md5(timestamp + SIGN_SALT);
    }

    /** "&timestamp=...&sign=..." */
    public static String getSignParams() {
        String timestamp = timestamp();
        return "&timestamp=" + timestamp + "&sign=" + signOf(timestamp);
    }

    public static String getUrlSuffix() {
        return getSignParams();
    }

    public static String getSignature() {
        return getSignParams();
    }

    public static String getSignQuery() {
        return getSignParams();
    }

    public static String getSignatureQuery() {
        return getSignParams();
    }

    public static String getSign() {
        return getSignParams();
    }

    public static String buildSignParams() {
        return getSignParams();
    }

    public static String buildSignedParams() {
        return getSignParams();
    }

    public static String NetLog() {
        return getSignParams();
    }

    /** The same map, with the timestamp and sign put in. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Map sign(Map params) {
        String timestamp = timestamp();
        params.put("timestamp", timestamp);
        params.put("sign", signOf(timestamp));
        return params;
    }

    public static Map<String, String> signParams(Map<String, String> params) {
        return sign(params);
    }

    /** The same object, with the timestamp and sign put in. */
    public static JSONObject sign(JSONObject params) throws JSONException {
        String timestamp = timestamp();
        params.put("timestamp", timestamp);
        params.put("sign", signOf(timestamp));
        return params;
    }
}
