/*
 * Sends statistics events for taps on the public try detail page. Every event starts from the same
 * builder, which fixes the module, category and gesture fields and varies only the page id. Most
 * methods pass a name for the tap plus optional key/value extras to report, while reportComment
 * sends the event with a time and no extras.
 */
package com.obtavel.android.publictry.ptdetail;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.guide.StatisticsKeys;
import com.obtavel.android.statistics.trial.TryListEvents;

import org.json.JSONObject;

/**
 * Events of the public try detail page: each reports what was tapped on the page, with what it
 * leads to as extra.
 */
public class PublicTryTracker {

    private static ZOLFromEvent.ZOLFromEventBuilder detailEvent(String pageId) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName(TryListEvents.TRY_MODULE)
                .withFromActionParam(TryListEvents.TRY_MODULE)
                .withFromCategory(TryListEvents.TRY_DETAIL)
                .withFromExtra(TryListEvents.TRY_DETAIL)
                .withFromPageId(pageId)
                .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                .withFromProductName(StatisticsKeys.PageFunctions.PAGE_FUNCTION);
    }

    /**
     * extra is read as key, value pairs: reportMerchant("12", "phone") gives page id "merchant"
     * and extras {TO_ZOLTRY_ID: "12", to_merchant_class: "phone"}. A trailing key without a value
     * is skipped, and any failure while building or sending is swallowed.
     */
    private static void report(String pageId, String... extra) {
        try {
            JSONObject ext = new JSONObject();
            for (int i = 0; i + 1 < extra.length; i += 2) {
                ext.put(extra[i], extra[i + 1]);
            }
            ZolEventReporter.sendFromToEventWithExtra(detailEvent(pageId).build(), null, ext);
        } catch (Exception ignored) {
        }
    }

    /**
     * Reports the page id "back" with an empty extras object.
     */
    public static void reportExit() {
        report("back");
    }

    /** action: apply or share. */
    public static void reportAction(String action) {
        report(action);
    }

    public static void reportCommentClick(String action) {
        report(action);
    }

    /** A comment sent, action publish or reply; lastActiveTime is when the page was last active. */
    public static void reportComment(long lastActiveTime, String action) {
        // Uses action as the page id and stamps the event with lastActiveTime; like report, it
        // drops any exception.
        try {
            ZolEventReporter.sendFromEvent(detailEvent(action).withFromEventTime(lastActiveTime).build());
        } catch (Exception ignored) {
        }
    }

    public static void reportApplyCommit() {
        report("apply_commit");
    }

    public static void reportMerchant(String tryId, String clazz) {
        report("merchant", TryListEvents.TO_ZOLTRY_ID, tryId, "to_merchant_class", clazz);
    }

    public static void reportUserHomepage() {
        report("user_homepage");
    }

    public static void reportBbsJump(String bbs, String boardId, String bookId) {
        report("bbs", "to_bbs", bbs, "to_board_id", boardId, "to_book_id", bookId);
    }

    public static void reportArticleJump(String articleId) {
        report("article", "to_article_id", articleId);
    }
}
