/*
 * Classroom article card of type "31" that reuses the web article click handling of its parent and
 * replaces the report with one sent to the internal browser event under the zolclass page name.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.view.View;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.InformationTracker;

import org.json.JSONObject;

/**
 * 学堂文章模板
 */
public class ClassroomArticleBean extends WebArticleBean {
    public static final String TYPE = "31";
    @Override
    public void onClick(View v) {
        // The parent's handling runs first; this class's own report is sent afterwards.
        super.onClick(v);
        statistics();
    }

    /**
     * classroom 内容点击 埋点
     */
    @Override
    public void statistics() {
        try {
            ZOLFromEvent event = InformationTracker.buildChannelEvent("content_item", getStatuistics())
                    .withFromPageName("zolclass")
                    .build();
            ZOLToEvent toEvent = PresetEvents.internalBrowserToEvent();
            JSONObject json = new JSONObject();
            json.put("to_zolclass_id", getId());
            ZolEventReporter.reportFromToEvent(event, toEvent, json);
        } catch (Exception e){
            // Errors are printed and dropped so they do not escape onClick.
            e.printStackTrace();
        }
    }
}
