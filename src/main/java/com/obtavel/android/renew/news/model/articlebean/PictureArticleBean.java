/*
 * Picture-article feed item. It formats its reply count for the card, and on click it opens the
 * news detail screen with type "23" before reporting the jump. Navigation uses TYPE, but the
 * statistics page name is looked up by code 9. The two values therefore differ for this class. url
 * is stored and exposed through plain accessors.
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

public class PictureArticleBean extends ArticleMoreTypeBean {
    private String replyNumber; // 评论数
    private String url;

    public final static String TYPE = "23";

    /**
     * The suffix is added only when the formatted reply count is non-empty; null or empty passes
     * through unchanged.
     */
    public String getReplyNumber() {
        String formatReplyNumber = NumberFormatter.formatCountIfNonZero(replyNumber);
        if (!TextUtils.isEmpty(formatReplyNumber)) {
            formatReplyNumber = formatReplyNumber + "评论";
        }
        return formatReplyNumber;
    }

    public String getUrl() {
        return url;
    }

    public void setReplyNumber(String replyNumber) {
        this.replyNumber = replyNumber;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        if (view.getContext() == null) {
            return;
        }
        // The extras carry id, title, TYPE "23" and pcClassId; NewsNavigator receives TYPE
        // separately as well.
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
            // The page name comes from code 9, not from TYPE "23"; changing either value changes
            // how this click is reported.
            String code = StatisticsHelper.getJumpTypeByCode(
                    Integer.valueOf("9"));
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
