/*
 * Turns tracking events into a report and sends it. The send and report entry points only pack the
 * events and any extra JSON into an Intent and hand it to ZOLEventJobIntentService on Android O
 * and later, or to ZOLEventService before that. reportEvent(ZOLEvent, JSONObject),
 * reportFromToEvent and reportH5Event do the actual work. They assemble a JSON object with event,
 * event_type, from, to, an optional extend and a general block of device and timing data; then
 * they encrypt it with DesCipher, URL-encode it, append it to PV_REPORT_URL and issue a GET
 * through NetConnect. Screen sizes are read from and written to StatisticsConstants.
 */
package com.obtavel.android.statistics;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.obtavel.android.MAppliction;
import com.obtavel.android.common.EnvConfigHolder;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.util.DeviceIdUtil;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.DesCipher;
import com.obtavel.android.util.nettools.NetConnect;

import java.lang.reflect.Method;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json拼装和开启服务通过接口上报
 */

public class ZolEventReporter {
    /**
     * Log tag used by logDebug.
     */
    private static final String TAG = "ZOLEventStatisticsUtil";


    /**
     * Collects the general block shared by every report type. Callers pass openTime and actionTime
     * as strings, while time_stamp is read here, so it can differ slightly from actionTime. Any
     * JSONException is printed, and the partly filled object is still returned.
     */
    public static JSONObject buildGeneralInfo(String openTime, String actionTime, String viewScreen) {
        JSONObject object = new JSONObject();
        try {
            object.put("imei", DeviceIdUtil.resolveId(DeviceInfo.getInstance().channel));
            object.put("brand", DeviceInfo.getInstance().brand);
            object.put("model", DeviceInfo.getInstance().model);
            object.put("device_name", DeviceInfo.getInstance().device);
            object.put("vs", "and" + DeviceInfo.getInstance().appVersionCode);

            object.put("terminal_type", DeviceInfo.getInstance().platformCode);
            object.put("os_type", DeviceInfo.getInstance().productCode);
            object.put("time_stamp", System.currentTimeMillis());
            object.put("user_id", UserInfoStore.getUserId());
            // getPhoneNumber yields an empty string rather than null when the number is
            // unavailable.
            object.put("phone_number", getPhoneNumber());
            object.put("open_time", openTime);
            object.put("action_time", actionTime);
            // A zero width means the static block in StatisticsConstants did not get the metrics,
            // so another attempt is made here. If that attempt fails too, the screen entry becomes
            // 0x0.
            if (StatisticsConstants.SCREEN_WIDTH == 0) {
                initScreenMetrics();
            }
            // A non-positive density would make the division below meaningless, so 2.75 is used
            // instead.
            float density = DensityUtils.getInstance().getDensity();
            if (density <= 0) {
                density = 2.75f;
            }
            // Pixel sizes are divided by the density as floats and rounded up. For example,
            // 1080x2340 pixels at density 2.75 give 392.7 and 850.9, which are reported as
            // 393x851.
            int widthDp = (int) (Math.ceil(StatisticsConstants.SCREEN_WIDTH / density));
            int heightDp = (int) (Math.ceil(StatisticsConstants.SCREEN_HEIGHT / density));
            object.put("screen", widthDp + "x" + heightDp);
            object.put("dpr", density);

            // An empty or null viewScreen is reported as 1. Callers pass numbers as strings, so
            // "0" is kept as it is.
            object.put("view_screen", TextUtils.isEmpty(viewScreen) ? "1" : viewScreen);
            object.put("test", 0);
            String channel = DeviceInfo.getInstance().channelCode;
            // An empty channel code is reported as 100.
            object.put("channel", TextUtils.isEmpty(channel) ? "100" : channel);
            object.put("system_version", DeviceInfo.getInstance().osVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Builds the to block for reportEvent from the product id, product name and event type, label
     * and value of a ZOLEvent. org.json's put drops a key whose value is null, so null fields are
     * absent rather than empty. A failure leaves the object as filled so far.
     */
    public static JSONObject buildEventJson(ZOLEvent zolEvent) {
        JSONObject zolEventObj = new JSONObject();
        try {
            zolEventObj.put("service", zolEvent.getProductId());
            zolEventObj.put("service_detail", zolEvent.getProductName());
            zolEventObj.put("category_page", zolEvent.getEventType());
            zolEventObj.put("subcategory_page", zolEvent.getEventLabel());
            zolEventObj.put("function", zolEvent.getEventValue());
        } catch (Exception e) {
        }
        return zolEventObj;
    }
    
    /**
     * to事件为空时，用对应from事件的字段拼装to事件
     */
    public static JSONObject buildToJson(ZOLToEvent toEvent, ZOLFromEvent fromEvent) {
        // Maps the to event's action name, action param, product id, product name, page id and
        // page name onto the six keys of the to block. A null value drops its key, since
        // org.json's put removes it.
        JSONObject zolEventObj = new JSONObject();

        // With no to event, the to block is derived from the from event instead, and the object
        // above is never used.
        if (toEvent == null) {
            return buildFallbackFromJson(fromEvent);
        }

        try {
            zolEventObj.put("service", toEvent.getToActionName());
            zolEventObj.put("service_detail", toEvent.getToActionParam());
            zolEventObj.put("category_page", toEvent.getToProductId());
            zolEventObj.put("subcategory_page", toEvent.getToProductName());
            zolEventObj.put("function", toEvent.getToPageId());
            zolEventObj.put("function_value", toEvent.getToPageName());
        } catch (Exception e) {
        }
        return zolEventObj;
    }

    /**
     * Builds a to block from a from event. For example, the event from PresetEvents.reportAppStart
     * yields service public, service_detail public, category_page public, subcategory_page start,
     * and empty function and function_value.
     */
    private static JSONObject buildFallbackFromJson(ZOLFromEvent fromEvent) {
        JSONObject zolEventObj = new JSONObject();
        try {
            // All six keys are set to empty strings first, so the block keeps the same shape on
            // every return path.
            zolEventObj.put("service", "");
            zolEventObj.put("service_detail", "");
            zolEventObj.put("category_page", "");
            zolEventObj.put("subcategory_page", "");
            zolEventObj.put("function", "");
            zolEventObj.put("function_value", "");
            // A missing from event, an empty product name, or the product name close leaves the to
            // block blank.
            if (fromEvent == null
                    || TextUtils.isEmpty(fromEvent.getFromProductName())
                    || fromEvent.getFromProductName().equals("close")) {
                return zolEventObj;
            }

            // Only the four descriptive fields are copied, and each only when it is non-empty;
            // function and function_value stay empty.
            if (!TextUtils.isEmpty(fromEvent.getFromActionName())) {
                zolEventObj.put("service", fromEvent.getFromActionName());
            }
            if (!TextUtils.isEmpty(fromEvent.getFromActionParam())) {
                zolEventObj.put("service_detail", fromEvent.getFromActionParam());
            }
            if (!TextUtils.isEmpty(fromEvent.getFromCategory())) {
                zolEventObj.put("category_page", fromEvent.getFromCategory());
            }
            if (!TextUtils.isEmpty(fromEvent.getFromExtra())) {
                zolEventObj.put("subcategory_page", fromEvent.getFromExtra());
            }
        } catch (Exception e) {
        }
        return zolEventObj;
    }

    /**
     * Builds the from block for reportEvent from the action name, action param, category, extra
     * and page id of a ZOLEvent. It writes an empty string for any of these that is empty or null,
     * so those five keys are always present. A null zolEvent is caught and gives an empty object.
     */
    public static JSONObject buildSafeEventJson(ZOLEvent zolEvent) {
        JSONObject zolEventObj = new JSONObject();
        try {
            if (TextUtils.isEmpty(zolEvent.getActionName())) {
                zolEventObj.put("service", "");
            } else {
                zolEventObj.put("service", zolEvent.getActionName());
            }
            if (TextUtils.isEmpty(zolEvent.getActionParam())) {
                zolEventObj.put("service_detail", "");
            } else {
                zolEventObj.put("service_detail", zolEvent.getActionParam());
            }

            if (TextUtils.isEmpty(zolEvent.getCategory())) {
                zolEventObj.put("category_page", "");
            } else {
                zolEventObj.put("category_page", zolEvent.getCategory());
            }
            if (TextUtils.isEmpty(zolEvent.getExtra())) {
                zolEventObj.put("subcategory_page", "");
            } else {
                zolEventObj.put("subcategory_page", zolEvent.getExtra());
            }
            if (TextUtils.isEmpty(zolEvent.getPageId())) {
                zolEventObj.put("function", "");
            } else {
                zolEventObj.put("function", zolEvent.getPageId());
            }
            // The page name is written as it is, so a null page name leaves function_value out.
            zolEventObj.put("function_value", zolEvent.getPageName());
        } catch (Exception e) {
        }
        return zolEventObj;
    }

    /**
     * Follows the same pattern as buildSafeEventJson, for a ZOLFromEvent. Five keys default to
     * empty strings and function_value is copied as it is. A null event yields an empty object
     * because the exception is caught.
     */
    public static JSONObject buildFromEventJson(ZOLFromEvent zolEvent) {
        JSONObject zolEventObj = new JSONObject();
        try {
            if (TextUtils.isEmpty(zolEvent.getFromActionName())) {
                zolEventObj.put("service", "");
            } else {
                zolEventObj.put("service", zolEvent.getFromActionName());
            }
            if (TextUtils.isEmpty(zolEvent.getFromActionParam())) {
                zolEventObj.put("service_detail", "");
            } else {
                zolEventObj.put("service_detail", zolEvent.getFromActionParam());
            }

            if (TextUtils.isEmpty(zolEvent.getFromCategory())) {
                zolEventObj.put("category_page", "");
            } else {
                zolEventObj.put("category_page", zolEvent.getFromCategory());
            }
            if (TextUtils.isEmpty(zolEvent.getFromExtra())) {
                zolEventObj.put("subcategory_page", "");
            } else {
                zolEventObj.put("subcategory_page", zolEvent.getFromExtra());
            }
            if (TextUtils.isEmpty(zolEvent.getFromPageId())) {
                zolEventObj.put("function", "");
            } else {
                zolEventObj.put("function", zolEvent.getFromPageId());

            }
            zolEventObj.put("function_value", zolEvent.getFromPageName());
        } catch (Exception e) {
        }
        return zolEventObj;
    }

    /**
     * Reads the line number through TelephonyManager. A null result, or any exception such as a
     * SecurityException without the phone permission, gives an empty string.
     */
    private static String getPhoneNumber() {
        String phoneNum = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) MAppliction.getInstance().getSystemService(
                    Context.TELEPHONY_SERVICE);

            phoneNum = telephonyManager.getLine1Number();
            if (TextUtils.isEmpty(phoneNum)) {
                phoneNum = "";
            }
        } catch (Exception e) {
        }
        return phoneNum;
    }

    /**
     * Repeats the StatisticsConstants static block so that buildGeneralInfo can retry. The service
     * lookups also sit before the try here. On failure the sizes keep their previous values and
     * the exception is printed.
     */
    public static void initScreenMetrics() {
        WindowManager windowManager = (WindowManager) MAppliction.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        Class c;
        try {
            c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            StatisticsConstants.SCREEN_WIDTH = dm.widthPixels;
            StatisticsConstants.SCREEN_HEIGHT = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for a single event. The event and a null extra go straight to startEventService,
     * and no JSON is built on this thread.
     */
    public static void sendEvent(ZOLEvent zolEvent) {
        sendEventWithExtra(zolEvent, null);
    }

    public static void sendEventWithExtra(ZOLEvent zolEvent, JSONObject extendInfo) {
        startEventService(zolEvent, extendInfo);
    }

    /**
     * A null to event is what later makes buildToJson fill the to block from this from event.
     */
    public static void sendFromEvent(ZOLFromEvent fromEvent) {
        sendFromToEvent(fromEvent, null);
    }

    public static void sendFromToEvent(ZOLFromEvent fromEvent, ZOLToEvent toEvent) {
        sendFromToEventWithExtra(fromEvent, toEvent, null);
    }

    /**
     * Every from/to send path ends here.
     */
    public static void sendFromToEventWithExtra(ZOLFromEvent fromEvent, ZOLToEvent toEvent, JSONObject extendInfo) {
        startFromToEventService(fromEvent, toEvent, extendInfo);
    }

    /** Sends the from/to event with its extra data, like sendFromToEventWithExtra. */
    public static void report(ZOLFromEvent fromEvent, ZOLToEvent toEvent, JSONObject extendInfo) {
        sendFromToEventWithExtra(fromEvent, toEvent, extendInfo);
    }

    /**
     * This method, report, reportEvent, reportClick, reportEventWithProps,
     * sendFromToEventWithParams and reportJump all forward to sendFromEvent, sendFromToEvent or
     * sendFromToEventWithExtra without changing their arguments.
     */
    public static void reportEventWithData(ZOLFromEvent fromEvent, ZOLToEvent toEvent, JSONObject extendInfo) {
        sendFromToEventWithExtra(fromEvent, toEvent, extendInfo);
    }

    /** The other names pages report a from event, with or without its to event and extra data, under. */
    public static void report(ZOLFromEvent fromEvent) {
        sendFromEvent(fromEvent);
    }

    /**
     * Despite the shared name, this overload only queues the from event, while
     * reportEvent(ZOLEvent, JSONObject) builds and sends the report directly.
     */
    public static void reportEvent(ZOLFromEvent fromEvent) {
        sendFromEvent(fromEvent);
    }

    public static void reportClick(ZOLFromEvent fromEvent) {
        sendFromEvent(fromEvent);
    }

    public static void reportEvent(ZOLFromEvent fromEvent, ZOLToEvent toEvent, JSONObject extendInfo) {
        sendFromToEventWithExtra(fromEvent, toEvent, extendInfo);
    }

    public static void reportEventWithProps(ZOLFromEvent fromEvent, ZOLToEvent toEvent, JSONObject extendInfo) {
        sendFromToEventWithExtra(fromEvent, toEvent, extendInfo);
    }

    public static void sendFromToEventWithParams(ZOLFromEvent fromEvent, ZOLToEvent toEvent, JSONObject extendInfo) {
        sendFromToEventWithExtra(fromEvent, toEvent, extendInfo);
    }

    public static void reportJump(ZOLFromEvent fromEvent, ZOLToEvent toEvent) {
        sendFromToEvent(fromEvent, toEvent);
    }

    public static void reportJump(ZOLFromEvent fromEvent, ZOLToEvent toEvent, JSONObject extendInfo) {
        sendFromToEventWithExtra(fromEvent, toEvent, extendInfo);
    }

    /**
     * Fires the GET and ignores any exception, so a failed request leaves no trace.
     */
    public static void sendPvRequest(String url) {
        try {
            NetConnect.getWithLog(url);
        } catch (Exception e) {
        }
    }

    /**
     * Only a non-empty h5Data starts the service. openTime and viewScreen travel as strings, and
     * ish5Event set to true marks the intent as carrying an H5 event.
     */
    public static void startH5Service(String h5Data, long openTime, int viewScreen) {
        logDebug("ZOLEventService  startH5");
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(h5Data)) {
            intent.putExtra("ish5Event", true);
            intent.putExtra("viewScreen", "" + viewScreen);
            intent.putExtra("openTime", "" + openTime);
            intent.putExtra("extendInfo", h5Data);
            // From Android O on, background services cannot be started freely, so the job intent
            // service is used there; earlier versions start ZOLEventService directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ZOLEventJobIntentService.enqueue(MAppliction.getInstance(), intent);
            } else {
                intent.setClass(MAppliction.getInstance(), ZOLEventService.class);
                MAppliction.getInstance().startService(intent);
            }
        }


    }

    /**
     * Writes at error level, and only when the log config enables logging.
     */
    private static void logDebug(String msg){
        if (EnvConfigHolder.INSTANCE.getLogConfig2().isLogEnabled()) {
            Log.e(TAG, msg);
        }
    }

    /**
     * extendInfo travels as its string form and is left out when null.
     */
    public static void startEventService(ZOLEvent zolEvent, JSONObject extendInfo) {
        logDebug("ZOLEventService  start");

        Intent intent = new Intent();
        intent.putExtra("zolEvent", zolEvent);
        if (extendInfo != null) {
            intent.putExtra("extendInfo", extendInfo.toString());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ZOLEventJobIntentService.enqueue(MAppliction.getInstance(), intent);
        } else {
            intent.setClass(MAppliction.getInstance(), ZOLEventService.class);
            MAppliction.getInstance().startService(intent);
        }
    }

    public static void startFromToEventService(ZOLFromEvent fromEvent, ZOLToEvent toEvent, JSONObject extendInfo) {
        logDebug("ZOLEventService  start");
        Intent intent = new Intent();
        intent.putExtra("zolFromEvent", fromEvent);
        // A null to event is put as a null extra.
        intent.putExtra("zolToEvent", toEvent);
        if (extendInfo != null) {
            intent.putExtra("extendInfo", extendInfo.toString());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ZOLEventJobIntentService.enqueue(MAppliction.getInstance(), intent);
        } else {
            intent.setClass(MAppliction.getInstance(), ZOLEventService.class);
            MAppliction.getInstance().startService(intent);
        }
    }

    /**
     * Builds the request URL from the current time, the event name, the device channel and the
     * given channel, then appends info as productID. Any failure is printed.
     */
    public static void sendPvTestEvent(String eventName, String channel, String info) {
        String url = String.format(
                "http://stats-test.example/images/pvevents.gif?t=%s&event=%s&osType=%s&ip_ck=%s&url=%s"
                , System.currentTimeMillis(), eventName, "android",
                DeviceInfo.getInstance().channel, channel);
        url += "&productID=" + info;
        try {
            NetConnect.getAndReport(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns an H5 event JSON into a report. The open time comes from the intent unless the JSON's
     * own general block has open_time. The general block is then replaced with a fresh one from
     * buildGeneralInfo.
     */
    public static void reportH5Event(Intent intent, JSONObject zolEventJson) {
        if (zolEventJson == null || intent == null)
            return;
        try {
            String openTime = intent.getStringExtra("openTime");
            String viewScreen = intent.getStringExtra("viewScreen");
            if (zolEventJson.has("general")) {
                JSONObject general = zolEventJson.optJSONObject("general");
                if (null != general && general.has("open_time")) {
                    openTime = general.optString("open_time");
                }
            }
            JSONObject generalInfo = buildGeneralInfo("" + openTime, "" + System.currentTimeMillis(),
                    "" + viewScreen);

            // Replacing general here discards any other keys the page put in its own general
            // block.
            zolEventJson.put("general", generalInfo);
            StringBuilder sb = new StringBuilder(StatisticsConstants.PV_REPORT_URL);
            String urlParam = "";
            try {
                // A failure in encryption or encoding leaves urlParam empty, and the check below
                // then skips the request.
                urlParam = URLEncoder.encode(DesCipher.encrypt(zolEventJson.toString()));

            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(urlParam)) {
                sb.append(urlParam);
                sendPvRequest(sb.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and sends a report for a ZOLEvent on the calling thread. The source URL becomes event
     * and the referer URL becomes event_type; the event time is sent as open_time and the priority
     * as view_screen.
     */
    public static void reportEvent(ZOLEvent zolEvent, JSONObject extendInfo) {
        logDebug("statisticsInfo-----------");
        JSONObject zolFormEventObj = buildSafeEventJson(zolEvent);
        JSONObject zolToEventObj = buildEventJson(zolEvent);
        JSONObject statisticsJson = new JSONObject();
        try {
            statisticsJson.put("event", zolEvent.getSourceUrl());
            statisticsJson.put("event_type", zolEvent.getRefererUrl());
            statisticsJson.put("from", zolFormEventObj);
            // An empty to block is written as a new empty object; buildEventJson never returns
            // null.
            if (zolToEventObj == null || zolToEventObj.length() == 0) {
                statisticsJson.put("to", new JSONObject());
            } else {
                statisticsJson.put("to", zolToEventObj);
            }
            // extend is added only when the extra data has at least one key.
            if (extendInfo != null && extendInfo.length() > 0) {
                statisticsJson.put("extend", extendInfo);
            }

            JSONObject generalInfo = buildGeneralInfo("" + zolEvent.getEventTime(),
                    "" + System.currentTimeMillis(), "" + zolEvent.getPriority());

            statisticsJson.put("general", generalInfo);
            StringBuilder sb = new StringBuilder(StatisticsConstants.PV_REPORT_URL);
            String urlParam = "";
            try {
                urlParam = URLEncoder.encode(DesCipher.encrypt(statisticsJson.toString()));
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(urlParam)) {
                sb.append(urlParam);
                sendPvRequest(sb.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and sends the from/to report on the calling thread. event and event_type come from
     * the from event's product id and product name.
     */
    public static void reportFromToEvent(ZOLFromEvent fromEvent, ZOLToEvent toEvent, JSONObject extendInfo) {
        JSONObject zolFormEventObj = buildFromEventJson(fromEvent);
        // Passing the from event as well lets buildToJson fill the to block from it when toEvent
        // is null.
        JSONObject zolToEventObj = buildToJson(toEvent, fromEvent);
        JSONObject statisticsJson = new JSONObject();
        try {

            statisticsJson.put("event", fromEvent.getFromProductId());
            statisticsJson.put("event_type", fromEvent.getFromProductName());
            statisticsJson.put("from", zolFormEventObj);
            statisticsJson.put("to", zolToEventObj);
            if (extendInfo != null && extendInfo.length() > 0) {
                statisticsJson.put("extend", extendInfo);
            }
            // The from event's priority is reported as view_screen, with 0 replaced by 1. For
            // example, priority 0 gives "1" and priority 3 gives "3".
            int viewScreen = fromEvent.getFromPriority();
            if (viewScreen == 0) {
                viewScreen = 1;// view_screen 0 默认值要改成1
            }
            JSONObject generalInfo = buildGeneralInfo("" + fromEvent.getFromEventTime(),
                    "" + System.currentTimeMillis(), "" + viewScreen);

            statisticsJson.put("general", generalInfo);
            StringBuilder sb = new StringBuilder(StatisticsConstants.PV_REPORT_URL);
            String urlParam = "";
            try {

                // The plain payload is logged before encryption, and only when logging is enabled.
                logDebug(statisticsJson.toString());
                urlParam = URLEncoder.encode(DesCipher.encrypt(statisticsJson.toString()));
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(urlParam)) {
                sb.append(urlParam);
                sendPvRequest(sb.toString());
            }
        } catch (RuntimeException e) {

        } catch (Exception e) {
            // Checked exceptions such as JSONException are printed. Runtime exceptions, including
            // the one a null fromEvent raises at getFromProductId, are caught above and dropped
            // silently, so nothing is sent.
            e.printStackTrace();
        }
    }
}
