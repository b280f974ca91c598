/*
 * Routes custom zolxb urls from the web page to JsHandler classes. The key is the url up to and
 * including its first '?', looked up in a static map. Whatever follows "json=" is parsed as a JSON
 * object, and a new handler instance gets the owner and those params. Any exception, such as a
 * parse failure or a failed instantiation, is printed, and dispatch returns false.
 */
package com.obtavel.android.side.ui.bridge;

import android.text.TextUtils;

import com.obtavel.android.side.ui.bridge.handler.JsHandler;
import com.obtavel.android.side.ui.bridge.handler.NavigationBarHandler;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * url调度器
 */
public class UrlDispatcher {
    /**
     * Keys are exact strings that include the trailing '?', since extractUrlKey returns the match
     * with it.
     */
    private static androidx.collection.ArrayMap<String, Class<? extends JsHandler>> handlers = new androidx.collection.ArrayMap<>();

    static {
        handlers.put("zolxb://topic/setNavigationBarData?", NavigationBarHandler.class);
    }

    /**
     * 根据url 分发给具体的业务
     *
     * @param url 格式为：zolxb://模块/方法?json={json}
     * @return 是否找到处理类并完成分发
     */
    public static <T> boolean dispatch(T owner, String url) {
        boolean dispatched = false;
        WeakReference<T> reference = new WeakReference<T>(owner);
        try {
            //获取到key
            String key = extractUrlKey(url);
            //获取到处理类
            Class<? extends JsHandler> handlerClass = findHandlerClass(key);
            //获取到参数
            JSONObject params = buildParams(url, key);
            //获取到owner
            T t = reference.get();
            if (handlerClass != null && t != null) {
                JsHandler handler = handlerClass.newInstance();
                handler.handle(t, params);
                dispatched = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dispatched;
    }

    private static JSONObject buildParams(String url, String key) throws JSONException {
        JSONObject params = null;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            String content = url.substring((key + "json=").length());
            params = new JSONObject(content);
        }
        return params;
    }

    private static String extractUrlKey(String url) {
        if (!TextUtils.isEmpty(url)) {
            // The key runs to the first '?' in the url, so a '?' inside the JSON does not
            // change the key.
            Matcher matcher = Pattern.compile("^zolxb://[^?]*\\?").matcher(url);
            if (matcher.find() || matcher.matches()) {
                return matcher.group(0);
            }
            return null;
        }
        return null;
    }

    private static Class<? extends JsHandler> findHandlerClass(String key) {
        if (!TextUtils.isEmpty(key)) {
            // Returns null for keys that are not registered.
            return handlers.get(key);
        }
        return null;
    }
}
