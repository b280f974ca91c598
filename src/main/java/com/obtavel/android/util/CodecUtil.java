package com.obtavel.android.util;

import android.util.Base64;

/**
 * Base64 encoding of the uploaded avatar and decoding of the Base64 texts the server sends.
 */
public class CodecUtil {

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.DEFAULT);
    }

    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
