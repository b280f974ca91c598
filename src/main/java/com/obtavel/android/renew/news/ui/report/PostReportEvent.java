package com.obtavel.android.renew.news.ui.report;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The report page's open event, with the content it was opened for. Plain stand-in: the code names
 * neither the event's key nor where it is sent, so the event is built but nothing is recorded.
 */
public class PostReportEvent {

    /** The content id and content type the page was opened with; a missing one is "". */
    public static Map<String, String> createMap(String contentId, String contentTypeName) {
        Map<String, String> map = new HashMap<>();
        map.put("contentId", contentId == null ? "" : contentId);
        map.put("contentTypeName", contentTypeName == null ? "" : contentTypeName);
        return map;
    }

    public static void onEvent(Context context, Map<String, String> map) {
    }
}
