/*
 * Network helper for event reservations: it checks reserve status for one or several event ids,
 * reads calendar status, reserves, cancels, and fetches whether a reserve button should show. Each
 * request builds a GET URL, mostly with the stored ssid and sign parameters appended, and fetches
 * it through NetContent.getStringRx. It observes on the Android main thread, parses the JSON and
 * posts the outcome on EventBus as a ProductReserveMessage or ProductLiveMessage. Every
 * subscription goes into disposables. context, eventId and productId come from the constructors;
 * the shared getInstance object has none, so checkReserveStatus, reserveEvent and cancelReserve
 * return at once on it.
 */
package com.obtavel.android.checkprice.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obtavel.android.MAppliction;
import com.obtavel.android.checkprice.model.ProductLiveMessage;
import com.obtavel.android.checkprice.model.ProductReserveMessage;
import com.obtavel.android.checkprice.ui.ProductSubscribeDialog;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvpframe.rx.DisposableManager;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.personal.bean.CalenderReviewStatus;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.net.NetContent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class LiveSubscribeUtil {

    private String productId;
    private String eventId;
    /**
     * Used for toasts, the dialog intent and starting the subscription; reserveEvent and
     * cancelReserve return early while it is null.
     */
    private Context context;
    /**
     * Collects every request subscription made by this object, so cancelRequests can act on them
     * together.
     */
    public DisposableManager disposables = new DisposableManager();

    public LiveSubscribeUtil(Context context, String eventId, String productId) {
        this.context = context;
        this.eventId = eventId;
        this.productId = productId;
    }

    public LiveSubscribeUtil() {
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialisation makes that creation happen once, even across threads.
     */
    private static class InstanceHolder {
        private static final LiveSubscribeUtil INSTANCE = new LiveSubscribeUtil();
    }

    public static LiveSubscribeUtil getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public LiveSubscribeUtil(Context context) {
        this.context = context;
    }

    /**
     * commit writes synchronously and blocks until the value is stored; isShowNotReserveButton
     * reads the same file and key.
     */
    public static void saveShowNotReserveButton(boolean show) {
        SharedPreferences sp = MAppliction.getInstance()
                .getSharedPreferences("Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("show_not_reserve_button", show);
        editor.commit();
    }

    public static boolean isShowNotReserveButton() {
        SharedPreferences sp = MAppliction.getInstance()
                .getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // Returns false when nothing has been saved yet.
        return sp.getBoolean("show_not_reserve_button", false);
    }

    public void checkReserveStatus() {
        // Without an event id there is nothing to check.
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        String url = String.format("https://service.example/Events/Reserve_CheckStatus/V1?ci=and730&eventId=%s&"
                + "ssid=%s", eventId, UserInfoStore.getSsid());
        url = url + RequestSigner.getSignParams();
        io.reactivex.Flowable<String> rxObservable = NetContent.getStringRx(url);
        // Results are handled on the main thread, so EventBus subscribers see them there; a JSON
        // exception thrown in the success consumer is routed by RxJava to the error consumer
        // below.
        disposables.add(rxObservable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        JSONObject json = new JSONObject(s);
                        if (json.has("data")) {
                            JSONObject data = json.optJSONObject("data");
                            if (data != null) {
                                String pushStatus = null;
                                if (data.has("pushStatus")) {
                                    pushStatus = data.optString("pushStatus");
                                }

                                String msgStatus = null;
                                if (data.has("msgStatus")) {
                                    msgStatus = data.optString("msgStatus");
                                }
                                // Posts pushStatus as found, or null when the key is missing;
                                // nothing is posted when data is absent or is not an object.
                                EventBus.getDefault().post(new ProductReserveMessage("", pushStatus, false));
                            }
                        }
                    }
                },
                new io.reactivex.functions.Consumer<Throwable>() {
                    // Network and parse failures end here and post nothing.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    public void checkMultiReserveStatus(List<String> idList, String ids) {
        // idList may be empty but must not be null, since the loop below reads from it and removes
        // from it.
        if (TextUtils.isEmpty(ids) || idList == null) {
            return;
        }
        // ids is passed unchanged as the eventIdList value.
        String url = String.format("https://service.example/Events/Reserve_MultiCheckStatus/V1?ci=and730&eventIdList=%s&"
                + "ssid=%s", ids, UserInfoStore.getSsid());
        url = url + RequestSigner.getSignParams();
        io.reactivex.Flowable<String> rxObservable = NetContent.getStringRx(url);
        disposables.add(rxObservable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        JSONObject json = new JSONObject(s);
                        if (json.has("data")) {
                            // getJSONArray throws when data is not an array, which ends in the
                            // error consumer.
                            JSONArray data = json.getJSONArray("data");
                            if (data != null && data.length() > 0) {
                                List<CalenderReviewStatus> list = new ArrayList<>();
                                for (int i = 0; i < data.length(); i++) {
                                    CalenderReviewStatus model = new CalenderReviewStatus();
                                    JSONObject newsJson = data.getJSONObject(i);
                                    String eventId = null;
                                    String status = null;
                                    // An entry without event_id still adds a model, with neither
                                    // id nor status set; an entry with event_id must also carry
                                    // status, or getString throws.
                                    if (newsJson.has("event_id")) {
                                        eventId = newsJson.getString("event_id");
                                        status = newsJson.getString("status");
                                        model.setEvent_id(eventId);
                                        // An id found in idList forces status "2" and is removed
                                        // once matched, so only the first matching entry is
                                        // overridden, and the caller's list is changed. Example:
                                        // idList [a, b] with entries a:"0", c:"1", a:"1" gives
                                        // a:"2", c:"1", a:"1" and leaves idList as [b].
                                        for (int j = 0; j < idList.size(); j++) {
                                            if (eventId.equals(idList.get(j))) {
                                                status = "2";
                                                idList.remove(j);
                                                break;
                                            }
                                        }
                                        model.setStatus(status);
                                    }
                                    list.add(model);
                                }
                                // One message carries the whole list, in the order of the
                                // response.
                                EventBus.getDefault().post(new ProductReserveMessage(list));
                            }
                        }
                    }
                },
                new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    /**
     * This request carries no ssid and no sign parameters.
     */
    public void loadCalendarStatus(String eventIds) {
        if (TextUtils.isEmpty(eventIds)) {
            return;
        }
        String url = String.format("https://service.example/Article/NewCalendar/selectStatus/V1?ci=and730&eventId=%s", eventIds);
        io.reactivex.Flowable<String> rxObservable = NetContent.getStringRx(url);
        disposables.add(rxObservable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        JSONObject json = new JSONObject(s);
                        if (json.has("data")) {
                            JSONArray data = json.getJSONArray("data");
                            if (data != null && data.length() > 0) {
                                String status = null;
                                List<String> idList = new ArrayList<>();
                                List<CalenderReviewStatus> list = new ArrayList<>();
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject newsJson = data.getJSONObject(i);
                                    CalenderReviewStatus model = new CalenderReviewStatus();
                                    // getString throws when an entry lacks event_id, which aborts
                                    // the whole response.
                                    model.setEvent_id(newsJson.getString("event_id"));
                                    // Status "1" maps to "2" and the id is collected; any other or
                                    // missing status maps to "0". Example: x:"1", y:"0" gives
                                    // x:"2", y:"0" and idList [x].
                                    if (newsJson.has("status") && "1"
                                            .equals(newsJson.getString("status"))) {
                                        if (newsJson.has("event_id")) {
                                            idList.add(newsJson.getString("event_id"));
                                        }
                                        status = "2";
                                    } else {
                                        status = "0";
                                    }
                                    model.setStatus(status);
                                    list.add(model);
                                }
                                // With an ssid, the multi check takes over and its message stands
                                // in for this list, which is then dropped; without one, the
                                // calendar result is posted as it is.
                                if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
                                    checkMultiReserveStatus(idList, eventIds);
                                } else {
                                    EventBus.getDefault().post(new ProductReserveMessage(list));
                                }
                            }
                        }
                    }
                },
                new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    public void cancelRequests() {
        disposables.clear();
    }

    public void reserveEvent() {
        // Needs both a context, for the toast and the subscription start, and an event id.
        if (context == null || TextUtils.isEmpty(eventId)) {
            return;
        }
        String url = String.format("https://service.example/Events/Reserve/V1?ci=and730&eventId=%s&ssid=%s",
                eventId, UserInfoStore.getSsid());
        url = url + RequestSigner.getSignParams();
        io.reactivex.Flowable<String> rxObservable = NetContent.getStringRx(url);
        disposables.add(rxObservable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        JSONObject json = new JSONObject(s);
                        if (json.has("data")) {
                            JSONObject data = json.optJSONObject("data");
                            if (data != null) {
                                String pushStatus = null;
                                String msgStatus = null;
                                if (data.has("pushStatus")) {
                                    pushStatus = data.optString("pushStatus");
                                }
                                if (data.has("msgStatus")) {
                                    msgStatus = data.optString("msgStatus");
                                }
                                // The status values go to updateReserveState before listeners hear
                                // ProductLiveMessage("1").
                                updateReserveState(pushStatus, msgStatus);
                                EventBus.getDefault().post(new ProductLiveMessage("1"));
                            }
                        }
                    }
                },
                new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Also reached when the response cannot be parsed, because exceptions from
                        // the success consumer are routed here.
                        ToastUtils.showLongToastText(context, "预约失败");
                    }
                }));
    }

    public void cancelReserve() {
        if (context == null || TextUtils.isEmpty(eventId)) {
            return;
        }
        String url = String.format("https://service.example/Events/Reserve_Cancel/V1?ci=and730&eventId=%s&ssid=%s",
                eventId, UserInfoStore.getSsid());
        url = url + RequestSigner.getSignParams();
        io.reactivex.Flowable<String> rxObservable = NetContent.getStringRx(url);
        disposables.add(rxObservable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        JSONObject json = new JSONObject(s);
                        // Success is judged by the top-level status "1", not by a data object as
                        // in reserveEvent; a response without status shows nothing.
                        if (json.has("status")) {
                            String status = json.optString("status");
                            String msg = json.optString("msg");
                            if (!TextUtils.isEmpty(status) && status.equals("1")) {
                                // Shows msg in the dialog, then tells listeners with
                                // ProductLiveMessage("0").
                                showSubscribeDialog(msg);
                                EventBus.getDefault().post(new ProductLiveMessage("0"));
                            } else {
                                // Any other status shows the server's msg as a toast.
                                ToastUtils.showLongToastText(context, msg);
                            }

                        }
                    }
                },
                new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showLongToastText(context, "取消预约失败");
                    }
                }));
    }

    /**
     * Starts the dialog activity from context as given, with the title passed under
     * dialog_title_tip; no intent flags are added.
     */
    public void showSubscribeDialog(String title) {
        Intent intent = new Intent(context, ProductSubscribeDialog.class);
        intent.putExtra("dialog_title_tip", title);
        context.startActivity(intent);
    }

    public void updateReserveState(String pushStatus, String msgStatus) {
        // productId is passed as the live title, alongside the event id and the two statuses from
        // the reserve response.
        LiveSubscriptionIntentBuilder.getInstance().setEventId(eventId).setMessageStatus(msgStatus)
                .setPushStatus(pushStatus).setLiveTitle(productId)
                .startEventSubscription(context);
    }

    public void loadShowReserveButton() {
        String url = "https://service.example/Events/Reserve_Show/V1?ci=and730";
        url = url + RequestSigner.getSignParams();
        io.reactivex.Flowable<String> rxObservable = NetContent.getStringRx(url);
        disposables.add(rxObservable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        JSONObject json = new JSONObject(s);
                        // A missing isShow leaves the stored flag as it was; only "1" stores true,
                        // and request failures are ignored.
                        if (json.has("isShow")) {
                            saveShowNotReserveButton("1".equals(json.getString("isShow")));
                        }
                    }
                },
                new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }
}
