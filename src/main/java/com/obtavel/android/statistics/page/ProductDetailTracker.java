/*
 * Records one product detail page's subcategory, series and product ids, plus a start time taken
 * at construction, and turns user actions on that page into statistics reports. Static helpers
 * pre-fill a ZOLFromEvent builder with the pro_library action, the pro param and a category. Most
 * track methods then add click type, action name and time, may pair a ZOLToEvent, and send the
 * result through ZolEventReporter.sendFromToEventWithExtra. Most of them attach the JSONObject of
 * ids that buildCommonParams builds once and caches. Some also send Umeng MobclickAgent events,
 * and trackMerchantClick also reports through an HTTP GET using NetConnect.
 */
package com.obtavel.android.statistics.page;

import android.net.Uri;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.checkprice.model.ProductItem;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.checkprice.model.ProductSpuInfo;
import com.obtavel.android.checkprice.model.SummaryB2CItem;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.statistics.PresetEvents;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.ask.AskEvents;
import com.obtavel.android.util.nettools.NetConnect;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ProductDetailTracker进行数据统计时的状态数据。subcateId跟productId是固定的。
 */
public class ProductDetailTracker {

    /**
     * The three ids are copied from the ProductPlain in the constructor and have no setters; they
     * stay null when params is null.
     */
    private String subcateId;
    private String seriesId;
    private String proId;

    /**
     * Milliseconds from System.currentTimeMillis() at construction unless setStartTime replaces
     * it. Most track methods send it as the event time, but trackPkAdd, trackBackClose, the SPU
     * methods and trackMerchantClick take a time from the caller.
     */
    private long startTime;
    /**
     * Decides whether buildCommonParams sends seriesId under the series keys or proId under the
     * product keys.
     */
    private boolean seriesMode;

    /**
     * Set once by buildCommonParams and then handed out as the same mutable object, so a key that
     * any caller puts into it appears in every later event that uses it.
     */
    JSONObject cachedParams = null;

    /**
     * A null params leaves all three ids null while the mode and start time are still set, so
     * reports go out without their id keys.
     */
    public ProductDetailTracker(ProductPlain params, boolean isSeries) {
        if (params != null) {
            this.proId = params.getProID();
            this.seriesId = params.getSeriesID();
            this.subcateId = params.getSubcateID();
        }
        this.seriesMode = isSeries;
        this.startTime = System.currentTimeMillis();

    }

    /**
     * 构造FromEvent的Builder
     */
    public static ZOLFromEvent.ZOLFromEventBuilder liveBookDialogFromEvent(String pageid) {
        // Uses live_book_dialog as both category and extra; pageid becomes the page id.
        return new ZOLFromEvent.ZOLFromEventBuilder().withFromActionName("pro_library")
                .withFromActionParam(EventKeys.PRO).withFromCategory("live_book_dialog")
                .withFromExtra("live_book_dialog").withFromPageId(pageid);
    }

    /**
     * 构造FromEvent的Builder
     */
    public static ZOLFromEvent.ZOLFromEventBuilder detailFromEvent(String pageid) {
        // Most instance methods start from this builder, passing their action keyword as the page
        // id.
        return new ZOLFromEvent.ZOLFromEventBuilder().withFromActionName("pro_library")
                .withFromActionParam(EventKeys.PRO).withFromCategory(EventKeys.DETAIL)
                .withFromExtra(EventKeys.DETAIL).withFromPageId(pageid);
    }

    /**
     * 价格提醒设置
     */
    public static ZOLFromEvent.ZOLFromEventBuilder priceRemindSetFromEvent(String pageid, String pageName) {
        // The first argument goes into the extra slot and the second into the page id. For
        // example, trackPriceRemindDialog sends extra price_remind_dialog with its name as the
        // page id.
        return new ZOLFromEvent.ZOLFromEventBuilder().withFromActionName("pro_library")
                .withFromActionParam(EventKeys.PRO).withFromCategory("price_remind_set")
                .withFromExtra(pageid).withFromPageId(pageName);
    }

