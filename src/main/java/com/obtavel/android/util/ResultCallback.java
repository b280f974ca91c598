/*
 * Callback that receives either a key-value result or an error message.
 */
package com.obtavel.android.util;

public interface ResultCallback {
    void onResult(String key, String value);

    void onError(String errorMessage);
}
