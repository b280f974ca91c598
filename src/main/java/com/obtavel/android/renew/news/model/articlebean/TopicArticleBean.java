/*
 * Topic-column article that reuses NormalArticleBean's comment-count getter but replaces both the
 * click and the event so they carry type "21". Its to-event is built inline, with product name
 * "topic_article" and pcClassId as the action parameter.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.content.Intent;
import android.view.View;

import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.InformationTracker;
import com.obtavel.android.statistics.event.StatisticsHelper;

import org.json.JSONObject;

/**
 * 话题对象
 */
public class TopicArticleBean extends NormalArticleBean {
    public final static String TYPE = "21"; // 话题栏目
    /**
     * Restated here because NormalArticleBean.onClick reads its own static TYPE "0". A static
     * field is not overridden, so only code in this class sends "21".
     */
    @Override
    public void onClick(View view) {
        if (view.getContext() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("articleID", getId());
        intent.putExtra("articleTitle", getStitle());
        intent.putExtra("type", TYPE);
        intent.putExtra("pcClassId", getPcClassId());
        NewsNavigator.startNewsDetail(view.getContext(), intent, TYPE);
        // 埋点
        statistics();
    }

    /**
     * Overrides the parent's report so the page-name code and target match a topic article.
     */
    @Override
    public void statistics() {
        try {
            // Parses "21" to 21 for the page-name lookup.
            String code = StatisticsHelper.getJumpTypeByCode(
                    Integer.valueOf(TYPE));
            ZOLFromEvent builder = InformationTracker.buildChannelEvent("content_item", getStatuistics())
                    .withFromPageName(code).build();
            String pcClassId = getPcClassId();
            ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder()
                    .withToActionName("information")
                    .withToActionParam(pcClassId)
                    .withToProductId("article")
                    .withToProductName("topic_article")
                    .build();
            JSONObject extra = new JSONObject();
            extra.put("to_article_id", getId());
            ZolEventReporter.sendFromToEventWithExtra(builder, toEvent, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
