/*
 * Builds tracking records for a subcategory product list and its filters under action pro_library
 * and param subcate. Most from-builders delegate to subcateListFromEvent (category list) or to
 * listFilterPagefunctionFromEvent (category list_filter), so their fixed fields live in one place.
 * The send methods build a from-event, add the source subcategory id to an extra JSON and report
 * it with a to-event from this package or from the goodsold and newproduct packages.
 */
package com.obtavel.android.statistics.page;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.goodsold.GoodSoldEvents;
import com.obtavel.android.statistics.newproduct.NewProductCalendarEvents;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 子目录列表埋点定义
 */
public class SubcateListEvents {



    /**
     * Records a list tap with the caller's priority. Extra and page id come from list and
     * fromPageId through subcateListFromEvent.
     */
    public static void sendListClick(long eventTime, int priority, String fromPageId, String fromSubcateId) {
        ZOLFromEvent fromEvent = subcateListFromEvent("list", fromPageId)
                .withFromEventTime(eventTime)
                .withFromPriority(priority)
                .build();
        JSONObject extra = new JSONObject();
        try {
            // Under org.json a null subcategory id removes the key instead of storing null, so the
            // extra may be empty.
            extra.put("from_subcate_id", fromSubcateId);
        } catch (JSONException e) {
        }
        // Reporting is not wrapped in a try, so an exception from it reaches the caller.
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, GoodSoldEvents.listToEvent(), extra);
    }

    /**
     * 子目录列表点击，去往PK
     */

    public static void sendListClickToHelper(long eventTime, int priority, String fromPageId, String fromSubcateId) {
        // Same record as sendListClick, but the target is PkEvents.pkToEvent.
        ZOLFromEvent fromEvent = subcateListFromEvent("list", fromPageId)
                .withFromEventTime(eventTime)
                .withFromPriority(priority)
                .build();
        JSONObject extra = new JSONObject();
        try {
            extra.put("from_subcate_id", fromSubcateId);
        } catch (JSONException e) {
        }
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, PkEvents.pkToEvent(), extra);
    }

    /**
     * 去往底部左侧品牌排列选择器
     */
    public static ZOLFromEvent.ZOLFromEventBuilder listManuLabelFromEvent(String fromPageId) {
        // Example: fromPageId p gives category list_filter, extra bottom_label_manu, page id p, an
        // empty page name, click and pagefunction.
        return listFilterFromEvent("bottom_label_manu", fromPageId);
    }

    /**
     * 去往底部右侧排列选择器
     */
    public static ZOLFromEvent.ZOLFromEventBuilder listParamLabelFromEvent(String fromPageId) {
        return listFilterFromEvent("bottom_label_param", fromPageId);
    }

    /**
     * 去往品牌筛选
     */
    public static ZOLFromEvent.ZOLFromEventBuilder manuFilterFromEvent(String fromExtra, String fromPageId, String fromPageName) {
        // Standalone builder with category manu_filter; it does not go through
        // listFilterPagefunctionFromEvent.
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromActionName("pro_library")
                .withFromActionParam("subcate")
                .withFromCategory("manu_filter")
                .withFromExtra(fromExtra)
                .withFromPageId(fromPageId)
                .withFromPageName(fromPageName);

    }

    public static ZOLFromEvent.ZOLFromEventBuilder listFromEventSimple(String extra, String pageId) {
        return subcateListFromEvent(extra, pageId);
    }

    /**
     * 列表去往产品页
     */
    public static ZOLFromEvent.ZOLFromEventBuilder listProFromEvent(String extra, String fromPageName) {
        // Page id is fixed at pro, and the caller's name goes into the page name.
        return subcateListFromEvent(extra, "pro")
                .withFromPageName(fromPageName);
    }

    public static ZOLFromEvent.ZOLFromEventBuilder loadMoreFromEvent(String extra) {
        // Product id slideup replaces the click preset by subcateListFromEvent.
        return subcateListFromEvent(extra, "load_more")
                .withFromProductId("slideup")
                .withFromProductName("pagefunction");
    }

    /**
     * 筛选器PRODUCTNAME为PAGEFUNCTION
     */
    public static ZOLFromEvent.ZOLFromEventBuilder listPagefunctionFromEvent(String extra, String fromPageName) {
        // The argument named extra becomes the page id here. The from-extra is fixed at list, and
        // pagefunction replaces navigate.
        return subcateListFromEvent("list", extra)
                .withFromProductName("pagefunction")
                .withFromPageName(fromPageName);
    }

    public static ZOLFromEvent.ZOLFromEventBuilder listEventWithEmpty(String extra) {
        return subcateListFromEvent(extra, "");
    }

    public static ZOLFromEvent.ZOLFromEventBuilder subcateListFromEvent(String extra, String pageId) {

        // Presets click and navigate. Later with calls on the builder replace them.
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("navigate")
                .withFromActionName("pro_library")
                .withFromActionParam("subcate")
                .withFromCategory("list")
                .withFromExtra(extra)
                .withFromPageId(pageId);
    }


    /**
     * 去往底部筛选功能
     */
    public static ZOLFromEvent.ZOLFromEventBuilder listFilterFromEvent(String extra, String fromPageId) {
        // Passes an empty page name.
        return listFilterPagefunctionFromEvent(extra, fromPageId, "");
    }

    /**
     * 去往筛选功能
     */
    public static ZOLFromEvent.ZOLFromEventBuilder listFilterPagefunctionFromEvent(String extra, String fromPageId, String pageName) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromProductId("click")
                .withFromProductName("pagefunction")
                .withFromActionName("pro_library")
                .withFromActionParam("subcate")
                .withFromCategory("list_filter")
                .withFromExtra(extra)
                .withFromPageId(fromPageId)
                .withFromPageName(pageName);
    }


    public static ZOLToEvent listToEventDefault() {
        // Both shorthand methods end here with an empty page id. listToEventDefault also fixes the
        // name at list.
        return listToEventWithCode("list", "");
    }

    public static ZOLToEvent listToEventWithKey(String extra) {
        return listToEventWithCode(extra, "");
    }

    public static ZOLToEvent listToEventWithCode(String extra, String pageId) {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("pro_library")
                .withToActionParam("subcate")
                .withToProductId("list")
                .withToProductName(extra)
                .withToPageId(pageId)
                .build();
    }

    /**
     * Target counterpart of listFilterPagefunctionFromEvent: product id list_filter, with name and
     * page id from the caller.
     */
    public static ZOLToEvent listFilterToEvent(String extra, String pageId) {

        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("pro_library")
                .withToActionParam("subcate")
                .withToProductId("list_filter")
                .withToProductName(extra)
                .withToPageId(pageId)
                .build();
    }

    /**
     * 发售日历点击
     *
     * @param fromMore 事件时间
     */
    public static void sendNewProductCalendar(long fromMore, String fromSubcateId) {
        // Page id is new_product_calender and page name is empty. The to-event is the calendar
        // detail screen from NewProductCalendarEvents.
        ZOLFromEvent fromEvent = subcateListFromEvent("list", "new_product_calender")
                .withFromEventTime(fromMore)
                .withFromPageName("")
                .build();

        JSONObject extra = new JSONObject();
        try {
            extra.put("from_subcate_id", fromSubcateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ZolEventReporter.sendFromToEventWithExtra(fromEvent,
                NewProductCalendarEvents.calendarToEvent("new_product_detail", "new_product_detail"),
                extra);
    }
}
