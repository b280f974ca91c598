/*
 * Turns user actions on the app's pages into analytics records and hands them to ZolEventReporter.
 * Most records use the information business line; a few use person, public or interaction. Each
 * method fills a ZOLFromEvent builder with where the action happened: trigger, event type,
 * business line, page, section, sub-section, function name and value, times and index. Navigation
 * methods also build a ZOLToEvent for the destination. Both are sent through sendFromToEvent, or
 * through sendFromToEventWithExtra when a JSON payload goes with them. The class keeps no state of
 * its own, so nothing here needs calls in a set order. Methods near the end mostly forward to
 * earlier ones under other names.
 */
package com.obtavel.android.statistics.event;

import com.obtavel.android.renew.news.ui.interest.selection.InterestSelectionManager;
import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZOLToEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.statistics.newproduct.NewProductCalendarEvents;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static methods and no fields, so there is no instance to create or share between
 * callers. Every method builds its event objects afresh on each call.
 */
public class StatisticsReporter {


    /**
     * dwellDuration goes into the start-time slot unchanged. Unlike most methods below, no end
     * time and no index are set here. Only the section and sub-section come from the caller.
     */
    public static void reportNewProductCalendarClick(long dwellDuration, String fromActionParam, String fromExtra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("click")
                .setBusinessLine("information")
                .setPageName("index_channel")
                .setSection(fromActionParam)
                .setSubSection(fromExtra)
                .setFunctionName("new_product_calender")
                .setFunctionValue("")
                .setStartTime(dwellDuration)
                .build();
        // The destination is not built here: NewProductCalendarEvents.calendarToEvent makes it,
        // with the same literal as both arguments. No extra payload is sent.
        ZolEventReporter.sendFromToEvent(fromEvent, NewProductCalendarEvents.calendarToEvent("new_product_detail", "new_product_detail"));
    }


    /**
     * The caller's productId fills the trigger-type slot instead of a fixed trigger such as
     * "click". Apart from that, this matches reportIndexChannelClick field for field.
     */
    public static void reportIndexChannelPageFunction(String productId, String fromActionParam, String fromExtra, String pageId, String pageName, long toClickTimeStamp, int entrance) {
        // The end time is the clock reading when the builder runs. The start value is taken as
        // given, with no check that it comes before the end.
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType(productId)
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName("index_channel")
                .setSection(fromActionParam)
                .setSubSection(fromExtra)
                .setFunctionName(pageId)
                .setFunctionValue(pageName)
                .setStartTime(toClickTimeStamp)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        // A pagefunction event here has no destination, so null is passed as the to-event and no
        // extra payload is sent.
        ZolEventReporter.sendFromToEvent(fromEvent, null);
    }


