/*
 * Two callbacks, each receiving a String: one for a loaded result, one for an error.
 */
package com.obtavel.android.personal.personalmain.listener;

public interface PageListener {

    void onLoaded(String json);

    void onError(String err);
}
