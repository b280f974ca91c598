/*
 * Builds query-string fragments from the device info, and parses response text as JSON before
 * passing it to a hook method.
 */
package com.obtavel.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.manager.DeviceInfo;

import org.json.JSONObject;

/**
 * 请求参数工具类
 */
public class RequestParamUtil {

    /**
     * 处理请求后的数据
     */
    public static void handleResponseText(String json) {
        // Empty text is ignored and invalid JSON is swallowed, so onJsonParsed only ever receives
        // a parsed object.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                onJsonParsed(object);
            } catch (Exception ex) {

            }
        }
    }

    /**
     * JSON解析操作
     */
    public static void onJsonParsed(JSONObject object) {
    }

    /**
     * 获取公共版本参数
     */
    public static String getVersionParams() {
        // Brand and device are joined with no separator: version code 120, brand Acme and device
        // X1 give &vs=and120&PHONEMODEL=AcmeX1.
        String params = "&vs=and" + DeviceInfo.getInstance().appVersionCode + "&PHONEMODEL=" + DeviceInfo.getInstance().brand + DeviceInfo.getInstance().device;

        return params;
    }

    public static String getTimestampParams(Context context) {
        String params;
        params = "&TIMESTAMP=" + System.currentTimeMillis() + "&PHONEMODEL=" + DeviceInfo.getInstance().brand + DeviceInfo.getInstance().device;

        return params;
    }
}
