/*
 * Supplies ready-made from and to tracking events so that pages fill event fields the same way.
 * Most methods return a built ZOLFromEvent or ZOLToEvent. pushContentFromEvent, splashFromEvent
 * and bottomTabFromEvent return the builder instead, so the caller can add fields and must call
 * build() itself. reportPushSwitch and reportAppStart build their event and send it at once
 * through ZolEventReporter.sendFromEvent. When ZolEventReporter turns a from event into JSON,
 * action name, action param, category, extra, page id and page name fill service, service_detail,
 * category_page, subcategory_page, function and function_value, while product id and product name
 * become the top-level event and event_type.
 */
package com.obtavel.android.statistics;

import com.obtavel.android.statistics.ZOLFromEvent.ZOLFromEventBuilder;
import com.obtavel.android.statistics.ZOLToEvent.ZOLToEventBuilder;
import com.obtavel.android.util.NotificationUtil;

public class PresetEvents {
    /**
     * These are the values pushContentFromEvent writes: PUSH_TYPE goes into the category, and
     * CONTENT_PUSH goes into both the extra and the page id.
     */
    public static final String PUSH = "push";
    public static final String CONTENT_PUSH = "content_push";
    public static final String PUSH_TYPE = "push_type";


    /**
     * Left unbuilt so the caller can set more fields, such as the event time, before calling
     * build(). The page name given here is what reaches function_value.
     */
    public static ZOLFromEventBuilder pushContentFromEvent(String fromPageName) {
        return new ZOLFromEventBuilder().withFromActionName(StatisticsConstants.PUBLIC)
                .withFromActionParam(PUSH)
                .withFromCategory(PUSH_TYPE)
                .withFromExtra(CONTENT_PUSH)
                .withFromPageId(CONTENT_PUSH)
                .withFromPageName(fromPageName)
                .withFromProductId(StatisticsConstants.CLICK)
                .withFromProductName(StatisticsConstants.NAVIGATE);
    }

    /**
     * eventTime is the value reportFromToEvent passes to buildGeneralInfo as open_time. The fixed
     * text internal_browser fills the action param, the category and the extra alike.
     */
    public static ZOLFromEvent internalBrowserFromEvent(String fromPageId, long eventTime) {
        return new ZOLFromEventBuilder().withFromActionName(StatisticsConstants.PUBLIC)
                .withFromActionParam("internal_browser")
                .withFromCategory("internal_browser")
                .withFromExtra("internal_browser")
                .withFromPageId(fromPageId)
                .withFromProductId(StatisticsConstants.CLICK)
                .withFromProductName(StatisticsConstants.PAGE_FUNCTION)
                .withFromEventTime(eventTime)
                .build();
    }

