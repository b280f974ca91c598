/*
 * Maps product tab changes and top-category screen taps to tracking records. getTabFromEvent and
 * getTabToEvent take the same title list and position and pick, by the title text, a from-event
 * and a to-event for summary, price, remark, review, ask or bbs. Any title they cannot resolve
 * falls back to the summary records. The constants below hold the keys these builders use. The
 * send methods build a from-event and pass it to ZolEventReporter with a to-event or null, while
 * getCategoryKey and getRankListKey turn display names and rank type codes into keys.
 */
package com.obtavel.android.statistics.page;

import android.text.TextUtils;

import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import java.util.List;

/**
 * 产品库标签页及分类埋点定义
 */
public class ProductTabEvents {

    /**
     * Event time comes from nextRequest. Every returned event has tab_change as page id and click
     * and navigate as product id and name; the title decides only category and extra.
     */
    public static ZOLFromEvent getTabFromEvent(boolean isSeries, List<String> titles,
                                               int position, long nextRequest) {

        // Built first as the fallback for a null list, an out-of-range position, an empty title or
        // a title that matches no branch.
        ZOLFromEvent event = SummaryEvents.sumFromEvent(EVENT_ACTION_TAB_CHANGE)
                .withFromEventTime(nextRequest)
                .build();

        // Only the upper bound is checked, so position must not be negative or get throws.
        // Example: with three titles, position 3 returns the summary fallback.
        if (titles == null || titles.size() <= position) return event;

        // Titles are compared literally, so a title with extra spaces or in another language
        // misses every branch and yields the fallback.
        String title = titles.get(position);
        if (TextUtils.isEmpty(title)) return event;

        // This branch gives the same fields as the fallback.
        if (title.equals("综述")) {
            return SummaryEvents.sumFromEvent(EVENT_ACTION_TAB_CHANGE)
                    .withFromEventTime(nextRequest)
                    .build();
        } else if (title.equals("报价")) {
            // Both price branches end with the same fields: category price, extra pro_price, page
            // id tab_change, click and navigate. The non-series path starts from
            // priceDefaultFromEvent and overrides its empty page id and its pagefunction name.
            // Only getTabToEvent tells series from product.
            if (isSeries) {
                return PriceEvents.priceFromEvent("pro_price", EVENT_ACTION_TAB_CHANGE)
                        .withFromProductId(EVENT_CLICK)
                        .withFromProductName(EVENT_NAVIGATE)
                        .withFromEventTime(nextRequest)
                        .build();
            } else {
                return PriceEvents.priceDefaultFromEvent()
                        .withFromPageId(EVENT_ACTION_TAB_CHANGE)
                        .withFromProductName(EVENT_NAVIGATE)
                        .withFromEventTime(nextRequest)
                        .build();
            }
        } else if (title.equals("点评")) {
            // The remark, review, ask and bbs tabs share this layout and differ only in category
            // and extra.
            return new ZOLFromEvent.ZOLFromEventBuilder().
                    withFromActionName(EVENT_ACTION_PRO_LIBRARY).
                    withFromActionParam(EVENT_PARAM_PRO).
                    withFromCategory(EVENT_CATEGORY_REMARK).
                    withFromExtra("remark").
                    withFromPageId(EVENT_ACTION_TAB_CHANGE).
                    withFromProductId(EVENT_CLICK).
                    withFromEventTime(nextRequest).
                    withFromProductName(EVENT_NAVIGATE).
                    build();
        } else if (title.equals("评测")) {
            return new ZOLFromEvent.ZOLFromEventBuilder().
                    withFromActionName(EVENT_ACTION_PRO_LIBRARY).
                    withFromActionParam(EVENT_PARAM_PRO).
                    withFromCategory(EVENT_CATEGORY_REVIEW).
                    withFromExtra(EVENT_EXTRA_REVIEW_LIST).
                    withFromPageId(EVENT_ACTION_TAB_CHANGE).
                    withFromProductId(EVENT_CLICK).
                    withFromEventTime(nextRequest).
                    withFromProductName(EVENT_NAVIGATE).
                    build();
        } else if (title.equals("问答")) {
            return new ZOLFromEvent.ZOLFromEventBuilder().
                    withFromActionName(EVENT_ACTION_PRO_LIBRARY).
                    withFromActionParam(EVENT_PARAM_PRO).
                    withFromCategory(EVENT_CATEGORY_ASK).
                    withFromExtra("question_sub_list").
                    withFromPageId(EVENT_ACTION_TAB_CHANGE).
                    withFromProductId(EVENT_CLICK).
                    withFromEventTime(nextRequest).
                    withFromProductName(EVENT_NAVIGATE).
                    build();
        } else if (title.equals("论坛")) {
            return new ZOLFromEvent.ZOLFromEventBuilder().
                    withFromActionName(EVENT_ACTION_PRO_LIBRARY).
                    withFromActionParam(EVENT_PARAM_PRO).
                    withFromCategory(EVENT_CATEGORY_BBS).
                    withFromEventTime(nextRequest).
                    withFromExtra("post_sub_list").
                    withFromPageId(EVENT_ACTION_TAB_CHANGE).
                    withFromProductId(EVENT_CLICK).
                    withFromProductName(EVENT_NAVIGATE).
                    build();
        }

        // Reached when the title matches none of the six names.
        return event;

    }

