/*
 * Holds good_sold keys and builders: buildGoodSoldEvent sets the shared action fields plus a
 * caller-chosen category, extra and page id, homepageEvent and listEvent fix the category, and two
 * finished to-events name the homepage or the list as destination. The from-builders leave product
 * id and name unset, so callers such as GoodSoldTracker add them before build().
 */
package com.obtavel.android.statistics.goodsold;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;

/**
 * 好价
 */
public class GoodSoldEvents {

    /**
     * Used as both action name and action param in every event built here.
     */
    public static final String goodSold = "good_sold";

    public static final String goodSoldHomepage = "good_sold_homepage";
    public static final String goodSoldList = "good_sold_list";

    public static final String jdGoodSold = "jd_good_sold";

    public static final String contentItem = "content_item";
    public static final String tabChange = "tab_change";
    public static final String goodSoldIntro = "good_sold_intro";
    public static final String categoryId = "category_id";

    /**
     * Parameters go straight to category, extra and page id, in that order.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder buildGoodSoldEvent(String from_category, String from_extra, String page_id) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName(goodSold)
                .withFromActionParam(goodSold)
                .withFromCategory(from_category)
                .withFromExtra(from_extra)
                .withFromPageId(page_id);
    }

    public static ZOLFromEvent.ZOLFromEventBuilder homepageEvent(String from_extra, String page_id) {
        return buildGoodSoldEvent(goodSoldHomepage, from_extra, page_id);
    }

    public static ZOLFromEvent.ZOLFromEventBuilder listEvent(String from_extra, String page_id) {
        return buildGoodSoldEvent(goodSoldList, from_extra, page_id);
    }

    /**
     * Both to-events use jd_good_sold as product name and set no page id or page name.
     */
    public static ZOLToEvent homepageToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(goodSold)
                .withToActionParam(goodSold)
                .withToProductId(goodSoldHomepage)
                .withToProductName(jdGoodSold)
                .build();
    }

    public static ZOLToEvent listToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName(goodSold)
                .withToActionParam(goodSold)
                .withToProductId(goodSoldList)
                .withToProductName(jdGoodSold)
                .build();
    }


}
