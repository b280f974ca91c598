/*
 * Reports taps in the knowledge answer list for one subcategory. The extras object holding that
 * subcategory as both source and target is built on first use and cached on the instance.
 * reportTabChange sends the very object getExtras holds, while reportContentItem sends a copy with
 * the article id added. buildToEvent is static and also serves KnowledgeItemTracker.
 */
package com.obtavel.android.statistics.knowledge;

import static com.obtavel.android.statistics.knowledge.KnowledgeConstants.CONTENT_ITEM;
import static com.obtavel.android.statistics.knowledge.KnowledgeConstants.FIRST_KNOWLEDGE_ANSWER;
import static com.obtavel.android.statistics.knowledge.KnowledgeConstants.KNOWLEDGE_ANSWER;
import static com.obtavel.android.statistics.knowledge.KnowledgeConstants.KNOWLEDGE_ANSWER_SUBLIST;
import static com.obtavel.android.statistics.knowledge.KnowledgeConstants.TAB_CHANGE;

import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一问百答埋点上报封装
 *
 */
public class KnowledgeAnswerTracker {
    /**
     * Fixed at construction and read only when getExtras first builds the cache.
     */
    private String subcateId;
    /**
     * Filled lazily by getExtras and then reused for the life of the instance.
     */
    private JSONObject extraJson;

    public KnowledgeAnswerTracker(String subcateId) {
        this.subcateId = subcateId;
    }

    /**
     * Each call builds a fresh ZOLToEvent from the same constants.
     */
    public static ZOLToEvent buildToEvent() {
        ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(KNOWLEDGE_ANSWER)
                .withToActionParam(KNOWLEDGE_ANSWER)
                .withToProductId(FIRST_KNOWLEDGE_ANSWER)
                .withToProductName(KNOWLEDGE_ANSWER_SUBLIST)
                .build();
        return toEvent;
    }

    /**
     * The put writes into a copy of the cached extras object. to_article_id therefore does not
     * stay in what getExtras returns later, nor in tab-change reports from this instance.
     */
    public void reportContentItem(long startTime, String articleId) {
        ZOLFromEvent fromEvent = buildFromEvent(CONTENT_ITEM)
                .withFromEventTime(startTime)
                .build();
        JSONObject extras = getExtras();
        if (extras != null) {
            try {
                extras = new JSONObject(extras.toString());
                extras.put("to_article_id", articleId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, PresetEvents.articleToEvent(), extras);
    }

    /**
     * Starts from "click" and "pagefunction"; callers add the event time and, for tab changes, the
     * page name.
     */
    public ZOLFromEvent.ZOLFromEventBuilder buildFromEvent(String pageId) {
        ZOLFromEvent.ZOLFromEventBuilder builder = new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromActionName(KNOWLEDGE_ANSWER)
                .withFromActionParam(KNOWLEDGE_ANSWER)
                .withFromCategory(FIRST_KNOWLEDGE_ANSWER)
                .withFromExtra(KNOWLEDGE_ANSWER_SUBLIST)
                .withFromPageId(pageId);
        return builder;
    }

    /**
     * Returns the cached object itself, so any key a caller puts into it stays in later reports
     * from this instance. A null subcateId leaves both keys out, because Android's put removes
     * null values.
     */
    public JSONObject getExtras() {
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
     * Sends no to-event, only the cached extras.
     */
    public void reportTabChange(String pageName, long startTime) {
        ZOLFromEvent fromEvent = buildFromEvent(TAB_CHANGE)
                .withFromPageName(pageName)
                .withFromEventTime(startTime)
                .build();
        JSONObject extras = getExtras();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extras);
    }
}
