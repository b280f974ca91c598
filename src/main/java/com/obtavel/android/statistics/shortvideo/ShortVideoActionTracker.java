/*
 * Reports short-video detail page interactions such as likes, shares, swipes, pause and exit. Each
 * is one from-event with no to-event, sent through ZolEventReporter.sendFromToEventWithExtra with
 * a JSON extra that holds at least the video id under from_shortvideo_id. Every method fills the
 * same slots from ShortVideoKeys and differs mainly in page id. Some take the event time from the
 * static SmallVideoActivity.startTime, read at call time, while others take it as a parameter.
 * Only JSONException is caught and printed; any other exception reaches the caller.
 */
package com.obtavel.android.statistics.shortvideo;

import com.obtavel.android.statistics.ZOLFromEvent;
import com.obtavel.android.statistics.ZolEventReporter;
import com.obtavel.android.video.SmallVideoActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static report methods and no state of its own, so each call builds a fresh JSON
 * object and event.
 */
public class ShortVideoActionTracker {
    /**
     * The event time comes from SmallVideoActivity.startTime, not from the caller, and the
     * duration slot gets the current time in milliseconds, as in every method here.
     */
    public static  void reportLike(String video_id){
        try {
            JSONObject json = new JSONObject();
            json.put("from_shortvideo_id", video_id);
            ZOLFromEvent from=new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId("click")
                    .withFromProductName("pagefunction")
                    .withFromActionName(ShortVideoKeys.appName)
                    .withFromActionParam(ShortVideoKeys.appName)
                    .withFromCategory(ShortVideoKeys.detailPage)
                    .withFromExtra(ShortVideoKeys.detailPage)
                    .withFromPageId("shortvideo_like")
                    .withFromPageName("")
                    .withFromEventTime(SmallVideoActivity.startTime)
                    .withFromDuration(System.currentTimeMillis())
                    .build();
            // null is passed for the to-event, so only the from side and the JSON extra are
            // supplied.
            ZolEventReporter.sendFromToEventWithExtra(from,null,json);
        } catch (JSONException e) {
            // The JSON is filled before the event is built, so a failed put skips building and
            // sending altogether.
            e.printStackTrace();
        }

    }

