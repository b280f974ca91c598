/*
 * Contract for a url handler. UrlDispatcher creates implementations with newInstance, so each
 * needs an accessible no-argument constructor.
 */
package com.obtavel.android.side.ui.bridge.handler;

import org.json.JSONObject;

/**
 * url处理接口：用来处理url对应的具体业务
 */
public interface JsHandler<T> {
    void handle(T owner, JSONObject params);
}
