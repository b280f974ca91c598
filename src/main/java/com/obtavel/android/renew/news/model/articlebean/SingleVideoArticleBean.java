/*
 * Single-video article item. It stores the video's size, url and play count for the card. On click
 * it opens the related-news list for this video, passing only its article id, and then reports an
 * event. The to-event is built inline with action "information", param pcClassId and product
 * "live_article" rather than taken from a preset. Both the view and its context are null-checked
 * before anything runs.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obtavel.android.follow.api.NumberFormatter;
import com.obtavel.android.renew.news.ui.VideoRelatedNewsListActivity;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.InformationTracker;
import com.obtavel.android.statistics.event.StatisticsHelper;

import org.json.JSONObject;

/**
 * 单视频类型文章
 */
public class SingleVideoArticleBean extends ArticleMoreTypeBean {
    private String video_width;   // 视频宽度
    private String video_height;  // 视频高度
    private String video_url;     // 视频URL地址
    private String play_count;  // 播放数
    public final static String TYPE = "9";  // 单视频文章类型

    /**
     * Appends the view suffix only when the formatted play count is non-empty; null or empty is
     * returned unchanged.
     */
    public String getPlay_count() {
        String s = NumberFormatter.formatCountIfNonZero(play_count);
        if (!TextUtils.isEmpty(s)) {
            s = s + "观看";
        }
        return s;
    }

    /**
     * The accessor names say VideoPicHeight/Width, but they read and write video_height and
     * video_width.
     */
    public String getVideoPicHeight() {
        return video_height;
    }

    public String getVideoPicWidth() {
        return video_width;
    }

    public String getVideoUrl() {
        return video_url;
    }

    public void setPlay_count(String play_count) {
        this.play_count = play_count;
    }

    public void setVideoPicHeight(String video_height) {
        this.video_height = video_height;
    }

    public void setVideoPicWidth(String video_width) {
        this.video_width = video_width;
    }

    @Override
    public void onClick(View view) {
        // Unlike the other article beans, a null view is checked too, before its context is read.
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        if (null == context) {
            return;
        }
        // An explicit intent to VideoRelatedNewsListActivity; title, type and pcClassId are not
        // passed, only the article id.
        Intent intent = new Intent(context, VideoRelatedNewsListActivity.class);
        intent.putExtra("articleID", getId());
        context.startActivity(intent);
        // 埋点
        statistics();
    }

    public void statistics() {
        try {
            // TYPE "9" parses to 9 for the page-name lookup.
            String code = StatisticsHelper.getJumpTypeByCode(
                    Integer.valueOf(TYPE));
            ZOLFromEvent builder = InformationTracker.buildChannelEvent("content_item", getStatuistics())
                    .withFromPageName(code).build();
            // pcClassId becomes the to-event's action parameter; it may be null if the parent
            // never had it set.
            String pcClassId = getPcClassId();
            ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder()
                    .withToActionName("information")
                    .withToActionParam(pcClassId)
                    .withToProductId("article")
                    .withToProductName("live_article")
                    .build();
            String id = getId();
            JSONObject extra = new JSONObject();
            extra.put("to_article_id", id);
            ZolEventReporter.sendFromToEventWithExtra(builder, toEvent, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
