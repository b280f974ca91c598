/*
 * Three senders start from newShortVideoBuilder, which fixes source, channel, page and tab and
 * takes the object. Each then sends the from-event with a JSONObject of properties and no
 * to-event. The two tap senders use the caller's click id as event time, and the load-more sender
 * uses loadMoreId.
 */
package com.obtavel.android.statistics.event;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description : 短视频事件上报
 */
public class ShortVideoEvents {

    /**
     * The sub-object is the literal shortvideo. Parameters map to differently named keys:
     * clickName to to_cate_name, resourceId to to_subcate_id, and subType to to_shortvideo_id.
     */
    public static void sendShortVideoClick(String clickName, String resourceId, String subType, long clickEventId) {
        ZOLFromEvent fromEvent = newShortVideoBuilder(EventValues.contentItem)
                .setAction(EventValues.click)
                .setObject(EventValues.contentItem)
                .setSubObject("shortvideo")
                .setActionType("navigate")
                .setEventTime(clickEventId)
                .build();
        JSONObject properties = new JSONObject();
        try {
            properties.put("to_cate_name", clickName);
            properties.put("to_subcate_id", resourceId);
            properties.put("to_shortvideo_id", subType);
        } catch (JSONException ignored) {
        }
        ZolEventReporter.reportEventWithData(fromEvent, null, properties);
    }

    /**
     * resourceId is used twice, as the sub-object and as to_subcate_id; the object is the literal
     * shortvideo_category.
     */
    public static void sendShortVideoCategoryClick(String clickName, String resourceId, long clickEventId) {
        ZOLFromEvent fromEvent = newShortVideoBuilder(EventValues.contentItem)
                .setAction(EventValues.click)
                .setObject("shortvideo_category")
                .setSubObject(resourceId)
                .setActionType("navigate")
                .setEventTime(clickEventId)
                .build();
        JSONObject properties = new JSONObject();
        try {
            properties.put("to_cate_name", clickName);
            properties.put("to_subcate_id", resourceId);
        } catch (JSONException ignored) {
        }
        ZolEventReporter.reportEventWithData(fromEvent, null, properties);
    }

    /**
     * Null ids report nothing; otherwise the ids go as a JSON array under from_shortvideo_id.
     * lodeMoreType becomes the sub-object and lodMoreFunction the action, and exceptions are
     * swallowed.
     */
    public static void sendShortVideoLoadMore(String lodeMoreType, String lodMoreFunction, List<String> ids, long loadMoreId) {
        if (ids == null)
            return;
        try {
            ZOLFromEvent fromEvent = newShortVideoBuilder(EventValues.loadMore)
                    .setSubObject(lodeMoreType)
                    .setAction(lodMoreFunction)
                    .setActionType("pagefunction")
                    .setEventTime(loadMoreId)
                    .build();
            JSONObject properties = new JSONObject();
            properties.put("from_shortvideo_id", toJsonArray(ids));
            ZolEventReporter.reportEventWithData(fromEvent, null, properties);
        } catch (Exception ignored) {
        }
    }

    /**
     * pageName fills the object field; channel and page are both app_shortvideo.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder newShortVideoBuilder(String pageName) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .setSource("information")
                .setChannel("app_shortvideo")
                .setPage("app_shortvideo")
                .setTab("shortvideo")
                .setObject(pageName);
    }

    /**
     * Copies ids in list order; a null list gives an empty array.
     */
    private static JSONArray toJsonArray(List<String> ids) {
        JSONArray array = new JSONArray();
        if (ids != null) {
            for (String id : ids) {
                array.put(id);
            }
        }
        return array;
    }
}
