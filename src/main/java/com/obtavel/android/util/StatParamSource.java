/*
 * Interface supplying statistics parameters as JSON and a source-event builder for an id.
 */
package com.obtavel.android.util;

import com.obtavel.android.statistics.ZOLFromEvent;

import org.json.JSONObject;

/**
 * 提供统计参数与来源事件的数据源
 */
public interface StatParamSource {
    JSONObject getStatParams();

    ZOLFromEvent.ZOLFromEventBuilder getFromEvent(String id);

}