    /**
     * Uses the same title checks as getTabFromEvent. Both must get the same list and position so
     * that the from-event and to-event describe one tab change as a matching pair.
     */
    public static ZOLToEvent getTabToEvent(boolean isSeries, List<String> titles,
                                           int position) {

        // Summary to-event as the fallback, with the same bail-out rules as in getTabFromEvent.
        ZOLToEvent event = SummaryEvents.sumToEvent();

        if (titles == null || titles.size() <= position) return event;

        String title = titles.get(position);
        if (TextUtils.isEmpty(title)) return event;

        if (title.equals("综述")) {
            return SummaryEvents.sumToEvent();
        } else if (title.equals("报价")) {
            // For 报价 the target product name is series_pro for a series and pro_price otherwise.
            if (isSeries) {
                return PriceEvents.priceToEvent("series_pro");
            } else {
                return PriceEvents.priceToEvent("pro_price");
            }
        } else if (title.equals("点评")) {
            // The target product id repeats the category of the matching from-event, and the
            // target name repeats its extra.
            return new ZOLToEvent.ZOLToEventBuilder().
                    withToActionName(EVENT_ACTION_PRO_LIBRARY).
                    withToActionParam(EVENT_PARAM_PRO).
                    withToProductId(EVENT_CATEGORY_REMARK).
                    withToProductName("remark").
                    withToPageId("").
                    build();

        } else if (title.equals("评测")) {
            return new ZOLToEvent.ZOLToEventBuilder().
                    withToActionName(EVENT_ACTION_PRO_LIBRARY).
                    withToActionParam(EVENT_PARAM_PRO).
                    withToProductId(EVENT_CATEGORY_REVIEW).
                    withToProductName(EVENT_EXTRA_REVIEW_LIST).
                    withToPageId("").
                    build();

        } else if (title.equals("问答")) {
            return new ZOLToEvent.ZOLToEventBuilder().
                    withToActionName(EVENT_ACTION_PRO_LIBRARY).
                    withToActionParam(EVENT_PARAM_PRO).
                    withToProductId(EVENT_CATEGORY_ASK).
                    withToProductName("question_sub_list").
                    withToPageId("").
                    build();

        } else if (title.equals("论坛")) {
            return new ZOLToEvent.ZOLToEventBuilder().
                    withToActionName(EVENT_ACTION_PRO_LIBRARY).
                    withToActionParam(EVENT_PARAM_PRO).
                    withToProductId(EVENT_CATEGORY_BBS).
                    withToProductName("post_sub_list").
                    withToPageId("").
                    build();

        }

        return event;

    }

    /**
     * Action and param shared by the tab from-events and to-events built above.
     */
    public final static String EVENT_ACTION_PRO_LIBRARY = "pro_library";
    public final static String EVENT_PARAM_PRO = "pro";

    // pro_library - pro
    public final static String EVENT_CATEGORY_REVIEW = "review";
    /**
     * Categories of the four content tabs, used as the from category and as the target product id.
     */
    public final static String EVENT_CATEGORY_REMARK = "remark";
    public final static String EVENT_CATEGORY_ASK = "ask";
    public final static String EVENT_CATEGORY_BBS = "bbs";

    // 一级目录
    public final static String EVENT_CATEGORY_PHONE = "phone";
    /**
     * These keys are the values getCategoryKey returns. Adding a category needs both a constant
     * here and a branch there.
     */
    public final static String EVENT_CATEGORY_RECENTLY_VIEWED = "recently_viewed";
    public final static String EVENT_CATEGORY_HOT_CATEGORY = "hot_category";

    public final static String EVENT_CATEGORY_PC = "pc";
    public final static String EVENT_CATEGORY_DIGITAL = "digital";
    public final static String EVENT_CATEGORY_CAMERA = "camera";

    public final static String EVENT_CATEGORY_DIY_HARDWARE = "diy_hardware";
    public final static String EVENT_CATEGORY_OFFICE_PROJECTION = "office_projection";
    public final static String EVENT_CATEGORY_HOME_APPLIANCES = "home_appliances";

