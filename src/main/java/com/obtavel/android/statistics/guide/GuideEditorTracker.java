/*
 * Reports button clicks and the close action on the guide editor's prepublish page as lone from
 * events, each inside a catch-all. trackEditorPagefunction and trackEditorClose use GUIDE_EDITOR
 * as action param with PREPUBLISH_PAGE as category and extra. trackEditorPublishTopic instead uses
 * the list fields, with the caller's value as extra and a fixed PUBLISH_TOPIC page id.
 */
package com.obtavel.android.statistics.guide;

import android.text.TextUtils;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;

public class GuideEditorTracker {


    // pageId：页面跳转按钮点击编号
    public static void trackEditorPagefunction(String pageId) {
        try {
            // A null or empty id reports nothing, because it is the only field that tells the
            // buttons apart.
            if (TextUtils.isEmpty(pageId)) {
                return;
            }
            ZolEventReporter.sendFromEvent(new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                    .withFromProductName(StatisticsKeys.PageFunctions.PAGE_FUNCTION)
                    .withFromActionName(StatisticsKeys.SourceTypes.AROUND_GOODS)
                    .withFromActionParam(StatisticsKeys.GuideEditorTypes.GUIDE_EDITOR)
                    .withFromCategory(StatisticsKeys.AroundListTypes.PREPUBLISH_PAGE)
                    .withFromExtra(StatisticsKeys.AroundListTypes.PREPUBLISH_PAGE)
                    .withFromPageId(pageId)
                    .build());
        } catch (Exception e) {
        }
    }

    /**
     * Unlike trackEditorPagefunction, the caller's value goes into the extra slot and the page id
     * is fixed to PUBLISH_TOPIC.
     */
    public static void trackEditorPublishTopic(String pageId) {
        try {
            // Same guard: an empty value reports nothing.
            if (TextUtils.isEmpty(pageId)) {
                return;
            }
            ZolEventReporter.sendFromEvent(new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                    .withFromProductName(StatisticsKeys.PageFunctions.PAGE_FUNCTION)
                    .withFromActionName(StatisticsKeys.SourceTypes.AROUND_GOODS)
                    .withFromActionParam(StatisticsKeys.SourceTypes.AROUND_GOODS)
                    .withFromCategory(StatisticsKeys.GuideListTypes.GUIDE_LIST)
                    .withFromExtra(pageId)
                    .withFromPageId(StatisticsKeys.ListActions.PUBLISH_TOPIC)
                    .build());
        } catch (Exception e) {
        }
    }


    /**
     * The page id is fixed to BACK and the product name to CLOSE, so no argument is needed.
     */
    public static void trackEditorClose() {
        try {
            ZolEventReporter.sendFromEvent(new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId(StatisticsKeys.GestureActions.CLICK)
                    .withFromProductName(StatisticsKeys.PageFunctions.CLOSE)
                    .withFromActionName(StatisticsKeys.SourceTypes.AROUND_GOODS)
                    .withFromActionParam(StatisticsKeys.GuideEditorTypes.GUIDE_EDITOR)
                    .withFromCategory(StatisticsKeys.AroundListTypes.PREPUBLISH_PAGE)
                    .withFromExtra(StatisticsKeys.AroundListTypes.PREPUBLISH_PAGE)
                    .withFromPageId(StatisticsKeys.ListActions.BACK)
                    .build());
        } catch (Exception e) {
        }
    }
}
