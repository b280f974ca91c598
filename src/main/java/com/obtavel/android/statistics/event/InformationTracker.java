/*
 * Reports taps inside the news page's own channels. buildChannelEvent picks a base builder by
 * channel type code, each from a different tracker, and takes the event time from a static field
 * kept by that channel's screen; reportLike and reportUserHomepage finish those builders. The
 * remaining methods report by other routes: MobclickAgent counters for focus pictures,
 * StatisticsReporter for exit-playing and article clicks, and a JSON string returned for a video
 * exit.
 */
package com.obtavel.android.statistics.event;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.ui.v750.fragments.BaseFeedFragment;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.RecommendTabController;
import com.obtavel.android.renew.news.ui.v750.model.subfragment.vm.TopicDetailViewModel;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.subscribe.SubscribeMainFragment;
import com.obtavel.android.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 资讯页自有频道的埋点封装
 */
public class InformationTracker {

    /**
     * Mutable shared value used as the extra for type "5". It starts as "", and whatever value was
     * set last applies to every later type "5" event.
     */
    public static String defaultSource = "";

    /**
     * Type "1" builds a community event, "2" a topic event and "3" a topic-follow event. Type "5"
     * builds a ChannelTracker event with defaultSource as the extra and actionName as the page id;
     * "0" or any unlisted code builds a feed recommendation event. A null type makes the string
     * switch throw NullPointerException, which both callers here catch, so nothing is reported.
     * Branches "3" and "5" leave the product id and name to the caller.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder buildChannelEvent(String actionName, String type) {

        switch (type) {
            case "1":
                return CommunityTracker.buildCommunityEvent(actionName)
                        .withFromEventTime(RecommendTabController.lastResumeTime)
                        .withFromProductId("click")
                        .withFromProductName("navigate");
            case "2":
                return TopicHomeEvents.buildTopicEvent(
                        TopicDetailViewModel.official, actionName, TopicDetailViewModel.pageStartTime)
                        .withFromProductId("click")
                        .withFromProductName("navigate");
            case "3":
                return TopicFollowEvents.newTopicFollowBuilder(
                        "follow", actionName)
                        .withFromEventTime(SubscribeMainFragment.lastRefreshTime);
            case "5":
                return ChannelTracker.buildChannelEvent(defaultSource, actionName)
                        .withFromEventTime(SubscribeMainFragment.lastRefreshTime);
            case "0":
            default:
                return FeedEvents.newRecommendBuilder(actionName)
                        .withFromEventTime(BaseFeedFragment.startTime)
                        .withFromProductId("click")
                        .withFromProductName("navigate");
        }
    }

    /**
     * The product id and name are set again after buildChannelEvent, so every type ends with
     * "click" and "pagefunction" as the last values passed. pageId goes into the page name, and
     * key and value become the only extras entry.
     */
    public static void reportLike(String pageId, String key, String value, String type) {
        try {
            ZOLFromEvent.ZOLFromEventBuilder builder = buildChannelEvent("like", type);
            builder.withFromPageName(pageId)
                    .withFromProductId("click")
                    .withFromProductName("pagefunction");
            JSONObject extras = new JSONObject();
            try {
                extras.put(key, value);
            } catch (JSONException e) {

            }
            ZolEventReporter.sendFromToEventWithExtra(
                    builder.build(), null, extras);
        } catch (Exception e) {

        }
    }

    /**
     * Builds the whole exit-playing payload with the current time and view screen 1. If anything
     * fails, the method returns "" rather than partial JSON.
     */
    public static String buildVideoJson(String articleId, String videoId) {
        String content = "";
        try {
            JSONObject extras = new JSONObject();
            extras.put("fromService", "information");
            extras.put("fromServiceDetail", "index_channel");
            extras.put("fromCategoryPage", "list");
            extras.put("fromSubcategoryPage", "video");
            extras.put("fromFunction", "exit_playing");
            extras.put("fromFunctionValue", "");
            extras.put("openTime", System.currentTimeMillis());
            extras.put("viewScreen", 1);
            extras.put("from_article_id", articleId);
            extras.put("from_video_id", videoId);
            content = extras.toString();
        } catch (Exception e) {

        }
        return content;
    }