    /**
     * 构造FromEvent的Builder
     */
    public static ZOLFromEvent.ZOLFromEventBuilder spuArgumentsFromEvent(String extra) {
        // Fixes the extra to spu_arguments_pop under category detail; that extra is what separates
        // SPU events from detailFromEvent events that have the same page id.
        return new ZOLFromEvent.ZOLFromEventBuilder().withFromActionName("pro_library")
                .withFromActionParam(EventKeys.PRO).withFromCategory(EventKeys.DETAIL)
                .withFromExtra("spu_arguments_pop").withFromPageId(extra);
    }

    /**
     * Product id and product name are both detail and the page id is empty; trackLiveBook,
     * trackLiveShow and trackLiveCountdownShare send this as their target.
     */
    public static ZOLToEvent detailToEvent() {
        return new ZOLToEvent.ZOLToEventBuilder().withToActionName("pro_library").withToActionParam(EventKeys.PRO)
                .withToProductId(EventKeys.DETAIL).withToProductName(EventKeys.DETAIL).withToPageId("")
                .build();
    }

    /**
     * Has no try/catch, so an exception from the builder or the reporter reaches the caller.
     */
    public void trackPriceRemindDialog( String name) {
        ZOLFromEvent fromEvent = priceRemindSetFromEvent( "price_remind_dialog", name).withFromProductId("click")
                .withFromProductName("pagefunction").withFromEventTime(startTime).build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, buildCommonParams());
    }

    /**
     * Builds fresh params instead of calling buildCommonParams. It puts the clicked item's id
     * under both product keys and sends no series ids. A null item throws inside the try, and that
     * click is silently not reported.
     */
    public void trackProductItemCompare(int position, ProductItem item) {
        try {
            JSONObject params = new JSONObject();
            params.put(EventKeys.TO_SUBCATE_ID, subcateId);
            params.put(EventKeys.FROM_SUBCATE_ID, subcateId);
            params.put(EventKeys.FROM_PRO_ID, item.getId());
            params.put(EventKeys.TO_PRO_ID, item.getId());
            SummaryEvents.sendSeriesLocalClick(params, startTime, position);
        } catch (Exception e) {

        }
    }

    public void trackChanpinkuTab(int position, List<String> titles) {
        try {
            // Umeng event chanpinku_tab, whose value comes from getChanpinkuTabName; any
            // exception, such as one from a negative position, is swallowed.
            MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_tab", getChanpinkuTabName(position, titles));
        } catch (Exception e) {
            // igonre
        }
    }

    public void setStartTime(long startTime) {
        // Affects only calls made afterwards that read startTime; cachedParams does not depend on
        // it.
        this.startTime = startTime;
    }
    public void trackPkAdd(long useTime) {
        // Sent as extra spu_arguments_pop with page id pk_add and the caller's time; it has no
        // try/catch.
        ZOLFromEvent fromEvent = spuArgumentsFromEvent(EventKeys.PK_ADD).withFromProductId("click").withFromProductName("pagefunction").
                withFromEventTime(useTime).build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, buildCommonParams());
    }

    public void trackBackClose(long useTime) {
        try {
            ZOLFromEvent fromEvent = spuArgumentsFromEvent("back").withFromProductId("click").withFromProductName("close").
                    withFromEventTime(useTime).build();
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, buildCommonParams());
        }catch (Exception e) {

        }
    }

    /**
     * index is zero-based: index 0 is sent as page name spu_color_local_1.
     */
    public void trackSpuColor(ProductSpuInfo.ColorListBean color, int index, long useTime) {
        ZOLFromEvent fromEvent = spuArgumentsFromEvent("spu_color").withFromProductId("click").withFromProductName("pagefunction").
                withFromEventTime(useTime).withFromPageName("spu_color_local_" + (index + 1)).build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, buildCommonParams());
    }

    /**
     * index is zero-based: index 1 is sent as page name spu_version_local_2.
     */
    public void trackSpuVersion(ProductSpuInfo.ExtraListBean version, int index, long useTime) {
        ZOLFromEvent fromEvent = spuArgumentsFromEvent("spu_version").withFromProductId("click").withFromProductName("pagefunction").
                withFromEventTime(useTime).withFromPageName("spu_version_local_" + (index + 1)).build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, buildCommonParams());
    }

    public void trackPk(long useTime) {
        // Goes through spuArgumentsFromEvent, unlike trackPkNavigate, so the extra is
        // spu_arguments_pop and the time is the caller's.
        ZOLFromEvent fromEvent = spuArgumentsFromEvent("pk").withFromProductId("click").withFromProductName("navigate").
                withFromEventTime(useTime).build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, PkEvents.pkToEvent(), buildCommonParams());
    }

    /**
     * 切换详情页的Tab。
     */
    public void trackTabChange(String tab) {
        try {
            if (!TextUtils.isEmpty(tab)) {
                // Maps the visible tab label to a report category, e.g. "参数" to arguments. A label
                // outside the chain leaves category null, and the event is still sent with a null
                // page name. An empty or null tab sends nothing.
                String category = null;
                if (tab.equals("产品")) {
                    category = EventKeys.SUM;
                } else if (tab.equals("报价")) {
                    category = EventKeys.PRICE;
                } else if (tab.equals("参数")) {
                    category = "arguments";
                } else if (tab.equals("口碑")) {
                    category = EventKeys.REMARK;
                } else if (tab.equals("资讯")) {
                    category = EventKeys.REVIEW;
                } else if (tab.equals("问答")) {
                    category = EventKeys.ASK;
                } else if (tab.equals("推荐")) {
                    // This label is sent as-is, with no English key.
                    category = "推荐";
                }
                ZOLFromEvent fromEvent = detailFromEvent(EventKeys.TAB_CHANGE).withFromPageName(category)
                        .withFromProductId("click").withFromProductName("pagefunction").withFromEventTime(
                                startTime).build();
                ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, buildCommonParams());
            }
        } catch (Exception e) {
        }
    }

    /**
     * 点击PK导航条上的“PK”导航。
     */
    public void trackPkNavigate() {
        try {
            ZOLFromEvent fromEvent = detailFromEvent(EventKeys.PK).withFromProductId("click")
                    .withFromProductName("navigate").withFromEventTime(startTime).build();
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, PkEvents.pkToEvent(),
                    buildCommonParams());
        } catch (Exception e) {
        }
    }

    /**
     * 点击导航条上的“系列导航”，进入产品列表页面。
     */
    public void trackSeriesPro() {
        try {
            // Targets the product list through ProListEvents.proListToEvent(), with TOP as the
            // page name.
            ZOLFromEvent fromEvent = detailFromEvent(EventKeys.SERIES_PRO).withFromPageName(EventKeys.TOP)
                    .withFromProductId("click").withFromProductName("navigate")
                    .withFromEventTime(startTime).build();
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, ProListEvents.proListToEvent(),
                    buildCommonParams());
        } catch (Exception e) {
        }
    }

    /**
     * 点击PK导航条上的“+”，增加PK的产品。
     */
    public void trackPkAddClick() {
        try {
            ZOLFromEvent fromEvent = detailFromEvent(EventKeys.PK_ADD).withFromProductId("click")
                    .withFromProductName("pagefunction").withFromEventTime(startTime).build();
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, buildCommonParams());
        } catch (Exception e) {
        }
    }

    /**
     * 点击返回键返回。
     */
    public void trackBackClick() {
        try {
            ZOLFromEvent fromEvent = detailFromEvent("back").withFromProductId("click")
                    .withFromProductName("close").withFromEventTime(startTime).build();
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, buildCommonParams());
        } catch (Exception e) {
        }
    }

    public void trackBeforeSpecimenCopy() {
        // Has no try/catch, unlike the neighbouring navigation methods; its target is
        // PresetEvents.internalBrowserToEvent().
        ZOLFromEvent fromEvent = detailFromEvent("before_specimen_copy").withFromProductId(
                "click").withFromProductName("navigate").withFromEventTime(startTime).build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, PresetEvents.internalBrowserToEvent(),
                buildCommonParams());
    }

    /**
     * 点击报价下列表的商家时，统计商家打开次数，通过HTTP的GET请求上报。
     */
    public void trackMerchantClick(SummaryB2CItem item, int position, boolean summaryMode, long useTime) {
        // item must be non-null: it is used before any try block. A null seller name reaches both
        // Umeng calls as it is.
        String saleName = item.getSalerName();

        MobclickAgent.onEvent(MAppliction.getInstance(), "chanpinku_zongshu_bn_dianshang",
                saleName);

        final String pageName = "zolapp_" + saleName;
        // A null or empty seller name falls back to zolapp_b2c; otherwise the name gets the
        // zolapp_ prefix, so seller X gives zolapp_X.
        final String appName = TextUtils.isEmpty(saleName) ? "zolapp_b2c" : pageName;

        long currentTime = System.currentTimeMillis();
        String clickAddress = item.getUrl();
        // The five %s slots take, in order, the current time, the app name, the fixed os type
        // android, the device channel and the encoded merchant link. Encoding keeps the link's own
        // ? and & from splitting the outer query string.
        String url = String.format(
                "http://pvtest.stats.example/images/pvevents.gif?t=%s&event=%s&osType=%s&ip_ck=%s&url=%s",
                currentTime, appName, "android", DeviceInfo.getInstance().channel,
                Uri.encode(clickAddress));

        // add product id
        url = url + "&productID=" + this.proId;

        try {
            // A failed GET is printed and ignored, so the Umeng event and the from/to report below
            // still run.
            NetConnect.getAndReport(url);
        } catch (Exception e) {
            e.printStackTrace();
        }

        MobclickAgent.onEvent(MAppliction.getInstance(), "chabaojia_detail_price", saleName);

        ZOLFromEvent fromEvent = null;
        // summaryMode chooses spuArgumentsFromEvent with click and pagefunction set here, or
        // SummaryEvents.sumFromEvent with only page name and time added. Both append a one-based
        // position, so position 2 gives merchant_local3.
        if (summaryMode) {
            fromEvent = spuArgumentsFromEvent(EventKeys.MERCHANT).withFromProductId("click")
                    .withFromProductName("pagefunction").withFromPageName(EventKeys.MERCHANT_LOCAL + (position + 1))
                    .withFromEventTime(useTime).build();
        } else {
            fromEvent = SummaryEvents.sumFromEvent(EventKeys.MERCHANT).withFromPageName(
                    EventKeys.MERCHANT_LOCAL + (position + 1)).withFromEventTime(useTime).build();
        }
        JSONObject params = buildCommonParams();
        try {
            // Copies the cached common params through a string round-trip so merchant_type does
            // not get into the shared cachedParams; if the copy fails, the cached object is sent
            // without the seller key.
            params = new JSONObject(params.toString());
            params.put(EventKeys.MERCHANT_TYPE, saleName);
        } catch (Exception e) {

        }
        ZolEventReporter
                .sendFromToEventWithExtra(fromEvent, PresetEvents.internalBrowserToEvent(), params);
    }

    /**
     * 点击收藏，通过buttonId区分按钮。
     */
    public void trackFavorite(String buttonId) {
        try {
            // buttonId becomes the page name, which separates buttons that share the favorite page
            // id.
            ZOLFromEvent fromEvent = detailFromEvent(EventKeys.FAVORITE).withFromPageName(buttonId)
                    .withFromProductId("click").withFromProductName("pagefunction").
                            withFromEventTime(startTime).build();
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, buildCommonParams());
        } catch (Exception e) {
        }
    }

    /**
     * Builds on the first call and then returns the same instance. A JSONException partway through
     * leaves a partial object that is still cached. The subcategory id is always included; series
     * mode adds the series keys and product mode the product keys, never both. org.json drops a
     * key whose value is null.
     */
    public JSONObject buildCommonParams() {
        if (cachedParams != null) {
            return cachedParams;
        }
        try {
            cachedParams = new JSONObject();
            cachedParams.put(EventKeys.FROM_SUBCATE_ID, subcateId);
            cachedParams.put(EventKeys.TO_SUBCATE_ID, subcateId);
            if (seriesMode) {
                cachedParams.put(EventKeys.FROM_SERIES_PRO_ID, seriesId);
                cachedParams.put(EventKeys.TO_SERIES_PRO_ID, seriesId);
            } else {
                cachedParams.put(EventKeys.FROM_PRO_ID, proId);
                cachedParams.put(EventKeys.TO_PRO_ID, proId);
            }
        } catch (Exception e) {

        }
        return cachedParams;
    }

    /**
     * Returns zongshu when titles is null, the position is past the end, or the title is empty,
     * "综述" or unmatched. For example, titles [综述, 报价, 问答] with position 2 gives wenda. A negative
     * position passes the size check and makes titles.get throw.
     */
    public String getChanpinkuTabName(int position, List<String> titles) {
        String name = "zongshu";
        if (titles != null && titles.size() > position) {
            String title = titles.get(position);
            if (!TextUtils.isEmpty(title) && !title.equals("综述")) {
                if (title.equals("报价")) {
                    name = "baojia";
                } else if (title.equals("点评")) {
                    name = "dianping";
                } else if (title.equals("评测")) {
                    name = "pingce";
                } else if (title.equals("问答")) {
                    name = "wenda";
                } else if (title.equals("论坛")) {
                    name = "luntan";
                }
            }
        }
        return name;
    }

    public long getStartTime() {
        return startTime;
    }
    /**
     * 点击进入导购详情的事件。
     * @param position 列表中的位置。
     * @param articleId 导购ID。
     */
    public void trackGuideGoods(int position, String articleId) {
        try {
            // position is used unchanged, not + 1, so position 2 gives goods_local_2.
            String pageName = "goods_local_"+position;
            ZOLFromEvent fromEvent = detailFromEvent("guide_goods").withFromPageName(pageName)
                    .withFromProductId("click").withFromProductName("navigate").
                            withFromEventTime(startTime).build();
            // params is the cached common object itself. from_guide_article_id is therefore stored
            // in cachedParams, reaches this event through the second buildCommonParams call below,
            // and stays for later events.
            JSONObject params = buildCommonParams();
            try {
                params.put("from_guide_article_id", articleId);
            }catch (JSONException e) {

            }
            // A target outside pro_library: action name and param aroundgoods, product id
            // guide_detail, every other field empty.
            ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder().withToActionName("aroundgoods").withToActionParam("aroundgoods").withToProductId("guide_detail").withToProductName("").withToPageId("").withToPageName("").build();
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, buildCommonParams());
        } catch (Exception e) {
        }
    }

    public void trackLiveBook() {
        try {
            ZOLFromEvent fromEvent = detailFromEvent("live_book").withFromProductId("click")
                    .withFromProductName("pagefunction").withFromEventTime(startTime).build();
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, detailToEvent(), buildCommonParams());
        } catch (Exception e) {
        }
    }

    public void trackLiveShow(String articleId) {
        try {
            ZOLFromEvent fromEvent = detailFromEvent("live_show").withFromProductId("click")
                    .withFromProductName("pagefunction").withFromEventTime(startTime).build();
            ZOLToEvent toEvent = detailToEvent();
            JSONObject params = buildCommonParams();
            try {
                // These puts also go into cachedParams, so the article ids remain in the common
                // params of every later event.
                params.put(EventKeys.FROM_ARTICLE_ID, articleId);
                params.put(EventKeys.TO_ARTICLE_ID, articleId);
            }catch (JSONException e) {

            }
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, params);
        } catch (Exception e) {
        }
    }

    public void trackLiveBookDialog(String pageName) {
        // Has no try/catch; pageName becomes the page id of the live_book_dialog builder.
        ZOLFromEvent fromEvent = liveBookDialogFromEvent(pageName).withFromProductId("click").withFromProductName("pagefunction").withFromEventTime(startTime).build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, buildCommonParams());
    }

    public void trackLiveCountdownShare() {
        try {
            ZOLFromEvent fromEvent = detailFromEvent("live_countdown_share").withFromProductId("click").withFromProductName("pagefunction").withFromEventTime(startTime).build();
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, detailToEvent(), buildCommonParams());
        }catch (Exception e) {

        }
    }

    public void trackMoreVideo() {
        // The from event comes from SummaryEvents with the start time; the target is a review
        // to-event named review_list. There is no try/catch.
        ZOLFromEvent fromEvent = SummaryEvents.sumFromEvent("more_video").withFromEventTime(startTime).build();
        ZOLToEvent toEvent = ReviewEvents.reviewToEvent("review_list");
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, buildCommonParams());
    }

    public void trackSpuArguments() {
        try {
            ZOLFromEvent fromEvent = detailFromEvent("spu_arguments").withFromProductId("click").withFromProductName("navigate").withFromEventTime(startTime).build();
            // Builds its target inline with the literal pro and arguments; arguments is also the
            // category trackTabChange sends for the "参数" tab.
            ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder().withToActionName("pro_library").withToActionParam("pro").withToProductId("arguments").withToProductName("arguments").withToPageId("").build();
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, buildCommonParams());
        } catch (Exception e) {
        }
    }

    public void trackTopTab(String category) {
        try {
            // category becomes the page id of a detail from event, and the target is always
            // DetailEvents.picToEvent().
            ZOLFromEvent fromEvent = detailFromEvent(category).withFromProductId("click")
                    .withFromProductName("navigate").withFromEventTime(startTime).build();
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, DetailEvents.picToEvent(), buildCommonParams());
        } catch (Exception e) {
        }
    }

    public void trackPriceRemind() {
        try {
            ZOLFromEvent fromEvent = detailFromEvent("price_remind").withFromProductId("click").withFromProductName("pagefunction").withFromEventTime(startTime).build();
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, buildCommonParams());
        } catch (Exception e) {
        }
    }

    public void trackAskQuestion() {
        try {
            ZOLFromEvent fromEvent = detailFromEvent("ask_question").withFromProductId("click")
                    .withFromProductName("navigate").withFromEventTime(startTime).build();
            // AskEvents here is the class imported from the ask package, not the page-package
            // class with the same name.
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, AskEvents.askQuestionToEvent(), buildCommonParams());
        } catch (Exception e) {
        }
    }

    public void trackMoreRemark(String category) {
        // category goes to the page name; the target is the remark product with an empty page id,
        // and the call has no try/catch.
        ZOLFromEvent fromEvent = SummaryEvents.sumFromEvent("more_remark").withFromPageName(category).withFromEventTime(startTime).build();
        ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder().withToActionName("pro_library").withToActionParam(EventKeys.PRO).withToProductId("remark").withToProductName("remark").withToPageId("").build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, buildCommonParams());
    }
    public void trackPriceRemindSet( String pageId) {
        // Delegates with an empty note, so the page name sent is an empty string.
        trackPriceRemindSetWithNote(pageId, "");
    }

    public void trackPriceRemindSetWithNote( String pageId, String note) {
        // The extra is fixed to price_remind_set, pageId goes to the page id and note to the page
        // name.
        ZOLFromEvent fromEvent = priceRemindSetFromEvent("price_remind_set", pageId).withFromPageName(note)
                .withFromProductId("click").withFromProductName("pagefunction").withFromEventTime(startTime).build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, buildCommonParams());
    }
}
