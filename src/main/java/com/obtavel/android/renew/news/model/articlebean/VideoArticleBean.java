/*
 * Feed item for a video article: it carries the cover image and its size, the video URL and a play
 * count. A tap packs these fields into an Intent under fixed extra keys, opens the news detail
 * screen for type "4", and then runs statistics. statistics catches every exception, so a
 * reporting failure never reaches the tap handler.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.event.InformationTracker;
import com.obtavel.android.statistics.event.StatisticsHelper;
import com.obtavel.android.follow.api.NewsNavigator;
import com.obtavel.android.follow.api.NumberFormatter;

import org.json.JSONObject;

public class VideoArticleBean extends ArticleMoreTypeBean {


    // 视频文章的type
    public static final String TYPE = "4";

    private String viedeoPic;
    private String videoPicWidth;
    private String videoPicHeight;
    private String videoUrl;
    /**
     * Raw play count as text, which getVideoPlayNumber formats instead of returning directly.
     */
    private String videoPlayNumber;

    public String getVideoPicHeight() {
        return videoPicHeight;
    }

    public String getVideoPicWidth() {
        return videoPicWidth;
    }

    /**
     * The watch suffix is appended only when the formatter returns non-empty text, so an empty or
     * null result comes back as is rather than as a bare suffix.
     */
    public String getVideoPlayNumber() {
        String formattedCount = NumberFormatter.formatCountIfNonZero(videoPlayNumber);
        if (!TextUtils.isEmpty(formattedCount)) {
            formattedCount += "观看";
        }
        return formattedCount;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getViedeoPic() {
        return viedeoPic;
    }

    @Override
    public void onClick(View v) {
        if (v == null || v.getContext() == null) {
            return;
        }

        // Extras are looked up by key, so these key names must match the ones the detail screen
        // reads.
        Intent intent = new Intent();
        intent.putExtra("articleID", getId()); // id
        // The type extra and the navigator's type argument both come from TYPE, which keeps the
        // two in step.
        intent.putExtra("type", VideoArticleBean.TYPE); // type
        intent.putExtra("imgsrcUrl", getViedeoPic()); // 图片url地址
        intent.putExtra("imgsrcWidth", getVideoPicWidth()); // 宽度
        intent.putExtra("imgsrcHeight", getVideoPicHeight()); // 高度
        intent.putExtra("videoUrl", getVideoUrl());

        NewsNavigator.startNewsDetail(v.getContext(), intent, VideoArticleBean.TYPE);

        statistics();
    }

    public void setVideoPicHeight(String videoPicHeight) {
        this.videoPicHeight = videoPicHeight;
    }

    public void setVideoPicWidth(String videoPicWidth) {
        this.videoPicWidth = videoPicWidth;
    }

    public void setVideoPlayNumber(String videoPlayNumber) {
        this.videoPlayNumber = videoPlayNumber;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViedeoPic(String viedeoPic) {
        this.viedeoPic = viedeoPic;
    }

    /**
     * Builds a from-event from the item's statistics string, with a page name looked up by the
     * numeric type code. It then builds a to-event naming the article target, with the item's pc
     * class id as the action parameter, and sends both with the article id as extra data. Any
     * exception, including a failed parse of the type code, is caught and printed.
     */
    public void statistics() {
        try {
            // TYPE is parsed on every call, so "4" becomes 4.
            String fromPageName = StatisticsHelper.getJumpTypeByCode(Integer.valueOf(VideoArticleBean.TYPE));

            // 埋点处理
            ZOLFromEvent.ZOLFromEventBuilder fromEventBuilder = InformationTracker.buildChannelEvent(
                    "content_item",
                    getStatuistics()
            );

            ZOLFromEvent zolFromEvent = fromEventBuilder.withFromPageName(fromPageName).build();

            String toActionParam = getPcClassId();

            ZOLToEvent zolToEvent = new ZOLToEvent.ZOLToEventBuilder()
                    .withToActionName("information")
                    .withToActionParam(toActionParam)
                    .withToProductId("article")
                    .withToProductName("live_article")
                    .build();

            String toArticleId = getId();
            JSONObject extraInfo = new JSONObject();
            extraInfo.put("to_article_id", toArticleId);

            ZolEventReporter.sendFromToEventWithExtra(zolFromEvent, zolToEvent, extraInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