    /**
     * Every call sends the total counter. Positions 0 to 4 also send a detail counter labelled 1
     * to 5, so position 2 gives "focus_pic_detail_3"; any other position sends only the total.
     */
    public static void reportFocusPic(int position) {
        MobclickAgent.onEvent(MAppliction.getInstance(), "zixun_toutiao_focus_pic_total", "zixun_pindao_focus_pc");
        if (position == 0) {
            MobclickAgent.onEvent(MAppliction.getInstance(), "zixun_toutiao_focus_pic_detail", "focus_pic_detail_1");
        } else if (position == 1) {
            MobclickAgent.onEvent(MAppliction.getInstance(), "zixun_toutiao_focus_pic_detail", "focus_pic_detail_2");
        } else if (position == 2) {
            MobclickAgent.onEvent(MAppliction.getInstance(), "zixun_toutiao_focus_pic_detail", "focus_pic_detail_3");
        } else if (position == 3) {
            MobclickAgent.onEvent(MAppliction.getInstance(), "zixun_toutiao_focus_pic_detail", "focus_pic_detail_4");
        } else if (position == 4) {
            MobclickAgent.onEvent(MAppliction.getInstance(), "zixun_toutiao_focus_pic_detail", "focus_pic_detail_5");
        }
    }

    public static void reportUserHomepage(String type) {
        try {
            ZOLFromEvent.ZOLFromEventBuilder builder = buildChannelEvent("user_homepage", type);
            builder.withFromProductId("click")
                    .withFromProductName("navigate");
            ZolEventReporter.sendFromEvent(builder.build());
        } catch (Exception e) {

        }
    }

    /**
     * Ids that fail StringUtils.isNotEmpty are left out, so with both empty an empty object is
     * reported. Failures are swallowed.
     */
    public static void reportExitPlaying(String service, String detail,
                                         String articleId, String videoId) {
        try {
            JSONObject param = new JSONObject();
            if (StringUtils.isNotEmpty(articleId)) {
                param.put("from_article_id", articleId);
            }
            if (StringUtils.isNotEmpty(videoId)) {
                param.put("from_video_id", videoId);
            }
            StatisticsReporter.report(service, detail,
                    System.currentTimeMillis(), 1, param);
        } catch (Exception e) {

        }

    }

    /**
     * newsItem must be non-null. The jump type is looked up from the item's comment count. Code 18
     * uses the thumbnail instead, or "url" when that is empty, and a "common_article" result
     * becomes "columns" when the item has a short title.
     */
    public static void reportArticleClick(String fromArticle, NewsItem newsItem) {
        int mediaType = newsItem.getCommentCount();
        String actionParam = StatisticsHelper.getJumpTypeByCode(mediaType);
        if (mediaType == 18) {
            actionParam = newsItem.getThumbnail();
            if (StringUtils.isEmpty(actionParam)) {
                actionParam = "url";
            }
        }
        if (StringUtils.isNotEmpty(actionParam)
                && actionParam.equals("common_article")) {
            if (StringUtils.isNotEmpty(newsItem.getShortTitle())) {
                actionParam = "columns";
            }
        }
        // If putToArticleInfo throws, the empty object created here is reported instead.
        JSONObject param = new JSONObject();
        try {
            param = StatisticsHelper.putToArticleInfo(param, newsItem);
        } catch (Exception e) {

        }
        String contentType = StatisticsHelper.getArticleSourceType(newsItem);
        String contentSubject = StatisticsHelper.getArticleChannel(newsItem);
        String contentDetailName = StatisticsHelper.getDetailPageType(newsItem);
        String contentDetailType = StatisticsHelper.getArticlePageName(newsItem);

        StatisticsReporter.reportArticle(fromArticle, actionParam, System.currentTimeMillis(),
                1, contentType, contentSubject, contentDetailName,
                contentDetailType, param);
    }
}