    public final static String EVENT_CATEGORY_NETWORK = "network";
    public final static String EVENT_CATEGORY_SECURITY_PROTECTION = "security_protection";
    public final static String EVENT_CATEGORY_INTELLIGENT_LIFE = "intelligent_life";

    public final static String EVENT_CATEGORY_GAME_BOY = "game_boy";
    public final static String EVENT_CATEGORY_SOFTWARE = "software";
    public final static String EVENT_CATEGORY_AUTO_ACCESSORIES = "auto_accessories";

    public final static String EVENT_CATEGORY_OUTDOOR_EQUIPMENT = "outdoor_equipment";
    public final static String EVENT_CATEGORY_LED = "led";
    public final static String EVENT_CATEGORY_BABYTOYS = "babytoys";

    public final static String EVENT_CATEGORY_HIFI = "hifi";
    public final static String EVENT_CATEGORY_HEATING_AND_VENTILATION = "heating_and_ventilation";
    public final static String EVENT_CATEGORY_BROAD_CASTING_AND_TELEVISION_EQUIPMENT = "broad_casting_and_television_equipment";
    public final static String EVENT_CATEGORY_MILL = "mill";
    public final static String EVENT_CATEGORY_HUMAN_ENGINEERING = "human_engineering";

    // pro_library - pro - review
    public final static String EVENT_EXTRA_REVIEW_LIST = "review_list";


    /**
     * 点击动作分类
     */
    public final static String EVENT_CLICK = "click";


    /**
     * 从or发生事件分类
     */
    public static final String EVENT_PAGE_FUNCTION = "pagefunction";
    /**
     * Used as product name by the tab builders and the phone rank tap. The tab-index sends use
     * pagefunction instead.
     */
    public static final String EVENT_NAVIGATE = "navigate";

    /**
     * 标签切换
     */
    public final static String EVENT_ACTION_TAB_CHANGE = "tab_change";

    /**
     * 顶级分类首页标签点击
     */
    public static void sendTopcateTabClick(String categoryExtra, String pageId, String fromPageName, long eventReportTime) {
        // Category is topcate_index_tab and extra is the caller's category key. The record is
        // paired with PresetEvents.internalBrowserToEvent.
        ZOLFromEvent zolFromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId(EVENT_CLICK)
                .withFromProductName(EVENT_PAGE_FUNCTION)
                .withFromActionName(EVENT_ACTION_PRO_LIBRARY)
                .withFromActionParam("topcate")
                .withFromCategory("topcate_index_tab")
                .withFromExtra(categoryExtra)
                .withFromPageId(pageId)
                .withFromPageName(fromPageName)
                .withFromEventTime(eventReportTime)
                .build();

        // There is no try here, so any exception from building or reporting reaches the caller.
        ZolEventReporter.sendFromToEvent(zolFromEvent, PresetEvents.internalBrowserToEvent());
    }



    /**
     * 去往最近浏览
     */
    public static void sendRecentlyViewedClick(String startId, String fromPageName, long eventReportTime) {
        // Uses category index_tab with extra recently_viewed and priority 1.
        ZOLFromEvent zolFromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId(EVENT_CLICK)
                .withFromProductName(EVENT_PAGE_FUNCTION)
                .withFromActionName(EVENT_ACTION_PRO_LIBRARY)
                .withFromActionParam("topcate")
                .withFromCategory("index_tab")
                .withFromExtra(EVENT_CATEGORY_RECENTLY_VIEWED)
                .withFromPageId(startId)
                .withFromPageName(fromPageName)
                .withFromEventTime(eventReportTime)
                .withFromDuration(System.currentTimeMillis())
                .withFromPriority(1)
                .build();

        // Passing null as the to-event sends the tap with no destination.
        ZolEventReporter.sendFromToEvent(zolFromEvent, null);
    }

    /**
     * 去往内容文章
     */
    public static ZOLToEvent getInformationToEvent() {
        // Points at a common article under action information with an empty param. SummaryEvents
        // uses it for taps on a listed review.
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("information")
                .withToActionParam("")
                .withToProductId("article")
                .withToProductName("common_article")
                .withToPageId("")
                .build();
    }

    /**
     * 去往排行榜
     */
    public static void sendPhoneRankClick(String startId, final String rankFlag, long eventReportTime) {
        // Page id is fixed at phone_rank and startId goes into the page name. rankFlag becomes the
        // target product name of the rank-list to-event unchanged.
        ZOLFromEvent zolFromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId(EVENT_CLICK)
                .withFromProductName(EVENT_NAVIGATE)
                .withFromActionName(EVENT_ACTION_PRO_LIBRARY)
                .withFromActionParam("topcate")
                .withFromCategory("topcate_index_tab")
                .withFromExtra("phone")
                .withFromPageId("phone_rank")
                .withFromPageName(startId)
                .withFromEventTime(eventReportTime)
                .build();

        ZolEventReporter.sendFromToEvent(zolFromEvent, RankEvents.rankListToEvent(rankFlag));
    }

