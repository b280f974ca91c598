/*
 * Literal keys for new-product analytics fields; the values are sent as written, so editing one
 * changes reported data.
 */
package com.obtavel.android.statistics.newproduct;

public class NewProductKeys {

    /**
     * Action param of every event built by the NewProductCalendarEvents helpers.
     */
    public static final String newProductCalendar = "new_product_calender";
    public static final String newProductList = "new_product_list";
    public static final String newProductDetail = "new_product_detail";
    public static final String newProductCalendarList = "new_product_calender_list";

    /**
     * Filled into the page id field by the trackers.
     */
    public static final String contentItem = "content_item";
    public static final String liveBook = "live_book";
    public static final String newProductPushOff = "new_product_push_off";
    public static final String newProductPushOn = "new_product_push_on";

    /**
     * Key under which buildEventIdJson stores a non-empty event id.
     */
    public static final String toNewProductEventId = "to_new_product_event_id";
    public static final String fromNewProductEventId = "from_new_product_event_id";
    public static final String toArticleId = "to_article_id";
    public static final String toProId = " to_pro_id";
    public static final String toSeriesProId = " to_series_pro_id";

}
