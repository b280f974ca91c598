/*
 * Plain news-article item in the feed. It keeps the comment count shown on the card. On click it
 * opens the article detail screen and then sends a from/to statistics event. onClick fills an
 * Intent with the id, title, type and class id inherited from the parent bean and hands it to
 * NewsNavigator, then calls statistics(). The same TYPE value "0" tags both the navigation and the
 * event's page-name lookup.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.follow.api.NumberFormatter;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.InformationTracker;
import com.obtavel.android.statistics.event.StatisticsHelper;

import org.json.JSONObject;

public class NormalArticleBean extends ArticleMoreTypeBean {
    private String comment_num;     // 评论数
    public final static String TYPE = "0";

    /**
     * Appends the comment suffix only when the formatted text is non-empty; a null or empty result
     * is returned as it came from the formatter, so the card can hide the label.
     */
    public String getComment_num() {
        String s = NumberFormatter.formatCountIfNonZero(comment_num);
        if (!TextUtils.isEmpty(s)) {
            s = s + "评论";
        }

        return s;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    @Override
    public void onClick(View view) {
        // Without a context nothing is opened and no event is sent.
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

    public void statistics() {
        try {
            // TYPE "0" is parsed to 0, and that code is turned into the page name for the
            // from-event.
            String code = StatisticsHelper.getJumpTypeByCode(
                    Integer.valueOf(TYPE));
            ZOLFromEvent builder = InformationTracker.buildChannelEvent("content_item", getStatuistics())
                    .withFromPageName(code).build();
            ZOLToEvent toEvent = PresetEvents.articleToEvent();
            JSONObject extra = new JSONObject();
            extra.put("to_article_id", getId());
            ZolEventReporter.sendFromToEventWithExtra(builder, toEvent, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
