/*
 * Static wrappers that forward a URL, the application and a context to AesFileCrypto:
 * requestWithContext returns what decryptFromFile returns, and sendWithContext hands the data to
 * encryptToFile.
 */
package com.obtavel.android.data;

import android.content.Context;

import com.obtavel.android.MAppliction;
import com.obtavel.android.util.nettools.AesFileCrypto;

/**
 * 需要上下文相关的接口访问工具类
 */
public class NetRequestHelper {

    public static String requestWithContext(String strUrl, MAppliction mAppliction, Context context) throws Exception {
        return AesFileCrypto.decryptFromFile(strUrl, mAppliction, context);
    }

    public static void sendWithContext(String pv_url, String data, MAppliction mAppliction, Context context) throws Exception {
        AesFileCrypto.encryptToFile(pv_url, data, mAppliction, context);
    }
}
