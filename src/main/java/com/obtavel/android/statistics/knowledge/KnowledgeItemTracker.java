/*
 * Reports taps on a knowledge row and on its menu and tabs. buildItemEvent sets the shared fields
 * with KNOWLEDGE_ANSWER as the extra, and each report adds its page id, time and page name. Item
 * taps go out with KnowledgeAnswerTracker's to-event, tab changes with no to-event, and menu taps
 * with no extras.
 */
package com.obtavel.android.statistics.knowledge;

import static com.obtavel.android.statistics.knowledge.KnowledgeConstants.FIRST_KNOWLEDGE_ANSWER;
import static com.obtavel.android.statistics.knowledge.KnowledgeConstants.INTER_ITEM;
import static com.obtavel.android.statistics.knowledge.KnowledgeConstants.KNOWLEDGE_ANSWER;
import static com.obtavel.android.statistics.knowledge.KnowledgeConstants.MENU;
import static com.obtavel.android.statistics.knowledge.KnowledgeConstants.TAB_CHANGE;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import org.json.JSONObject;

/**
 * 一行子item埋点封装
 *
 */
public class KnowledgeItemTracker {

    /**
     * Set by the first getExtras call and reused after that.
     */
    private JSONObject extraJson;

    public ZOLFromEvent.ZOLFromEventBuilder buildItemEvent(String pageId) {
        ZOLFromEvent.ZOLFromEventBuilder builder = new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromActionName(KNOWLEDGE_ANSWER)
                .withFromActionParam(KNOWLEDGE_ANSWER)
                .withFromCategory(FIRST_KNOWLEDGE_ANSWER)
                .withFromExtra(KNOWLEDGE_ANSWER)
                .withFromPageId(pageId);

        return builder;
    }

    /**
     * subcateId only matters on the first call. Once the object is cached, later calls return it
     * even if they pass another id, so one instance keeps reporting the first subcategory.
     */
    public JSONObject getExtras(String subcateId) {
        if (extraJson != null) return extraJson;
        extraJson = new JSONObject();
        try {
            extraJson.put("from_subcate_id", subcateId);
            extraJson.put("to_subcate_id", subcateId);
        } catch (Exception e) {

        }
        return extraJson;
    }

    /**
     * The product name is passed again as "navigate" after buildItemEvent's "pagefunction", making
     * it the last value given to the builder.
     */
    public void reportInterItem (String pageName, long startTime, String subcateId) {
        ZOLFromEvent fromEvent = buildItemEvent(INTER_ITEM)
                .withFromPageName(pageName)
                .withFromProductName("navigate")
                .withFromEventTime(startTime)
                .build();
        JSONObject extra = getExtras(subcateId);
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, KnowledgeAnswerTracker.buildToEvent(), extra);
    }

    public void reportMenu (long startTime) {
        ZOLFromEvent fromEvent = buildItemEvent(MENU)
                .withFromEventTime(startTime)
                .build();
        ZolEventReporter.sendFromEvent(fromEvent);
    }

    public void reportTabChange (String pageName, long startTime, String subcateId) {
        ZOLFromEvent fromEvent = buildItemEvent(TAB_CHANGE)
                .withFromPageName(pageName)
                .withFromEventTime(startTime)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, getExtras(subcateId));
    }
}