    /**
     * Compares the whole display name exactly. A null or unknown name returns an empty string,
     * never null. Example: 相机 gives camera, and a name outside the list gives an empty string.
     */
    public static String getCategoryKey(String fromCateName) {
        if (fromCateName != null) {
            if (fromCateName.equals("手机")) {
                fromCateName = EVENT_CATEGORY_PHONE;
            } else if (fromCateName.equals("最近浏览")) {
                fromCateName = EVENT_CATEGORY_RECENTLY_VIEWED;
            } else if (fromCateName.equals("热门分类")) {
                fromCateName = EVENT_CATEGORY_HOT_CATEGORY;
            } else if (fromCateName.equals("笔记本整机")) {
                fromCateName = EVENT_CATEGORY_PC;
            } else if (fromCateName.equals("数码")) {
                fromCateName = EVENT_CATEGORY_DIGITAL;
            } else if (fromCateName.equals("相机")) {
                fromCateName = EVENT_CATEGORY_CAMERA;
            } else if (fromCateName.equals("DIY硬件")) {
                fromCateName = EVENT_CATEGORY_DIY_HARDWARE;
            } else if (fromCateName.equals("办公投影")) {
                fromCateName = EVENT_CATEGORY_OFFICE_PROJECTION;
            } else if (fromCateName.equals("家电")) {
                fromCateName = EVENT_CATEGORY_HOME_APPLIANCES;
            } else if (fromCateName.equals("网络")) {
                fromCateName = EVENT_CATEGORY_NETWORK;
            } else if (fromCateName.equals("安防")) {
                fromCateName = EVENT_CATEGORY_SECURITY_PROTECTION;
            } else if (fromCateName.equals("智能生活")) {
                fromCateName = EVENT_CATEGORY_INTELLIGENT_LIFE;
            } else if (fromCateName.equals("游戏机")) {
                fromCateName = EVENT_CATEGORY_GAME_BOY;
            } else if (fromCateName.equals("更多")) {
                fromCateName = EVENT_CATEGORY_SOFTWARE;
            } else if (fromCateName.equals("汽车用品")) {
                fromCateName = EVENT_CATEGORY_AUTO_ACCESSORIES;
            } else if (fromCateName.equals("户外装备")) {
                fromCateName = EVENT_CATEGORY_OUTDOOR_EQUIPMENT;
            } else if (fromCateName.equals("LED")) {
                fromCateName = EVENT_CATEGORY_LED;
            } else if (fromCateName.equals("母婴玩具")) {
                fromCateName = EVENT_CATEGORY_BABYTOYS;
            } else if (fromCateName.equals("HIFI")) {
                fromCateName = EVENT_CATEGORY_HIFI;
            } else if (fromCateName.equals("暖通")) {
                fromCateName = EVENT_CATEGORY_HEATING_AND_VENTILATION;
            } else if (fromCateName.equals("广电设备")) {
                fromCateName = EVENT_CATEGORY_BROAD_CASTING_AND_TELEVISION_EQUIPMENT;
            } else if (fromCateName.equals("矿机")) {
                fromCateName = EVENT_CATEGORY_MILL;
            } else if (fromCateName.equals("人体工程学")) {
                fromCateName = EVENT_CATEGORY_HUMAN_ENGINEERING;
            } else {
                fromCateName = "";
            }
        } else {
            fromCateName = "";
        }
        return fromCateName;
    }

    /**
     * 排行榜类型转为埋点key
     *
     * @param rankListType 排行榜类型，为空时按 "1" 处理；"1" hot_list，"14" new_list，"4" price_high_list，"3" price_low_list，其余 remark_list
     */
    public static String getRankListKey(String rankListType) {
        String rankListKey;
        // Null and empty both become 1 before the comparisons, so equals is never called on null.
        // For example, null gives hot_list and 2 gives remark_list.
        if (TextUtils.isEmpty(rankListType)) {
            rankListType = "1";
        }
        if (rankListType.equals("1")) {
            rankListKey = "hot_list";
        } else if (rankListType.equals("14")) {
            rankListKey = "new_list";
        } else if (rankListType.equals("4")) {
            rankListKey = "price_high_list";
        } else if (rankListType.equals("3")) {
            rankListKey = "price_low_list";
        } else {
            rankListKey = "remark_list";
        }
        return rankListKey;
    }

}
