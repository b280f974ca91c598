/*
 * Receives the value returned by the reloadComments script run from ReplySuccessRunnable and
 * ignores it.
 */
package com.obtavel.android.renew.news.ui;

import android.webkit.ValueCallback;

class JsResultCallback implements ValueCallback<String> {
    final ReplySuccessRunnable runnable;

    JsResultCallback(ReplySuccessRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onReceiveValue(String value) {
    }
}
