/*
 * Routes article-detail actions to the statistics class that matches the article. Each report
 * method picks one target from three tests: a toId starting with "o" (online), a typeId of "9"
 * (video) or "5" (live), and a typeId of "21" (special), falling back to ArticleStatistics. The
 * order of these tests differs by method, so one tracker can reach different classes for different
 * actions. buildEvent and buildParams instead return a builder and an extras object for the caller
 * to send.
 */
package com.obtavel.android.statistics.event;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.ShareMode;
import com.obtavel.android.share.component.core.ShareType;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.article.ArticleEvents;
import com.obtavel.android.statistics.article.ArticleStatistics;
import com.obtavel.android.statistics.article.LiveArticleEvents;
import com.obtavel.android.statistics.article.OuterArticleStatistics;
import com.obtavel.android.statistics.article.VideoArticleEvents;

import org.json.JSONObject;

/**
 * 分享埋点上报
 *
 */
public class ShareTracker {

    /**
     * Never null after the constructor or setFromId, since both turn null or empty into "".
     */
    private String fromId;
    private String toId;
    private String typeId;

    /**
     * toId and typeId are stored as given and are only checked when a report runs.
     */
    public ShareTracker(String fromId, String toId, String typeId) {
        this.fromId = fromId;
        if (TextUtils.isEmpty(this.fromId)) {
            this.fromId = "";
        }
        this.toId = toId;
        this.typeId = typeId;
    }

