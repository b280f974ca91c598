/*
 * Reports clicks on the try list. Content-item and focus clicks send a from/to pair with the item
 * id in the extra, and load more sends a lone from event. Each method builds its from event
 * outside the try block, so only the JSON put and the send are guarded.
 */
package com.obtavel.android.statistics.trial;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.guide.StatisticsKeys;

import org.json.JSONObject;

/**
 * ZOL试用列表事件
 */
public class TryTracker {

    /**
     * 内容点击
     *
     * @param startTime      打开试用列表时间
     * @param toZoltryId     试用对应id
     */
    public static void trackContentItemClick(long startTime, String toZoltryId) {
        // The CONTENT_ITEM page id is the only field that separates this from a focus click.
        ZOLFromEvent fromEvent = TryListEvents.newTryFromBuilder(TryListEvents.CONTENT_ITEM)
                .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                .withFromProductName(StatisticsKeys.PageFunctions.NAVIGATE)
                .withFromEventTime(startTime)
                .build();
        try {
            JSONObject ext = new JSONObject();
            // The put and the send share one try, so a failed put also skips sending.
            ext.put(TryListEvents.TO_ZOLTRY_ID, toZoltryId);
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, TryListEvents.toTryListEvent(), ext);
        } catch (Exception ignored) {

        }
    }

    /**
     * focus 点击
     *
     * @param startTime      打开试用列表时间
     * @param toZoltryId     试用对应id
     */
    public static void trackFocusClick(long startTime, String toZoltryId) {
        // Same as the content click but with FOCUS as page id.
        ZOLFromEvent fromEvent = TryListEvents.newTryFromBuilder(TryListEvents.FOCUS)
                .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                .withFromProductName(StatisticsKeys.PageFunctions.NAVIGATE)
                .withFromEventTime(startTime)
                .build();
        try {
            JSONObject ext = new JSONObject();
            ext.put(TryListEvents.TO_ZOLTRY_ID, toZoltryId);
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, TryListEvents.toTryListEvent(), ext);
        } catch (Exception ignored) {

        }
    }

    /**
     * 加载更多点击
     *
     * @param startTime      打开试用列表时间
     */
    public static void trackLoadMoreClick(long startTime) {
        // Reports NAVIGATE as product name with no to event or extra, whereas the guide load-more
        // trackers use PAGE_FUNCTION.
        ZOLFromEvent fromEvent = TryListEvents.newTryFromBuilder(TryListEvents.LOAD_MORE)
                .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                .withFromProductName(StatisticsKeys.PageFunctions.NAVIGATE)
                .withFromEventTime(startTime)
                .build();
        try {
            ZolEventReporter.sendFromEvent(fromEvent);
        } catch (Exception ignored) {

        }
    }
}
