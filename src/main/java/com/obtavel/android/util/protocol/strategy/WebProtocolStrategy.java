/*
 * Contract for a web page handler: execute performs the page's action with its JSON parameters,
 * and getPageName supplies its registry key.
 */
package com.obtavel.android.util.protocol.strategy;

import android.content.Context;

import org.json.JSONObject;

public interface WebProtocolStrategy {

    /**
     * 回调方法
     */
    void execute(Context context, JSONObject jsonObject);

    /**
     * 获取页面名
     *
     * @return 返回页面名
     */
    @Deprecated
    String getPageName();
}