    /**
     * True only when checkNotNull accepts both typeId and toId. A thrown ShareException is printed
     * and makes the result false, so the guarded methods skip reporting.
     */
    private boolean isValid() {
        boolean valid = false;
        try {
            ShareChecks.checkNotNull(typeId);
            ShareChecks.checkNotNull(toId);
            valid = true;
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return valid;
    }

    /**
     * An id such as "o301" counts as online; when the check throws ShareException, the result is
     * false.
     */
    private boolean isOnline() {
        boolean isOnline = false;
        try {
            ShareChecks.checkNotNull(toId);
            isOnline = toId.startsWith("o");
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return isOnline;
    }

    /**
     * Reports only for live articles (typeId "5"); every other type sends nothing.
     */
    public void reportSubscribe(int retainTime, long startTime) {
        if (isValid()) {
            if (typeId.equals("5")) {
                // 直播
                LiveArticleEvents.trackCloseBottom(fromId, toId, startTime, retainTime);
            }
        }
    }

    /**
     * Not guarded by isValid, so it still reports with a null typeId, which isSpecialType treats
     * as not special. Online ids win over the special type.
     */
    public void reportDetailShow(long startTime, int retainTime) {
        if (isOnline()) {
            OuterArticleStatistics.reportFollow(fromId, toId, startTime, retainTime);
        } else if (isSpecialType()) {
            ArticleEvents.trackFollow(fromId, toId, startTime, retainTime);
        } else {
            ArticleStatistics.reportFollow(fromId, toId, startTime, retainTime);
        }

    }

    public void reportDetailClick(long startTime, int retainTime) {
        if (isOnline()) {
            OuterArticleStatistics.reportFontSize(fromId, toId, startTime, retainTime);
        } else if (isSpecialType()) {
            ArticleEvents.trackFontSize(fromId, toId, startTime, retainTime);
        } else {
            ArticleStatistics.reportFontSize(fromId, toId, startTime, retainTime);
        }
    }

    /**
     * Online status is not checked here, so an id like "o5" with typeId "9" still goes to
     * VideoArticleEvents. The channel name comes from ShareEvents for the given ShareType.
     */
    public void reportShareClick(ShareType type, long startTime, int retainTime) {
        if (isValid()) {
            String channel = ShareEvents.getShareChannelName(type);
            if (typeId.equals("9")) {
                // 视频
                VideoArticleEvents.trackLinkShare(fromId, toId, channel, startTime, retainTime);
            } else if (typeId.equals("5")) {
                // 直播
                LiveArticleEvents.trackLinkShare(fromId, toId, channel, startTime, retainTime);
            } else if (isSpecialType()) {
                ArticleEvents.trackLinkShare(fromId, toId, channel, startTime, retainTime);
            } else {
                ArticleStatistics.reportLinkShare(fromId, toId, channel, startTime, retainTime);
            }
        }
    }

    /**
     * Online is tested before the type codes here, so toId "o8" with typeId "9" reports to
     * OuterArticleStatistics, not VideoArticleEvents.
     */
    public void reportCollect(int retainTime, long startTime) {
        if (isValid()) {
            if (isOnline()) {
                OuterArticleStatistics.reportMenu(fromId, toId, startTime, retainTime);
            } else if (typeId.equals("9")) {
                VideoArticleEvents.trackMenu(fromId, toId, startTime, retainTime);
            } else if (typeId.equals("5")) {
                LiveArticleEvents.trackMenu(fromId, toId, startTime, retainTime);
            } else if (isSpecialType()) {
                ArticleEvents.trackMenu(fromId, toId, startTime, retainTime);
            } else{
                ArticleStatistics.reportMenu(fromId, toId, startTime, retainTime);
            }
        }
    }

    /**
     * Video is tested before online here, the reverse of reportCollect, so toId "o8" with typeId
     * "9" goes to VideoArticleEvents. There is no live branch, so a live article that is not
     * online reaches ArticleStatistics.
     */
    public void reportPraise(long startTime, int retainTime) {
        if (isValid()) {
            if (typeId.equals("9")) {
                VideoArticleEvents.trackMoreComment(fromId, toId, startTime, retainTime);
            } else if (isOnline()) {
                OuterArticleStatistics.reportMoreComment(fromId, toId, startTime, retainTime);
            } else if (isSpecialType()) {
                ArticleEvents.trackMoreComment(fromId, toId, startTime, retainTime);
            } else {
                ArticleStatistics.reportMoreComment(fromId, toId, startTime, retainTime);
            }
        }
    }

    /**
     * Sends the WeChat-share event of the matching class. Online status is not tested, so online
     * articles go through the type tests like any other.
     */
    public void reportComment(long startTime, int retainTime) {
        if (isValid()) {
            if (typeId.equals("9")) {
                // 视频
                VideoArticleEvents.trackWechatShare(fromId, toId, startTime, retainTime);
            } else if (typeId.equals("5")) {
                // 直播
                LiveArticleEvents.trackWechatShare(fromId, toId, startTime, retainTime);
            } else if (isSpecialType()) {
                ArticleEvents.trackWechatShare(fromId, toId, startTime, retainTime);
            } else {
                ArticleStatistics.reportWechatShare(fromId, toId, startTime, retainTime);
            }
        }
    }

    /**
     * Like reportDetailShow, this runs without isValid and sends the night-mode event.
     */
    public void reportDisplay(long startTime, int retainTime) {
        if (isOnline()) {
            OuterArticleStatistics.reportNightMode(fromId, toId, startTime, retainTime);
        } else if (isSpecialType()) {
            ArticleEvents.trackNightMode(fromId, toId, startTime, retainTime);
        } else {
            ArticleStatistics.reportNightMode(fromId, toId, startTime, retainTime);
        }
    }

    /**
     * Video and live are tested before online. The special and fallback targets also receive
     * typeId.
     */
    public void reportFavorite(long startTime, int retainTime) {
        if (isValid()) {

            if (typeId.equals("9")) {
                // 视频
                VideoArticleEvents.trackCloseVideo(fromId, toId, startTime, retainTime);
            } else if (typeId.equals("5")) {
                // 直播
                LiveArticleEvents.trackCloseBack(fromId, toId, startTime, retainTime);
            } else if (isOnline()) {
                OuterArticleStatistics.reportCloseBack(fromId, toId, startTime, retainTime);
            } else if (isSpecialType()) {
                ArticleEvents.trackCloseInformation(fromId, toId, startTime, retainTime, typeId);
            } else{
                ArticleStatistics.reportCloseBack(fromId, toId, startTime, retainTime, typeId);
            }
        }
    }

    /**
     * Same order as reportPraise: video, then online, then special, then ArticleStatistics. A live
     * article therefore uses the fallback unless it is online.
     */
    public void reportOpen(long startTime, int retainTime) {
        if (isValid()) {

            if (typeId.equals("9")) {
                VideoArticleEvents.trackPublishComment(fromId, toId, startTime, retainTime);
            } else if (isOnline()) {
                OuterArticleStatistics.reportPublishComment(fromId, toId, startTime, retainTime);
            } else if (isSpecialType()) {
                ArticleEvents.trackPublishComment(fromId, toId, startTime, retainTime);
            } else {
                ArticleStatistics.reportPublishComment(fromId, toId, startTime, retainTime);
            }
        }
    }

    /**
     * Follows the reportOpen order and sends the share event.
     */
    public void reportExit(long startTime, int retainTime) {
        if (isValid()) {
            if (typeId.equals("9")) {
                VideoArticleEvents.trackShare(fromId, toId, startTime, retainTime);
            } else if (isOnline()) {
                OuterArticleStatistics.reportShare(fromId, toId, startTime, retainTime);
            } else if (isSpecialType()) {
                ArticleEvents.trackShare(fromId, toId, startTime, retainTime);
            } else {
                ArticleStatistics.reportShare(fromId, toId, startTime, retainTime);
            }
        }
    }

    /*************************
     * 下面是分享
     *******************************/

    public void reportShareResult(ShareType type, int retainTime, long startTime) {
        // The whole dispatch sits inside a try, so any failure from the channel lookup or a target
        // class is swallowed. Online is tested first here.
        try {
            if (isValid()) {
                String channel = ShareEvents.getShareChannelName(type);
                if (isOnline()) {
                    OuterArticleStatistics.reportSharePlatform(fromId, toId, channel, startTime, retainTime);
                } else if (typeId.equals("9")) {
                    VideoArticleEvents.trackSharePlatform(fromId, toId, channel, startTime, retainTime);
                } else if (typeId.equals("5")) {
                    LiveArticleEvents.trackSharePlatform(fromId, toId, channel, startTime, retainTime);
                } else if (isSpecialType()) {
                    ArticleEvents.trackSharePlatform(fromId, toId, channel, startTime, retainTime);
                } else{
                    ArticleStatistics.reportSharePlatform(fromId, toId, channel, startTime, retainTime);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Like reportShareClick, this skips the online test and sends the card-share event.
     */
    public void reportShareStart(ShareType type, long startTime, int retainTime) {
        if (isValid()) {
            String channel = ShareEvents.getShareChannelName(type);
            if (typeId.equals("9")) {
                VideoArticleEvents.trackCardShare(fromId, toId, channel, startTime, retainTime);
            } else if (typeId.equals("5")) {
                LiveArticleEvents.trackCardShare(fromId, toId, channel, startTime, retainTime);
            } else if (isSpecialType()) {
                ArticleEvents.trackCardShare(fromId, toId, channel, startTime, retainTime);
            } else {
                ArticleStatistics.reportCardShare(fromId, toId, channel, startTime, retainTime);
            }
        }
    }

    /**
     * ShareMode.NORMAL counts as normal; any other mode, null included, counts as advanced.
     */
    public void reportShareCard(ShareMode mode) {
        try {
            if (mode == ShareMode.NORMAL) {
                MobclickAgent.onEvent(MAppliction.getInstance(), "zixun_article_detail_sharecard", "zixun_article_detail_sharecard_normal");
            } else {
                MobclickAgent.onEvent(MAppliction.getInstance(), "zixun_article_detail_sharecard", "zixun_article_detail_sharecard_advanced");
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the article-detail navigate event, with fromId as the action parameter and viewScreen
     * in the priority field.
     */
    public ZOLFromEvent.ZOLFromEventBuilder buildArticleEvent(String extra, String pageId, long startTime, int viewScreen) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("navigate")
                .withFromActionName("information")
                .withFromActionParam(this.fromId)
                .withFromCategory("article")
                .withFromExtra(extra)
                .withFromPageId(pageId)
                .withFromEventTime(startTime)
                .withFromPriority(viewScreen);
    }

    /**
     * Maps typeId "9" to "video_article", "5" to "live_article", "21" to "topic_article" and
     * anything else to "common_article"; online status plays no part. Returns null when isValid
     * fails, so callers must check before building.
     */
    public ZOLFromEvent.ZOLFromEventBuilder buildEvent(String pageId, long startTime, int viewScreen) {
        if (isValid()) {
            if (typeId.equals("9")) {
                return buildArticleEvent("video_article", pageId, startTime, viewScreen);
            } else if (typeId.equals("5")) {
                return buildArticleEvent("live_article", pageId, startTime, viewScreen);
            } else if (isSpecialType()){
                return buildArticleEvent("topic_article", pageId, startTime, viewScreen);
            } else {
                return buildArticleEvent("common_article", pageId, startTime, viewScreen);
            }
        }
        return null;
    }

    /**
     * Returns null if building the object throws, so callers must handle a missing object.
     */
    public JSONObject buildParams() {
        try {
            JSONObject params = new JSONObject();
            params.put("from_article_id", toId);
            params.put("to_article_id", toId);
            params.put("typeId", typeId);
            params.put("typeId", typeId);

            return params;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only typeId "21" is special; a null typeId is not.
     */
    public boolean isSpecialType() {
        boolean isSpecial = false;
        if (typeId != null) {
            isSpecial = typeId.equals("21");
        }
        return isSpecial;
    }

    /**
     * Same rule as the constructor: null or empty becomes "".
     */
    public void setFromId(String fromId) {
        this.fromId = fromId;
        if (TextUtils.isEmpty(fromId)) {
            this.fromId = "";
        }
    }
}
