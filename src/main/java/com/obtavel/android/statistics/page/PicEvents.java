/*
 * Builds tracking records for product picture screens under action pro_library, param pro and
 * category pic. The from-extra varies by view: pic, pic_list, pic_type_list or pic_detail.
 * picFromEvent presets click and navigate, while the list and type-list builders leave product id
 * and name for the caller to set before build. buildPicSubcateJson supplies the id pairs that go
 * into a record's extra JSON.
 */
package com.obtavel.android.statistics.page;

import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;

import org.json.JSONObject;

/**
 * 图片埋点定义
 */
public class PicEvents {

    public static ZOLToEvent picToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder()
                .withToActionName("pro_library")
                .withToActionParam("pro")
                .withToProductId("pic")
                .withToProductName("pic")
                .withToPageId("").build();
    }

    /**
     * Page id and page name both come straight from the arguments.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder picFromEvent(String pageId, String pageName) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName("pro_library")
                .withFromActionParam("pro")
                .withFromCategory("pic")
                .withFromExtra("pic")
                .withFromProductId("click")
                .withFromProductName("navigate")
                .withFromPageId(pageId)
                .withFromPageName(pageName);
    }

    /**
     * Unlike picFromEvent, sets no product id or name.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder picListFromEvent(String pageId, String pageName) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName("pro_library")
                .withFromActionParam("pro")
                .withFromCategory("pic")
                .withFromExtra("pic_list")
                .withFromPageId(pageId)
                .withFromPageName(pageName);
    }

    /**
     * 为 true 时记录系列ID，否则记录产品ID
     */
    public static JSONObject buildPicSubcateJson(ProductPlain product,boolean isProduct) {
        // Each id is written under both a from_ key and a to_ key with the same value, so source
        // and target point at one subcategory and one series or product.
        JSONObject extra = new JSONObject();
        // Any exception is swallowed and the JSON is returned holding only the keys added before
        // the failure, never null. For example, a null product fails on the first getter and
        // yields an empty object.
        try {
            extra.put("from_subcate_id", product.getSubcateID());
            extra.put("to_subcate_id", product.getSubcateID());
            if(isProduct){
                extra.put("from_series_pro_id",product.getSeriesID());
                extra.put("to_series_pro_id",product.getSeriesID());
            }else{
                extra.put("from_pro_id", product.getProID());
                extra.put("to_pro_id", product.getProID());
            }
        } catch (Exception e) {
        }
        return extra;
    }

    /**
     * Same as picListFromEvent except for the pic_type_list extra.
     */
    public static ZOLFromEvent.ZOLFromEventBuilder picTypeListFromEvent(String pageId, String pageName) {
        return new ZOLFromEvent.ZOLFromEventBuilder()
                .withFromActionName("pro_library")
                .withFromActionParam("pro")
                .withFromCategory("pic")
                .withFromExtra("pic_type_list")
                .withFromPageId(pageId)
                .withFromPageName(pageName);
    }

    public static void sendPicDetailClick(long eventTime) {
        // Building and sending share one try, so a failure in either drops the record silently. No
        // to-event is sent.
        try {
            ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromActionName("pro_library")
                    .withFromActionParam("pro")
                    .withFromCategory("pic")
                    .withFromExtra("pic_detail")
                    .withFromPageId("source_pic")
                    .withFromProductId("click")
                    .withFromProductName("pagefunction")
                    .withFromEventTime(eventTime).build();
            ZolEventReporter.sendFromEvent(fromEvent);
        } catch (Exception e) {

        }
    }

}
