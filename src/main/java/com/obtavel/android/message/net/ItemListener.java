/*
 * Receives the result map that an ItemPresenter passes on from its loader.
 */
package com.obtavel.android.message.net;

import java.util.Map;

public interface ItemListener<T> {
    void onResult(Map<String, Object> result);
}
