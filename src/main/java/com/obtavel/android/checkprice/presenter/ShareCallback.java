/*
 * Declares a single-method callback that receives one String result.
 */
package com.obtavel.android.checkprice.presenter;

public interface ShareCallback {
    void onResult(String result);
}
