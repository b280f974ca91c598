/*
 * Photo-gallery feed item. On click it launches the picture tour viewer with the gallery's id,
 * title and url. It then reports a from/to event that targets the picture-view page. Unlike the
 * article beans it checks for no context before launching, and its statistics use code 6, matching
 * TYPE.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.text.TextUtils;
import android.view.View;

import com.obtavel.android.follow.api.NumberFormatter;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.InformationTracker;
import com.obtavel.android.statistics.event.StatisticsHelper;
import com.obtavel.android.ui.pictour.PicTourLauncher;

import org.json.JSONObject;

/**
 * 图组类型
 */
public class PictureBrowseBean extends ArticleMoreTypeBean {
    private String url;     // 图组地址
    private String comment_num;     // 评论数
    public final static String TYPE = "6";  // 图组

    /**
     * Appends the comment suffix only to a non-empty formatted count; null or empty comes back as
     * is.
     */
    public String getComment_num() {
        String s = NumberFormatter.formatCountIfNonZero(comment_num);
        if (!TextUtils.isEmpty(s)) {
            s = s + "评论";
        }
        return s;
    }

    public String getUrl() {
        return url;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // getUrl() is passed straight to the launcher, so the gallery address must be set before a
        // click; "1", true and pcClassId are forwarded as given.
        PicTourLauncher.start(view.getContext(), getId(), getStitle(), getUrl(), "1", true, getPcClassId());
        // 埋点
        statistics();
    }

    public void statistics() {
        try {
            String code = StatisticsHelper.getJumpTypeByCode(
                    Integer.valueOf("6"));
            ZOLFromEvent builder = InformationTracker.buildChannelEvent("content_item", getStatuistics())
                    .withFromPageName(code).build();
            // The target is the preset picture-view event, not the article event the other beans
            // use.
            ZOLToEvent toEvent = PresetEvents.pictureViewToEvent();
            JSONObject extra = new JSONObject();
            extra.put("to_article_id", getId());
            ZolEventReporter.sendFromToEventWithExtra(builder, toEvent, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