    /**
     * The from side describes the index_channel location. The to side maps toActionName to
     * business line, toActionParam to page name, toProductId to section and toProductName to
     * target. For example, arguments ("information", "article", "123", "title") produce a
     * destination with those four values in that order.
     */
    public static void reportIndexChannelNavigate(String fromActionParam, String fromExtra, String pageId, String pageName, long toClickTimeStamp, int entrance,
                                                  String toActionName, String toActionParam, String toProductId, String toProductName, JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("navigate")
                .setBusinessLine("information")
                .setPageName("index_channel")
                .setSection(fromActionParam)
                .setSubSection(fromExtra)
                .setFunctionName(pageId)
                .setFunctionValue(pageName)
                .setStartTime(toClickTimeStamp)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder()
                .setBusinessLine(toActionName)
                .setPageName(toActionParam)
                .setSection(toProductId)
                .setTarget(toProductName)
                .build();
        // extra is handed over as the caller passed it; this method neither reads it nor adds keys
        // to it.
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, extra);
    }


    /**
     * Builds the same from and to fields from the same arguments as reportIndexChannelNavigate,
     * line for line. An edit to one of the two chains does not carry over to the other, so keep
     * them in step if both must report alike.
     */
    public static void reportIndexChannelNavigateAlt(String fromActionParam, String fromExtra, String pageId, String pageName, long toClickTimeStamp, int entrance,
                                                     String toActionName, String toActionParam, String toProductId, String toProductName, JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("navigate")
                .setBusinessLine("information")
                .setPageName("index_channel")
                .setSection(fromActionParam)
                .setSubSection(fromExtra)
                .setFunctionName(pageId)
                .setFunctionValue(pageName)
                .setStartTime(toClickTimeStamp)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder()
                .setBusinessLine(toActionName)
                .setPageName(toActionParam)
                .setSection(toProductId)
                .setTarget(toProductName)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, extra);
    }


    /**
     * A plain click on an index_channel function. The trigger is the literal "click" and the event
     * type is "pagefunction", so the record cannot be told apart from one made by
     * reportIndexChannelPageFunction called with "click" as the product id.
     */
    public static void reportIndexChannelClick(String fromActionParam, String fromExtra, String pageId, String pageName, long toClickTimeStamp, int entrance) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName("index_channel")
                .setSection(fromActionParam)
                .setSubSection(fromExtra)
                .setFunctionName(pageId)
                .setFunctionValue(pageName)
                .setStartTime(toClickTimeStamp)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEvent(fromEvent, null);
    }


    /**
     * Same fields as reportIndexChannelClick except the trigger, which is "slideup". This marks a
     * scroll rather than a tap.
     */
    public static void reportIndexChannelSlideUp(String fromActionParam, String fromExtra, String pageId, String pageName, long toClickTimeStamp, int entrance) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("slideup")
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName("index_channel")
                .setSection(fromActionParam)
                .setSubSection(fromExtra)
                .setFunctionName(pageId)
                .setFunctionValue(pageName)
                .setStartTime(toClickTimeStamp)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEvent(fromEvent, null);
    }


    /**
     * Mirror of reportIndexChannelSlideUp with the trigger "slidedown". Every other field is
     * filled the same way.
     */
    public static void reportIndexChannelSlideDown(String fromActionParam, String fromExtra, String pageId, String pageName, long toClickTimeStamp, int entrance) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("slidedown")
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName("index_channel")
                .setSection(fromActionParam)
                .setSubSection(fromExtra)
                .setFunctionName(pageId)
                .setFunctionValue(pageName)
                .setStartTime(toClickTimeStamp)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEvent(fromEvent, null);
    }

    // 选择兴趣弹窗

    public static void reportChooseInterestClose(long toClickTimeStamp, int entrance) {
        // Recorded under the person business line and the personal page, with choose_interest as
        // both section and sub-section. setFunctionValue is not called, so the function value is
        // whatever the builder leaves unset.
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("pagefunction")
                .setBusinessLine("person")
                .setPageName("personal")
                .setSection("choose_interest")
                .setSubSection("choose_interest")
                .setFunctionName("close")
                .setStartTime(toClickTimeStamp)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEvent(fromEvent, null);
    }


    // custom_channel 频道点击
    public static void reportCustomChannelClick(String pageId, String pageName, long toClickTimeStamp, int entrance) {
        // Page, section and sub-section are all the literal custom_channel. Only the function name
        // and value, the start time and the index vary per call.
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName("custom_channel")
                .setSection("custom_channel")
                .setSubSection("custom_channel")
                .setFunctionName(pageId)
                .setFunctionValue(pageName)
                .setStartTime(toClickTimeStamp)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEvent(fromEvent, null);
    }

    // custom_channel 关闭按钮点击
    public static void reportCustomChannelClose(String pageName, long toClickTimeStamp, int entrance) {
        // The pageName argument goes into the trigger-type slot, not into the page name, which
        // stays custom_channel. The function name is fixed to "close".
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType(pageName)
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName("custom_channel")
                .setSection("custom_channel")
                .setSubSection("custom_channel")
                .setFunctionName("close")
                .setStartTime(toClickTimeStamp)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEvent(fromEvent, null);
    }

    // 进入选择兴趣页
    public static void reportEnterChooseInterest() {
        // Needs no arguments. Start and end come from two separate clock reads, so they can differ
        // by a millisecond or more. setIndex is not called.
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("pagefunction")
                .setBusinessLine("person")
                .setPageName("personal")
                .setSection("choose_interest")
                .setSubSection("choose_interest")
                .setFunctionName("enter_choose_interest")
                .setStartTime(System.currentTimeMillis())
                .setEndTime(System.currentTimeMillis())
                .build();
        ZolEventReporter.sendFromToEvent(fromEvent, null);
    }


    /**
     * Reports the interests picked on the choose_interest page under the public business line. The
     * entrance string becomes the function name.
     */
    public static void reportChooseInterestProducts(String entrance, List<InterestSelectionManager.InterestChannel> interestChannels) {
        // The try covers both building the event and filling the JSON. Any exception thrown before
        // the send, such as a null element in the list, ends the method silently and nothing is
        // reported.
        try {
            ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                    .setTriggerType("click")
                    .setEventType("pagefunction")
                    .setBusinessLine("public")
                    .setPageName("choose_interest")
                    .setSection("choose_interest")
                    .setSubSection("choose_interest")
                    .setFunctionName(entrance)
                    .setStartTime(System.currentTimeMillis())
                    .setEndTime(System.currentTimeMillis())
                    .build();
            JSONObject extra = new JSONObject();
            // A null list leaves extra as an empty JSON object, and the event is still sent. An
            // empty list instead sends an empty array under interest_product.
            if (interestChannels != null) {
                JSONArray channels = new JSONArray();
                // Each channel contributes its class name in list order. Channels named "x" and
                // "y" give extra {"interest_product":["x","y"]}. Duplicate names stay duplicated,
                // because JSONArray keeps every entry.
                for (InterestSelectionManager.InterestChannel channel : interestChannels) {
                    channels.put(channel.getClassName());
                }
                extra.put("interest_product", channels);
            }
            // No destination is sent; all of the selection detail travels in extra.
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);
        } catch (Exception ignore) {

        }
    }


    /**
     * Every from field except trigger and event type comes from the caller. The JSON argument
     * extra is forwarded unchanged, and no destination is sent.
     */
    public static void reportPageFunctionEvent(String from_product_id, String from_action_name, String from_action_param, String from_extra, String from_action_page_id, String from_action_page_name, long dwellDuration, int from_index, JSONObject extra) {
        // The parameter names do not line up with the slots. from_product_id fills the business
        // line and from_action_name the page name. from_action_page_id and from_action_page_name
        // fill the function name and value. Keep this mapping when adding callers.
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("pagefunction")
                .setBusinessLine(from_product_id)
                .setPageName(from_action_name)
                .setSection(from_action_param)
                .setSubSection(from_extra)
                .setFunctionName(from_action_page_id)
                .setFunctionValue(from_action_page_name)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(from_index)
                .build();

        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);
    }

    /**
     * fromProductId fills the trigger-type slot, fromActionParam the function name and fromExtra
     * the function value. The location is fixed to app_recommend, feed, recommend.
     */
    public static void reportFeedRecommendPageFunction(String fromProductId, String fromActionParam, String fromExtra,
                                                       long dwellDuration, int entrance) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType(fromProductId)
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName("app_recommend")
                .setSection("feed")
                .setSubSection("recommend")
                .setFunctionName(fromActionParam)
                .setFunctionValue(fromExtra)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        // Sent without extra and without a destination.
        ZolEventReporter.sendFromToEvent(fromEvent, null);
    }


    /**
     * Records a tap on the feed's focus item. The function name is the literal "focus" and
     * fromProductId becomes the function value.
     */
    public static void reportFocusNavigate(String fromProductId,
                                           long dwellDuration, int entrance,
                                           String toActionName,
                                           String toExtra,
                                           JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("navigate")
                .setBusinessLine("information")
                .setPageName("app_recommend")
                .setSection("feed")
                .setSubSection("recommend")
                .setFunctionName("focus")
                .setFunctionValue(fromProductId)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();

        // The destination is fixed to the information business line and the content_classid page.
        // toActionName becomes the section and toExtra the target, so a call with ("42", "x")
        // points at section 42, target x.
        ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder()
                .setBusinessLine("information")
                .setPageName("content_classid")
                .setSection(toActionName)
                .setTarget(toExtra)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, extra);
    }


    /**
     * A downward scroll in the recommend feed; the caller's two strings become the function name
     * and value.
     */
    public static void reportFeedRecommendSlideDown(String fromActionParam, String fromExtra, long dwellDuration, int entrance) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("slidedown")
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName("app_recommend")
                .setSection("feed")
                .setSubSection("recommend")
                .setFunctionName(fromActionParam)
                .setFunctionValue(fromExtra)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEvent(fromEvent, null);
    }


    /**
     * Builds the same fields as reportFeedRecommendSlideDown from the same arguments. The two
     * methods send identical records apart from the end-time clock reading.
     */
    public static void reportFeedRecommendSlideDownEvent(String fromActionParam, String fromExtra, long dwellDuration, int entrance) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("slidedown")
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName("app_recommend")
                .setSection("feed")
                .setSubSection("recommend")
                .setFunctionName(fromActionParam)
                .setFunctionValue(fromExtra)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEvent(fromEvent, null);
    }


    /**
     * Upward counterpart of reportFeedRecommendSlideDown; only the trigger differs.
     */
    public static void reportFeedRecommendSlideUp(String fromActionParam, String fromExtra, long dwellDuration, int entrance) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("slideup")
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName("app_recommend")
                .setSection("feed")
                .setSubSection("recommend")
                .setFunctionName(fromActionParam)
                .setFunctionValue(fromExtra)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEvent(fromEvent, null);
    }


    /**
     * The function value is the empty string, so the clicked item is identified only by
     * fromActionParam and whatever the caller puts in extra.
     */
    public static void reportFeedRecommendClick(String fromActionParam, long dwellDuration, int entrance, JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName("app_recommend")
                .setSection("feed")
                .setSubSection("recommend")
                .setFunctionName(fromActionParam)
                .setFunctionValue("")
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);
    }


    /**
     * An automatic show event rather than a click. Trigger "auto", event type "show", function
     * name "focus_show"; details such as which item was shown must come in extra.
     */
    public static void reportFocusShow(long dwellDuration, int entrance, JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("auto")
                .setEventType("show")
                .setBusinessLine("information")
                .setPageName("app_recommend")
                .setSection("feed")
                .setSubSection("recommend")
                .setFunctionName("focus_show")
                .setFunctionValue("")
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);
    }


    /**
     * Video exposure in the index_channel list, with the sub-section fixed to "video".
     * reportListVideoAutoShow is the variant that takes the sub-section from the caller.
     */
    public static void reportListVideoShow(long dwellDuration, int entrance, JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("auto")
                .setEventType("show")
                .setBusinessLine("information")
                .setPageName("index_channel")
                .setSection("list")
                .setSubSection("video")
                .setFunctionName("video_show")
                .setFunctionValue("")
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);
    }


    /**
     * Same as reportListVideoShow except the location, which is the recommend feed on
     * app_recommend instead of the index_channel list.
     */
    public static void reportFeedVideoShow(long dwellDuration, int entrance, JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("auto")
                .setEventType("show")
                .setBusinessLine("information")
                .setPageName("app_recommend")
                .setSection("feed")
                .setSubSection("recommend")
                .setFunctionName("video_show")
                .setFunctionValue("")
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);
    }


    /**
     * An automatic pagefunction event rather than a show event. pageId and pageName fill the
     * function name and value, and nothing else comes from the caller.
     */
    public static void reportFeedRecommendAutoExpose(String pageId, String pageName, long dwellDuration, int entrance) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("auto")
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName("app_recommend")
                .setSection("feed")
                .setSubSection("recommend")
                .setFunctionName(pageId)
                .setFunctionValue(pageName)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEvent(fromEvent, null);
    }


    /**
     * fromActionParam fills the from function name and fromActionName the from function value. On
     * the destination, the to-arguments fill business line, page name, section and target in the
     * order they are declared.
     */
    public static void reportFeedRecommendNavigate(String fromActionParam,
                                                   String fromActionName,
                                                   long dwellDuration, int entrance,
                                                   String toActionName,
                                                   String toActionParam,
                                                   String toProductId,
                                                   String toExtra,
                                                   JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("navigate")
                .setBusinessLine("information")
                .setPageName("app_recommend")
                .setSection("feed")
                .setSubSection("recommend")
                .setFunctionName(fromActionParam)
                .setFunctionValue(fromActionName)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();

        // Unlike reportFocusNavigate, every destination field here comes from the caller,
        // including the business line.
        ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder()
                .setBusinessLine(toActionName)
                .setPageName(toActionParam)
                .setSection(toProductId)
                .setTarget(toExtra)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, extra);
    }


    /**
     * fromProductId becomes the sub-section under the fixed sub_list section. fromActionParam and
     * fromExtra become the function name and value.
     */
    public static void reportSubListNavigate(String fromProductId, String fromActionParam, String fromExtra,
                                             long dwellDuration, int entrance, String toActionName,
                                             String toActionParam, String toProductId,
                                             JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("navigate")
                .setBusinessLine("information")
                .setPageName("index_channel")
                .setSection("sub_list")
                .setSubSection(fromProductId)
                .setFunctionName(fromActionParam)
                .setFunctionValue(fromExtra)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();

        // The destination business line is fixed to information. toActionName, toActionParam and
        // toProductId fill page name, section and target.
        ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder()
                .setBusinessLine("information")
                .setPageName(toActionName)
                .setSection(toActionParam)
                .setTarget(toProductId)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, extra);
    }


    /**
     * Upward scroll in the sub list, with the same location mapping as reportSubListNavigate and
     * no destination.
     */
    public static void reportSubListSlideUp(String fromProductId, String fromActionParam, String fromExtra,
                                            long dwellDuration, int entrance) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("slideup")
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName("index_channel")
                .setSection("sub_list")
                .setSubSection(fromProductId)
                .setFunctionName(fromActionParam)
                .setFunctionValue(fromExtra)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();

        ZolEventReporter.sendFromToEvent(fromEvent, null);
    }


    /**
     * fromProductId fills the trigger-type slot and fromActionParam the sub-section. The function
     * name is "tab_change" and no function value is set.
     */
    public static void reportSubListTabNavigate(String fromProductId, String fromActionParam,
                                                long dwellDuration, int entrance,
                                                String channelName,
                                                JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType(fromProductId)
                .setEventType("navigate")
                .setBusinessLine("information")
                .setPageName("index_channel")
                .setSection("sub_list")
                .setSubSection(fromActionParam)
                .setFunctionName("tab_change")
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();

        // The destination is the same index_channel page and sub_list section as the source, with
        // only the target naming the new channel. A tab switch is therefore reported as navigation
        // within the sub list.
        ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder()
                .setBusinessLine("information")
                .setPageName("index_channel")
                .setSection("sub_list")
                .setTarget(channelName)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, extra);
    }

    /**
     * Automatic video exposure in video_middle_list; all per-video detail has to come in extra.
     */
    public static void reportVideoMiddleListShow(long dwellDuration, int entrance, JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("auto")
                .setEventType("show")
                .setBusinessLine("information")
                .setPageName("index_channel")
                .setSection("sub_list")
                .setSubSection("video_middle_list")
                .setFunctionName("video_show")
                .setFunctionValue("")
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();

        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);
    }


    /**
     * fromProductId fills the function name and fromActionParam the function value. The
     * reportVideoEvent overload with five arguments forwards to this method with those meanings.
     */
    public static void reportVideoMiddleListClick(String fromProductId, String fromActionParam,
                                                  long dwellDuration, int entrance,
                                                  JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName("index_channel")
                .setSection("sub_list")
                .setSubSection("video_middle_list")
                .setFunctionName(fromProductId)
                .setFunctionValue(fromActionParam)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);
    }


    /**
     * Click counterpart of reportListVideoShow at index_channel, list, video, with the same
     * name-to-slot mapping as reportVideoMiddleListClick.
     */
    public static void reportListVideoClick(String fromProductId, String fromActionParam,
                                            long dwellDuration, int entrance,
                                            JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName("index_channel")
                .setSection("list")
                .setSubSection("video")
                .setFunctionName(fromProductId)
                .setFunctionValue(fromActionParam)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);
    }


    /**
     * Reports a share tap in video_middle_list and builds its own extra from the article id
     * instead of taking one from the caller.
     */
    public static void reportVideoShareArticle(String articleId, long dwellDuration, int entrance) {

        // Both building and sending sit in the try, so a failure anywhere prints a stack trace and
        // drops the report instead of reaching the caller.
        try {
            ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                    .setTriggerType("click")
                    .setEventType("pagefunction")
                    .setBusinessLine("information")
                    .setPageName("index_channel")
                    .setSection("sub_list")
                    .setSubSection("video_middle_list")
                    .setFunctionName("share")
                    .setFunctionValue("")
                    .setStartTime(dwellDuration)
                    .setEndTime(System.currentTimeMillis())
                    .setIndex(entrance)
                    .build();
            JSONObject extra = new JSONObject();
            // extra holds a single key, so an id of "123" gives {"from_article_id":"123"}.
            extra.put("from_article_id", articleId);
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);

        } catch (JSONException e) {
            // JSONException is caught first because it is the narrower type. With the order
            // reversed, Java would reject the second catch as unreachable.
            e.printStackTrace();
        } catch (Exception e) {
            // Catches any other runtime failure from the builder or the reporter, so the caller
            // never sees an exception from this method.
            e.printStackTrace();
        }
    }


    /**
     * The function name is fixed to "load_more" and pageName goes into the function value, not the
     * page name, which stays app_recommend.
     */
    public static void reportLoadMore(String pageName,
                                      long dwellDuration, int entrance,
                                      JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName("app_recommend")
                .setSection("feed")
                .setSubSection("recommend")
                .setFunctionName("load_more")
                .setFunctionValue(pageName)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);
    }


    /**
     * fromProductId becomes the page name under the fixed article section. fromActionParam,
     * fromExtra and fromActionPageID fill the sub-section, function name and function value.
     */
    public static void reportArticlePageFunction(String fromProductId, String fromActionParam, String fromExtra, String fromActionPageID, long dwellDuration, int entrance, JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName(fromProductId)
                .setSection("article")
                .setSubSection(fromActionParam)
                .setFunctionName(fromExtra)
                .setFunctionValue(fromActionPageID)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();

        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);
    }


    /**
     * Uses the same from mapping as reportArticlePageFunction with event type navigate. The
     * to-arguments fill page name, section and target under a fixed information business line.
     */
    public static void reportArticleNavigate(String fromProductId, String fromActionParam, String fromExtra, String fromActionPageID, long dwellDuration, int entrance,
                                             String toActionParam, String toProductId, String toExtra, JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("navigate")
                .setBusinessLine("information")
                .setPageName(fromProductId)
                .setSection("article")
                .setSubSection(fromActionParam)
                .setFunctionName(fromExtra)
                .setFunctionValue(fromActionPageID)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        // There is no to business line parameter; every destination from this method is recorded
        // as information.
        ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder()
                .setBusinessLine("information")
                .setPageName(toActionParam)
                .setSection(toProductId)
                .setTarget(toExtra)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, extra);
    }


    /**
     * Trigger "auto" and event type "show" with function name "video_show" mark the start of
     * playback at the article location. reportVideoEnd sends the matching end event.
     */
    public static void reportArticleVideoShow(String fromProductId, String fromActionParam, long dwellDuration, int entrance, JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("auto")
                .setEventType("show")
                .setBusinessLine("information")
                .setPageName(fromProductId)
                .setSection("article")
                .setSubSection(fromActionParam)
                .setFunctionName("video_show")
                .setFunctionValue("")
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();

        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);

    }


    // actionName is accepted but not reported
    public static void reportCloseEvent(String actionName, String actionPageName,
                                        String actionPageId, String pageParams,
                                        String cmsParams, String moduleName,
                                        long dwellDuration, int entrance) {
        // The fields shift by one against the parameter list. actionPageName fills the page name
        // and actionPageId the section. pageParams, cmsParams and moduleName fill the sub-section,
        // function name and function value.
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("close")
                .setBusinessLine("information")
                .setPageName(actionPageName)
                .setSection(actionPageId)
                .setSubSection(pageParams)
                .setFunctionName(cmsParams)
                .setFunctionValue(moduleName)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        // The event type is close and there is no destination or extra, so only the location and
        // timing are recorded.
        ZolEventReporter.sendFromToEvent(fromEvent, null);
    }


    /**
     * The event type is navigate, but no destination is sent. Any target detail has to travel in
     * extra.
     */
    public static void reportLivePlayerProductNavigate(String fromProductId, String fromActionParam, long dwellDuration, int entrance, JSONObject extra) {
        // fromProductId becomes the page name and fromActionParam the sub-section under the
        // article section. The function name is fixed to "live_player_product".
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("navigate")
                .setBusinessLine("information")
                .setPageName(fromProductId)
                .setSection("article")
                .setSubSection(fromActionParam)
                .setFunctionName("live_player_product")
                .setFunctionValue("")
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);
    }


    /**
     * fromProductId fills the trigger-type slot and fromActionName the page name. The function
     * name is "tab_change" with an empty value.
     */
    public static void reportNavigateTabChange(String fromProductId, String fromActionName, String fromActionParam,
                                               String fromExtra, long dwellDuration, int entrance,
                                               String toActionName, String toActionParam, String toExtra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType(fromProductId)
                .setEventType("navigate")
                .setBusinessLine("information")
                .setPageName(fromActionName)
                .setSection(fromActionParam)
                .setSubSection(fromExtra)
                .setFunctionName("tab_change")
                .setFunctionValue("")
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        // The destination business line is fixed to information. toActionName, toActionParam and
        // toExtra fill page name, section and target.
        ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder()
                .setBusinessLine("information")
                .setPageName(toActionName)
                .setSection(toActionParam)
                .setTarget(toExtra)
                .build();

        // Sent with a destination but through sendFromToEvent, so no extra payload goes with it.
        ZolEventReporter.sendFromToEvent(fromEvent, toEvent);
    }


    /**
     * unlikeType becomes the function value under the fixed function name "unlike" in the
     * recommend feed. reportNoInterest forwards here.
     */
    public static void reportFeedUnlike(String unlikeType, long dwellDuration, int entrance) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName("app_recommend")
                .setSection("feed")
                .setSubSection("recommend")
                .setFunctionName("unlike")
                .setFunctionValue(unlikeType)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();

        ZolEventReporter.sendFromToEvent(fromEvent, null);
    }


    /**
     * Records switching live streams at the article location, with the function name fixed to
     * "livestream_change". Which stream was picked must travel in extra.
     */
    public static void reportLivestreamChange(String fromProductId, String fromActionParam, long dwellDuration, int entrance, JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName(fromProductId)
                .setSection("article")
                .setSubSection(fromActionParam)
                .setFunctionName("livestream_change")
                .setFunctionValue("")
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);
    }


    /**
     * Same as reportListVideoShow except that productId replaces the fixed "video" sub-section.
     */
    public static void reportListVideoAutoShow(String productId, long dwellDuration, int entrance, JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("auto")
                .setEventType("show")
                .setBusinessLine("information")
                .setPageName("index_channel")
                .setSection("list")
                .setSubSection(productId)
                .setFunctionName("video_show")
                .setFunctionValue("")
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);
    }


    /**
     * The share tap is recorded under the interaction business line at index_channel, list, video.
     * No function value is set.
     */
    public static void reportShare(long dwellDuration, int entrance) {
        try {
            ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                    .setTriggerType("click")
                    .setEventType("pagefunction")
                    .setBusinessLine("interaction")
                    .setPageName("index_channel")
                    .setSection("list")
                    .setSubSection("video")
                    .setFunctionName("share")
                    .setStartTime(dwellDuration)
                    .setEndTime(System.currentTimeMillis())
                    .setIndex(entrance)
                    .build();

            // null is passed explicitly as both destination and extra. Any exception from building
            // or sending is printed and swallowed.
            ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * platformName becomes the function value under "share_platform". Unlike reportShare(long,
     * int), this method has no try, so exceptions reach the caller.
     */
    public static void reportSharePlatform(String platformName, long dwellDuration, int entrance) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("pagefunction")
                .setBusinessLine("interaction")
                .setPageName("index_channel")
                .setSection("list")
                .setSubSection("video")
                .setFunctionName("share_platform")
                .setFunctionValue(platformName)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();

        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, null);
    }


    /**
     * A page function on an information article: functionName is what was done (play_complete,
     * exit_reading...) and articleType the kind of article it was done on, the sub-section.
     */
    public static void report(String functionName, String articleType, long dwellDuration, int entrance, JSONObject extra) {
        // setPageName is not called, so the record names the article section and sub-section but
        // no page.
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setSection("article")
                .setSubSection(articleType)
                .setFunctionName(functionName)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);
    }

    /**
     * A click from a list (fromPageName) onto an article, fromFunction being how it opens. The
     * destination is the article's business line, page, section and target.
     */
    public static void reportArticle(String fromPageName, String fromFunction, long dwellDuration, int entrance,
                                     String toBusinessLine, String toPageName, String toSection, String toTarget,
                                     JSONObject extra) {
        // Only the business line, page name and function name describe the source. Section,
        // sub-section and function value are not set.
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("navigate")
                .setBusinessLine("information")
                .setPageName(fromPageName)
                .setFunctionName(fromFunction)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZOLToEvent toEvent = new ZOLToEvent.ZOLToEventBuilder()
                .setBusinessLine(toBusinessLine)
                .setPageName(toPageName)
                .setSection(toSection)
                .setTarget(toTarget)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, extra);
    }

    /** Sends a built event as it is. */
    public static void report(ZOLFromEvent fromEvent, ZOLToEvent toEvent, JSONObject extra) {
        // Nothing is filled in or checked here; the caller supplies fully built events.
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, toEvent, extra);
    }

    /*
     * The names the news pages report these events under.
     */
    public static void reportInterestSelect(String entrance, List<InterestSelectionManager.InterestChannel> interestChannels) {
        // Same record as reportChooseInterestProducts, including its silent handling of failures.
        reportChooseInterestProducts(entrance, interestChannels);
    }

    /**
     * Despite the name, this sends the choose_interest close event from reportChooseInterestClose,
     * not a custom_channel close.
     */
    public static void sendChannelClose(long toClickTimeStamp, int entrance) {
        reportChooseInterestClose(toClickTimeStamp, entrance);
    }

    /**
     * Forwards to reportFeedUnlike, so unlikeType ends up as the function value of the "unlike"
     * function.
     */
    public static void reportNoInterest(String unlikeType, long dwellDuration, int entrance) {
        reportFeedUnlike(unlikeType, dwellDuration, entrance);
    }

    /**
     * Five-argument overload: trigger, functionName and functionValue land in the trigger type,
     * function name and function value of a recommend-feed pagefunction event. Java picks between
     * the reportEvent overloads by argument count.
     */
    public static void reportEvent(String trigger, String functionName, String functionValue, long dwellDuration, int entrance) {
        reportFeedRecommendPageFunction(trigger, functionName, functionValue, dwellDuration, entrance);
    }

    /**
     * trigger becomes the trigger type of an index_channel pagefunction event, exactly as in
     * reportIndexChannelPageFunction.
     */
    public static void reportObjectEvent(String trigger, String fromActionParam, String fromExtra, String pageId,
                                         String pageName, long toClickTimeStamp, int entrance) {
        reportIndexChannelPageFunction(trigger, fromActionParam, fromExtra, pageId, pageName, toClickTimeStamp, entrance);
    }

    /**
     * Eleven-argument overload of reportEvent that produces the index_channel navigate record,
     * with from and to mapped as described on reportIndexChannelNavigate.
     */
    public static void reportEvent(String fromActionParam, String fromExtra, String pageId, String pageName,
                                   long toClickTimeStamp, int entrance, String toActionName, String toActionParam,
                                   String toProductId, String toProductName, JSONObject extra) {
        reportIndexChannelNavigate(fromActionParam, fromExtra, pageId, pageName, toClickTimeStamp, entrance,
                toActionName, toActionParam, toProductId, toProductName, extra);
    }

    /**
     * Straight forward to reportArticleNavigate with the arguments in the same order.
     */
    public static void reportArticleEvent(String fromProductId, String fromActionParam, String fromExtra,
                                          String fromActionPageID, long dwellDuration, int entrance, String toActionParam,
                                          String toProductId, String toExtra, JSONObject extra) {
        reportArticleNavigate(fromProductId, fromActionParam, fromExtra, fromActionPageID, dwellDuration, entrance,
                toActionParam, toProductId, toExtra, extra);
    }

    /**
     * Seven-argument reportVideoEvent. It sends an article-location pagefunction event, whereas
     * the five-argument overload reports from video_middle_list.
     */
    public static void reportVideoEvent(String fromProductId, String fromActionParam, String fromExtra,
                                        String fromActionPageID, long dwellDuration, int entrance, JSONObject extra) {
        reportArticlePageFunction(fromProductId, fromActionParam, fromExtra, fromActionPageID, dwellDuration, entrance, extra);
    }

    /**
     * Start of video playback at the article location; pairs with reportVideoEnd, which takes the
     * same arguments.
     */
    public static void reportVideoStart(String fromProductId, String fromActionParam, long dwellDuration, int entrance, JSONObject extra) {
        reportArticleVideoShow(fromProductId, fromActionParam, dwellDuration, entrance, extra);
    }

    /**
     * Forwards to reportLivestreamChange with the arguments unchanged.
     */
    public static void reportLiveSwitch(String fromProductId, String fromActionParam, long dwellDuration, int entrance, JSONObject extra) {
        reportLivestreamChange(fromProductId, fromActionParam, dwellDuration, entrance, extra);
    }

    /** The end of a video's playing on the article location, as reportArticleVideoShow its start. */
    public static void reportVideoEnd(String fromProductId, String fromActionParam, long dwellDuration, int entrance, JSONObject extra) {
        // Unlike the start event, this one is a pagefunction, not a show. The function name comes
        // from the EventValues.exitPlaying constant rather than a literal, so its text is whatever
        // that constant holds.
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("auto")
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName(fromProductId)
                .setSection("article")
                .setSubSection(fromActionParam)
                .setFunctionName(EventValues.exitPlaying)
                .setFunctionValue("")
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);
    }

    /** A page function at the given location, every field from the caller. */
    public static void reportClick(String trigger, String pageName, String section, String subSection, String functionName,
                                   String functionValue, long dwellDuration, int entrance) {
        // Only the business line and the event type are fixed. No destination or extra is sent.
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType(trigger)
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName(pageName)
                .setSection(section)
                .setSubSection(subSection)
                .setFunctionName(functionName)
                .setFunctionValue(functionValue)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEvent(fromEvent, null);
    }

    /** Leaving the video_middle_list page. */
    public static void reportPageExit(long dwellDuration, int entrance) {
        // Event type and function name are both "close". There is no destination, and only timing
        // and index come from the caller.
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("close")
                .setBusinessLine("information")
                .setPageName("index_channel")
                .setSection("sub_list")
                .setSubSection("video_middle_list")
                .setFunctionName("close")
                .setFunctionValue("")
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEvent(fromEvent, null);
    }

    /**
     * Five-argument reportVideoEvent: functionName and functionValue become the function name and
     * value of a video_middle_list click.
     */
    public static void reportVideoEvent(String functionName, String functionValue, long dwellDuration, int entrance, JSONObject extra) {
        reportVideoMiddleListClick(functionName, functionValue, dwellDuration, entrance, extra);
    }

    /**
     * Three-argument reportShare forwards to reportSharePlatform. The two-argument reportShare
     * sends the plain share event instead.
     */
    public static void reportShare(String platformName, long dwellDuration, int entrance) {
        reportSharePlatform(platformName, dwellDuration, entrance);
    }

    /**
     * Reports automatic video exposure in video_middle_list through reportVideoMiddleListShow.
     */
    public static void reportPlay(long dwellDuration, int entrance, JSONObject extra) {
        reportVideoMiddleListShow(dwellDuration, entrance, extra);
    }

    /**
     * Sends the generic index_channel click from reportIndexChannelClick; nothing in the record
     * marks it as a video.
     */
    public static void reportVideoClick(String fromActionParam, String fromExtra, String pageId, String pageName,
                                        long toClickTimeStamp, int entrance) {
        reportIndexChannelClick(fromActionParam, fromExtra, pageId, pageName, toClickTimeStamp, entrance);
    }

    /**
     * Like report(functionName, articleType, ...) but also fills the page name from pageSource and
     * the function value from functionValue. For example, ("share", "video", "index_channel",
     * "wx", ...) records page index_channel, section article, sub-section video, function share
     * with value wx.
     */
    public static void reportWithSource(String functionName, String articleType, String pageSource, String functionValue,
                                        long dwellDuration, int entrance, JSONObject extra) {
        ZOLFromEvent fromEvent = new ZOLFromEvent.ZOLFromEventBuilder()
                .setTriggerType("click")
                .setEventType("pagefunction")
                .setBusinessLine("information")
                .setPageName(pageSource)
                .setSection("article")
                .setSubSection(articleType)
                .setFunctionName(functionName)
                .setFunctionValue(functionValue)
                .setStartTime(dwellDuration)
                .setEndTime(System.currentTimeMillis())
                .setIndex(entrance)
                .build();
        ZolEventReporter.sendFromToEventWithExtra(fromEvent, null, extra);
    }
}