    /**
     * Sets five of the to fields and leaves function as an empty string; no page name is set.
     * createUrlToEvent and shopLinkEvent return this same preset, and each call builds a new
     * object.
     */
    public static ZOLToEvent internalBrowserToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder().withToActionName(StatisticsConstants.PUBLIC)
                .withToActionParam("internal_browser")
                .withToProductId("internal_browser")
                .withToProductName("internal_browser")
                .withToPageId("")
                .build();
    }

    /**
     * productName becomes subcategory_page. Unlike most to presets here, it sets no page id.
     */
    public static ZOLToEvent aroundGoodsToEvent(String productName) {
        return new ZOLToEventBuilder().withToActionName("aroundgoods")
                .withToActionParam("aroundgoods")
                .withToProductId("guide_detail")
                .withToProductName(productName)
                .build();
    }

    /**
     * The literals click and pagefunction match StatisticsConstants.CLICK and PAGE_FUNCTION, so
     * these events report under the same event and event_type as the ones built from the
     * constants.
     */
    public static ZOLFromEvent guideCardDetailFromEvent(long eventTime) {
        return new ZOLFromEventBuilder().withFromActionName("guide_article")
                .withFromActionParam("guide_article")
                .withFromCategory("guide_detail")
                .withFromExtra("guide_detail")
                .withFromPageId("guide_card")
                .withFromPageName("native_guide_card_detail")
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromEventTime(eventTime)
                .build();
    }


    /**
     * home页导流到各频道
     *
     * @param fromPageId 入口位置id
     */
    public static ZOLFromEvent homepageEntryFromEvent(String fromPageId) {
        // Only the entry position varies between calls; no page name or event time is set here.
        return new ZOLFromEventBuilder().withFromProductId("click")
                .withFromProductName("navigate")
                .withFromActionName("public")
                .withFromActionParam("homepage")
                .withFromCategory("main_entry")
                .withFromExtra("main_entry")
                .withFromPageId(fromPageId)
                .build();
    }

    /**
     * 快捷方式入口点击
     */
    public static ZOLFromEvent quickEntryFromEvent(String fromPageName) {
        // The caller's fromPageName is stored as the page id, so it is reported as function, while
        // function_value is forced to an empty string.
        return new ZOLFromEventBuilder().withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromActionName("public")
                .withFromActionParam("homepage")
                .withFromCategory("quick_entry")
                .withFromExtra("quick_entry")
                .withFromPageId(fromPageName)
                .withFromPageName("")
                .build();
    }

    /**
     * 快捷方式入口点击业务窗
     */
    public static ZOLToEvent quickEntryToEvent() {
        // Pairs with quickEntryFromEvent. Both page fields are set to empty strings, so function
        // and function_value are present but blank.
        return new ZOLToEventBuilder().withToActionName("public")
                .withToActionParam("homepage")
                .withToProductId("quick_entry")
                .withToProductName("quick_entry")
                .withToPageId("")
                .withToPageName("")
                .build();
    }

    /**
     * 快捷方式，可自定义事件的业务窗频道统计
     */
    public static ZOLFromEvent quickEntryCustomFromEvent(String fromProductId, String fromPageId, String fromPageName) {
        // Sets the same fields as quickEntryFromEvent, except that the caller picks the product id
        // (which becomes the top-level event) and the page name.
        return new ZOLFromEventBuilder().withFromProductId(fromProductId)
                .withFromProductName("pagefunction")
                .withFromActionName("public")
                .withFromActionParam("homepage")
                .withFromCategory("quick_entry")
                .withFromExtra("quick_entry")
                .withFromPageId(fromPageId)
                .withFromPageName(fromPageName)
                .build();
    }


    /**
     * 新功能引导页来源
     */
    public static ZOLFromEvent newFunctionGuideFromEvent(String fromPageId, long fromEventTime) {
        // Unlike pictureViewFromEvent, this uses NAVIGATE as the product name, so event_type reads
        // navigate rather than pagefunction.
        return new ZOLFromEventBuilder().withFromActionName(StatisticsConstants.PUBLIC)
                .withFromActionParam("newfunction_guide")
                .withFromCategory("newfunction_guide")
                .withFromExtra("newfunction_guide")
                .withFromPageId(fromPageId)
                .withFromProductId(StatisticsConstants.CLICK)
                .withFromProductName(StatisticsConstants.NAVIGATE)
                .withFromEventTime(fromEventTime)
                .build();
    }


    /**
     * 文章业务窗
     */
    public static ZOLToEvent articleToEvent() {
        // Gives the same fields as createToEvent("common_article").
        return new ZOLToEventBuilder()
                .withToActionName(StatisticsConstants.INFORMATION)
                .withToActionParam("")
                .withToProductId("article")
                .withToProductName("common_article")
                .withToPageId("")
                .build();
    }

    /**
     * The article window for an article of the given type (mini_guide, guide_article...), as
     * articleToEvent is for common articles.
     */
    public static ZOLToEvent createToEvent(String articleType) {
        // articleType fills subcategory_page; service_detail and function are empty strings.
        return new ZOLToEventBuilder()
                .withToActionName(StatisticsConstants.INFORMATION)
                .withToActionParam("")
                .withToProductId("article")
                .withToProductName(articleType)
                .withToPageId("")
                .build();
    }

    /**
     * A link opens in the internal browser.
     */
    public static ZOLToEvent createUrlToEvent() {
        // Delegates instead of setting its own fields, so any change to internalBrowserToEvent
        // changes this event too.
        return internalBrowserToEvent();
    }

    /** A shop link opens in the internal browser. */
    public static ZOLToEvent shopLinkEvent() {
        // Gives the same result as createUrlToEvent.
        return internalBrowserToEvent();
    }

    /** The picture viewer. */
    public static ZOLToEvent picBrowserEvent() {
        // Any change to pictureViewToEvent applies here as well.
        return pictureViewToEvent();
    }

    /**
     * 大图图片浏览类型
     *
     * @param fromPageId 图片来源id
     */
    public static ZOLFromEvent pictureViewFromEvent(String fromPageId, long fromEventTime) {
        // Differs from photoArticleFromEvent only in the extra: picture_viewpage here,
        // photo_article there. fromPageId names the picture source, and fromEventTime becomes
        // open_time.
        return new ZOLFromEventBuilder().withFromActionName(StatisticsConstants.PUBLIC)
                .withFromActionParam("picture_viewpage")
                .withFromCategory("picture_viewpage")
                .withFromExtra("picture_viewpage")
                .withFromPageId(fromPageId)
                .withFromProductId(StatisticsConstants.CLICK)
                .withFromProductName(StatisticsConstants.PAGE_FUNCTION)
                .withFromEventTime(fromEventTime)
                .build();
    }

    /**
     * 图集文章过来的
     */
    public static ZOLFromEvent photoArticleFromEvent(String fromPageId, long fromEventTime) {
        return new ZOLFromEventBuilder().withFromActionName(StatisticsConstants.PUBLIC)
                .withFromActionParam("picture_viewpage")
                .withFromCategory("picture_viewpage")
                .withFromExtra("photo_article")
                .withFromPageId(fromPageId)
                .withFromProductId("click")
                .withFromProductName(StatisticsConstants.PAGE_FUNCTION)
                .withFromEventTime(fromEventTime)
                .build();
    }

    /**
     * 图片浏览业务窗统计
     */
    public static ZOLToEvent pictureViewToEvent() {
        // Fills the to block with picture_viewpage in service_detail, category_page and
        // subcategory_page, and leaves function empty.
        return new ZOLToEventBuilder().withToActionName(StatisticsConstants.PUBLIC)
                .withToActionParam("picture_viewpage")
                .withToProductId("picture_viewpage")
                .withToProductName("picture_viewpage")
                .withToPageId("")
                .build();
    }


    /**
     * 排行榜来源统计
     */
    public static ZOLFromEvent zolRankFromEvent(String fromPageId) {
        // Sets only the four descriptive fields and the page id. Product id, product name and
        // event time are not set here.
        return new ZOLFromEventBuilder().withFromActionName("zol_rank")
                .withFromActionParam("zol_rank")
                .withFromCategory("zol_rank")
                .withFromExtra("zol_rank")
                .withFromPageId(fromPageId)
                .build();
    }

    /**
     * app通知栏开关统计
     */
    public static void reportPushSwitch() {
        // Reads the notification setting at the moment of the call, so each call reports the
        // current state rather than a stored one.
        boolean enabled = NotificationUtil.areNotificationsEnabled();
        String pushState = enabled ? "push_on" : "push_off";
        // Sent with no to event and with product id auto, so it is reported as an automatic event
        // rather than a click. The value push_on or push_off lands in function.
        ZolEventReporter.sendFromEvent(new ZOLFromEventBuilder().withFromActionName(StatisticsConstants.PUBLIC)
                .withFromActionParam("push")
                .withFromCategory("push_switch")
                .withFromExtra("push_switch")
                .withFromPageId(pushState)
                .withFromProductId("auto")
                .withFromProductName(StatisticsConstants.PAGE_FUNCTION)
                .build());

    }

    /**
     * splash
     */
    public static ZOLFromEventBuilder splashFromEvent(String type,String pic) {
        // type fills the extra and pic fills the page id. No product name is set, and the builder
        // is returned unbuilt for the caller to finish.
        return new ZOLFromEventBuilder().withFromActionName(StatisticsConstants.PUBLIC)
                .withFromActionParam("splash")
                .withFromCategory("splash_type")
                .withFromExtra(type)
                .withFromPageId(pic)
                .withFromProductId("click");
    }
    
    public static void reportAppStart() {
        // Built and sent in one step with no to event. The product name start is neither empty nor
        // close, so when this event reaches reportFromToEvent, buildToJson fills the to block from
        // these from fields.
        ZolEventReporter.sendFromEvent(new ZOLFromEventBuilder().withFromActionName(StatisticsConstants.PUBLIC)
                .withFromActionParam(StatisticsConstants.PUBLIC)
                .withFromCategory(StatisticsConstants.PUBLIC)
                .withFromExtra("start")
                .withFromPageId("start")
                .withFromProductId("auto")
                .withFromProductName("start")
                .build());
    }

    /**
     * 底部tab
     *
     * @param fromPageName tab标识
     */
    public static ZOLFromEventBuilder bottomTabFromEvent(String fromPageName, long fromEventTime) {
        // The page id is always tab_active and the tab identity goes into the page name, so
        // function_value is what tells tabs apart. The builder is returned unbuilt.
        return new ZOLFromEventBuilder().withFromActionName(StatisticsConstants.PUBLIC)
                .withFromActionParam("bottom_tab")
                .withFromCategory("bottom_tab")
                .withFromExtra("bottom_tab")
                .withFromPageId("tab_active")
                .withFromPageName(fromPageName)
                .withFromProductId(StatisticsConstants.CLICK)
                .withFromProductName(StatisticsConstants.PAGE_FUNCTION)
                .withFromEventTime(fromEventTime);
    }
}
