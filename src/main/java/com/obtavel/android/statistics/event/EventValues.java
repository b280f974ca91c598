/*
 * Shared string constants for statistics events: values placed into event builders as action,
 * action type, channel, page, tab and object. Event classes in this package read some of them in
 * place of literals, such as FeedEvents building its recommend feed events from appRecommend, feed
 * and recommend.
 */
package com.obtavel.android.statistics.event;

public class EventValues {

    /**
     * Channel of every event built by FeedEvents.newRecommendBuilder.
     */
    public static final String appRecommend = "app_recommend";
    public static final String article = "article";
    public static final String eventCenter = "event_center";
    public static final String zolTryUse = "zol_try_use";
    /**
     * Tab of every event built by FeedEvents.newRecommendBuilder.
     */
    public static final String recommend = "recommend";
    public static final String commonArticle = "common_article";
    public static final String video = "video";
    public static final String videoArticle = "video_article";
    public static final String liveArticle = "live_article";
    /**
     * Object of FeedEvents.sendRefresh, whose action comes from the caller.
     */
    public static final String refresh = "refresh";
    /**
     * Object for feed and short video load-more events; TopicHomeEvents.sendLoadMore writes the
     * same text as a literal.
     */
    public static final String loadMore = "load_more";
    /**
     * Action of the tap events in ArticleCardEvents, FeedEvents, ShortVideoEvents,
     * TopicFollowEvents and TopicHomeEvents.
     */
    public static final String click = "click";
    /**
     * slideDown and slideUp are the actions FeedEvents pairs with the loadMore object;
     * TopicHomeEvents.sendLoadMore also uses slideUp.
     */
    public static final String slideDown = "slidedown";
    public static final String slideUp = "slideup";
    /**
     * Object of FeedEvents.sendRecommendNull, which is reported with no to-event and no
     * properties.
     */
    public static final String recommendNull = "recommend_null";
    /**
     * Page of every event built by FeedEvents.newRecommendBuilder.
     */
    public static final String feed = "feed";
    public static final String personal = "personal";
    public static final String fullscreenOn = "fullscreen_on";
    public static final String fullscreenOff = "fullscreen_off";
    public static final String newProductCalender = "new_product_calender";
    public static final String informationTab = "information_tab";
    public static final String topToBottom = "top_to_bottom";
    public static final String bottomToTop = "bottom_to_top";
    public static final String unlike = "unlike";
    public static final String customChannel = "custom_channel";
    public static final String fold = "fold";
    public static final String unfold = "unfold";
    public static final String add = "add";
    public static final String delete = "delete";
    public static final String listTop = "list_top";
    public static final String adjust = "adjust";
    public static final String defaultPush = "default_push";
    public static final String enterChooseInterest = "enter_choose_interest";
    public static final String chooseInterest = "choose_interest";
    /**
     * Used as an action type, not an object, for the back events in ArticleCardEvents and
     * TopicHomeEvents.
     */
    public static final String close = "close";
    public static final String skip = "skip";
    public static final String done = "done";
    public static final String zolRank = "zol_rank";
    public static final String list = "list";
    public static final String zolClass = "zol_class";
    public static final String videoMiddleList = "video_middle_list";
    public static final String subList = "sub_list";
    public static final String functionList = "function_list";
    public static final String functionListCategory = "functionlist_category";
    public static final String channel = "channel";
    public static final String channelHotarea = "channel_hotarea";
    public static final String ebicycleSublistServiceList = "ebicycle_sublist_service_list";
    public static final String knowledge = "knowledge";
    public static final String autoAccessoriesList = "auto_accessories_list";
    public static final String autoElectronicsList = "auto_electronics_list";
    public static final String pushCalender = "push_calender";
    public static final String focus = "focus";
    public static final String hotareaFunction = "hotarea_function";
    public static final String hotareaTime = "hotarea_time";
    public static final String livePlayerProduct = "live_player_product";
    public static final String play = "play";
    public static final String livestreamChange = "livestream_change";
    public static final String continuePlay = "continue_play";
    public static final String playingPause = "playing_pause";
    public static final String adLeftPic = "ad_leftpic";
    public static final String adRightPic = "ad_rightpic";
    public static final String threadDetail = "thread_detail";
    public static final String loadMoreColumns = "load_more_columns";
    public static final String indexChannel = "index_channel";
    public static final String functionListService = "functionlist_service";
    /**
     * Object of TopicHomeEvents.sendShare; ArticleEventKeys.share holds the same text.
     */
    public static final String share = "share";
    public static final String sharePlatform = "share_platform";
    /**
     * Object of TopicHomeEvents.sendBackClose; ArticleCardEvents uses the equal
     * ArticleEventKeys.back.
     */
    public static final String back = "back";
    public static final String contentClassId = "content_classid";
    /**
     * Object for content taps in the feed, short video, follow and topic home events.
     */
    public static final String contentItem = "content_item";
    public static final String focusShow = "focus_show";
    public static final String playComplete = "play_complete";
    public static final String exitPlaying = "exit_playing";
    public static final String replay = "replay";
    public static final String videoShow = "video_show";
    /**
     * Used as both channel and page by TopicFollowEvents.newTopicFollowBuilder.
     */
    public static final String appFollow = "app_follow";
    /**
     * Object of TopicFollowEvents.sendTabChange, where the caller's current tab goes into the tab
     * field.
     */
    public static final String tabChange = "tab_change";
    public static final String videoPlaying = "video_playing";
    public static final String diySquare = "diy_square";
    public static final String qualityRemark = "quality_remark";

}