    /**
     * The series id goes under to_series_pro_id and the product id under to_pro_id, next to the
     * video id; reportShoppingCartList sends the same three keys.
     */
    public static  void reportShoppingCartProduct(String video_id,String pro_id, String id){
        try {
            JSONObject json = new JSONObject();
            json.put("from_shortvideo_id", video_id);
            json.put("to_series_pro_id", pro_id);
            json.put("to_pro_id", id);
            ZOLFromEvent from=new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId("click")
                    .withFromProductName("pagefunction")
                    .withFromActionName(ShortVideoKeys.appName)
                    .withFromActionParam(ShortVideoKeys.appName)
                    .withFromCategory(ShortVideoKeys.detailPage)
                    .withFromExtra(ShortVideoKeys.detailPage)
                    .withFromPageId("shortvideo_shoppingcart_product")
                    .withFromPageName("")
                    .withFromEventTime(SmallVideoActivity.startTime)
                    .withFromDuration(System.currentTimeMillis())
                    .build();
            ZolEventReporter.sendFromToEventWithExtra(from,null,json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Same payload as reportShoppingCartProduct; only the page id shortvideo_shoppingcart_list
     * tells the two apart.
     */
    public static  void reportShoppingCartList(String video_id,String pro_id, String id){
        try {
            JSONObject json = new JSONObject();
            json.put("from_shortvideo_id", video_id);
            json.put("to_series_pro_id", pro_id);
            json.put("to_pro_id", id);
            ZOLFromEvent from=new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId("click")
                    .withFromProductName("pagefunction")
                    .withFromActionName(ShortVideoKeys.appName)
                    .withFromActionParam(ShortVideoKeys.appName)
                    .withFromCategory(ShortVideoKeys.detailPage)
                    .withFromExtra(ShortVideoKeys.detailPage)
                    .withFromPageId("shortvideo_shoppingcart_list")
                    .withFromPageName("")
                    .withFromEventTime(SmallVideoActivity.startTime)
                    .withFromDuration(System.currentTimeMillis())
                    .build();
            ZolEventReporter.sendFromToEventWithExtra(from,null,json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Takes no time argument, so the event time is whatever SmallVideoActivity.startTime holds
     * when this runs.
     */
    public static  void reportToComment(String video_id){
        try {
            JSONObject json = new JSONObject();
            json.put("from_shortvideo_id", video_id);
            ZOLFromEvent from=new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId("click")
                    .withFromProductName("pagefunction")
                    .withFromActionName(ShortVideoKeys.appName)
                    .withFromActionParam(ShortVideoKeys.appName)
                    .withFromCategory(ShortVideoKeys.detailPage)
                    .withFromExtra(ShortVideoKeys.detailPage)
                    .withFromPageId("shortvideo_to_comment")
                    .withFromPageName("")
                    .withFromEventTime(SmallVideoActivity.startTime)
                    .withFromDuration(System.currentTimeMillis())
                    .build();
            ZolEventReporter.sendFromToEventWithExtra(from,null,json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * The caller supplies startTime here, so a double-tap like can carry a different event time
     * from the single-tap reportLike, which reads the activity field.
     */
    public static  void reportLikeDoubleClick(String video_id,long startTime){
        try {
            JSONObject json = new JSONObject();
            json.put("from_shortvideo_id", video_id);
            ZOLFromEvent from=new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId("click")
                    .withFromProductName("pagefunction")
                    .withFromActionName(ShortVideoKeys.appName)
                    .withFromActionParam(ShortVideoKeys.appName)
                    .withFromCategory(ShortVideoKeys.detailPage)
                    .withFromExtra(ShortVideoKeys.detailPage)
                    .withFromPageId("shortvideo_like_doubleclick")
                    .withFromPageName("")
                    .withFromEventTime(startTime)
                    .withFromDuration(System.currentTimeMillis())
                    .build();
            ZolEventReporter.sendFromToEventWithExtra(from,null,json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Uses the caller's startTime; apart from page id the event matches the other detail-page
     * clicks.
     */
    public static  void reportFastForward(String video_id,long startTime){
        try {
            JSONObject json = new JSONObject();
            json.put("from_shortvideo_id", video_id);
            ZOLFromEvent from=new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId("click")
                    .withFromProductName("pagefunction")
                    .withFromActionName(ShortVideoKeys.appName)
                    .withFromActionParam(ShortVideoKeys.appName)
                    .withFromCategory(ShortVideoKeys.detailPage)
                    .withFromExtra(ShortVideoKeys.detailPage)
                    .withFromPageId("shortvideo_fast_forward")
                    .withFromPageName("")
                    .withFromEventTime(startTime)
                    .withFromDuration(System.currentTimeMillis())
                    .build();
            ZolEventReporter.sendFromToEventWithExtra(from,null,json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * The only method here with product name "navigate" instead of "pagefunction", and the only
     * one that adds user_id to the extra.
     */
    public static  void reportUserHomepageClick(String video_id,String user_id){
        try {
            JSONObject json = new JSONObject();
            json.put("from_shortvideo_id", video_id);
            json.put("user_id", user_id);
            ZOLFromEvent from=new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId("click")
                    .withFromProductName("navigate")
                    .withFromActionName(ShortVideoKeys.appName)
                    .withFromActionParam(ShortVideoKeys.appName)
                    .withFromCategory(ShortVideoKeys.detailPage)
                    .withFromExtra(ShortVideoKeys.detailPage)
                    .withFromPageId("user_homepage")
                    .withFromPageName("")
                    .withFromEventTime(SmallVideoActivity.startTime)
                    .withFromDuration(System.currentTimeMillis())
                    .build();
            ZolEventReporter.sendFromToEventWithExtra(from,null,json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Records only the video id and the caller's time; no playback position is sent, so the pause
     * point cannot be recovered from this event.
     */
    public static  void reportPlayingPause(String video_id, long startTime){
        try {
            JSONObject json = new JSONObject();
            json.put("from_shortvideo_id", video_id);
            ZOLFromEvent from=new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId("click")
                    .withFromProductName("pagefunction")
                    .withFromActionName(ShortVideoKeys.appName)
                    .withFromActionParam(ShortVideoKeys.appName)
                    .withFromCategory(ShortVideoKeys.detailPage)
                    .withFromExtra(ShortVideoKeys.detailPage)
                    .withFromPageId("playing_pause")
                    .withFromPageName("")
                    .withFromEventTime(startTime)
                    .withFromDuration(System.currentTimeMillis())
                    .build();
            ZolEventReporter.sendFromToEventWithExtra(from,null,json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Counterpart of reportPlayingPause with page id continue_play, also timed by the caller's
     * startTime.
     */
    public static  void reportContinuePlay(String video_id, long startTime){
        try {
            JSONObject json = new JSONObject();
            json.put("from_shortvideo_id", video_id);
            ZOLFromEvent from=new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId("click")
                    .withFromProductName("pagefunction")
                    .withFromActionName(ShortVideoKeys.appName)
                    .withFromActionParam(ShortVideoKeys.appName)
                    .withFromCategory(ShortVideoKeys.detailPage)
                    .withFromExtra(ShortVideoKeys.detailPage)
                    .withFromPageId("continue_play")
                    .withFromPageName("")
                    .withFromEventTime(startTime)
                    .withFromDuration(System.currentTimeMillis())
                    .build();
            ZolEventReporter.sendFromToEventWithExtra(from,null,json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Like reportLike, this reads SmallVideoActivity.startTime for the event time.
     */
    public static  void reportShare(String video_id){
        try {
            JSONObject json = new JSONObject();
            json.put("from_shortvideo_id", video_id);
            ZOLFromEvent from=new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId("click")
                    .withFromProductName("pagefunction")
                    .withFromActionName(ShortVideoKeys.appName)
                    .withFromActionParam(ShortVideoKeys.appName)
                    .withFromCategory(ShortVideoKeys.detailPage)
                    .withFromExtra(ShortVideoKeys.detailPage)
                    .withFromPageId("shortvideo_share")
                    .withFromPageName("")
                    .withFromEventTime(SmallVideoActivity.startTime)
                    .withFromDuration(System.currentTimeMillis())
                    .build();
            ZolEventReporter.sendFromToEventWithExtra(from,null,json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Takes startTime from the caller, while reportSlideUp reads SmallVideoActivity.startTime, so
     * the two swipe directions can carry different event times.
     */
    public static  void reportSlideDown(String video_id,long startTime){
        try {
            JSONObject json = new JSONObject();
            json.put("from_shortvideo_id", video_id);
            ZOLFromEvent from=new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId("click")
                    .withFromProductName("pagefunction")
                    .withFromActionName(ShortVideoKeys.appName)
                    .withFromActionParam(ShortVideoKeys.appName)
                    .withFromCategory(ShortVideoKeys.detailPage)
                    .withFromExtra(ShortVideoKeys.detailPage)
                    .withFromPageId("shortvideo_slidedowm")
                    .withFromPageName("")
                    .withFromEventTime(startTime)
                    .withFromDuration(System.currentTimeMillis())
                    .build();
            ZolEventReporter.sendFromToEventWithExtra(from,null,json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * The only extra key is the video id of the video being left or shown; the target video is not
     * recorded.
     */
    public static  void reportSlideUp(String video_id){
        try {
            JSONObject json = new JSONObject();
            json.put("from_shortvideo_id", video_id);
            ZOLFromEvent from=new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId("click")
                    .withFromProductName("pagefunction")
                    .withFromActionName(ShortVideoKeys.appName)
                    .withFromActionParam(ShortVideoKeys.appName)
                    .withFromCategory(ShortVideoKeys.detailPage)
                    .withFromExtra(ShortVideoKeys.detailPage)
                    .withFromPageId("shortvideo_slideup")
                    .withFromPageName("")
                    .withFromEventTime(SmallVideoActivity.startTime)
                    .withFromDuration(System.currentTimeMillis())
                    .build();
            ZolEventReporter.sendFromToEventWithExtra(from,null,json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * duration must share the millisecond unit of the elapsed time for the percentage to be
     * meaningful; startTime only sets the event time and plays no part in the arithmetic.
     */
    public static  void reportExitPlaying(String video_id,long startTime,double duration,long preTime){
        try {
            // Elapsed wall-clock time since preTime; a preTime later than now gives a negative
            // dura and a negative percentage.
            long dura=System.currentTimeMillis()-preTime;
            // Example: preTime 10000 ms before now and duration 40000 give dura 10000 and parcent
            // 0.25. Double division never throws, so a duration of 0 gives Infinity, or NaN when
            // dura is also 0.
            double parcent=(double) dura/duration;
            JSONObject json = new JSONObject();
            json.put("from_shortvideo_id", video_id);
            json.put("shortvideo_play_duration", dura);
            // JSONObject.put rejects NaN and infinite doubles with JSONException, so a zero
            // duration ends in the catch below and no event is sent.
            json.put("shortvideo_play_duration_percentage", parcent);
            ZOLFromEvent from=new ZOLFromEvent.ZOLFromEventBuilder()
                    .withFromProductId("click")
                    .withFromProductName("pagefunction")
                    .withFromActionName(ShortVideoKeys.appName)
                    .withFromActionParam(ShortVideoKeys.appName)
                    .withFromCategory(ShortVideoKeys.detailPage)
                    .withFromExtra(ShortVideoKeys.detailPage)
                    .withFromPageId("exit_playing")
                    .withFromPageName("")
                    .withFromEventTime(startTime)
                    .withFromDuration(System.currentTimeMillis())
                    .build();
            ZolEventReporter.sendFromToEventWithExtra(from,null,json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
