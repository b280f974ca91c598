/*
 * Sends tag subscribe, tag-like check, red point and tag requests, and announces successful
 * results on the default EventBus. Each fire-and-forget method formats a SubscribeUrls template
 * with the current user id and the device channel, appends RequestSigner parameters, observes on
 * the Android main thread and adds its subscription to disposables. subscribeTopic and
 * subscribeTag need an instance built with a tag id and type; on the getInstance singleton the tag
 * id is null, so both return at once. checkTagLike instead returns its Flowable for the caller to
 * subscribe to.
 */
package com.obtavel.android.subscribe.api;

import android.content.Context;
import android.text.TextUtils;

import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.mvpframe.rx.DisposableManager;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.renew.news.api.NewsData;
import com.obtavel.android.renew.news.model.NewsClassItem;
import com.obtavel.android.renew.news.ui.v750.view.fragments.model.ReservedModel;
import com.obtavel.android.subscribe.counter.SubscribeCounter;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TopicSubscribeUtil {
    private Context appContext;
    private String tagId;
    private int tagType;
    /**
     * Collects the subscriptions started by subscribeTopic, fetchRedPoint, subscribeTag and
     * clearShowClassCache. checkTagLike does not add to it.
     */
    public DisposableManager disposables = new DisposableManager();

    public static TopicSubscribeUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class creates INSTANCE lazily, thread-safely, when getInstance first loads it,
     * using the no-argument constructor.
     */
    private static class SingletonHolder {
        private static final TopicSubscribeUtil INSTANCE = new TopicSubscribeUtil();
    }

    public TopicSubscribeUtil(Context context) {
        this.appContext = context;
    }

    public TopicSubscribeUtil() {
    }

    public TopicSubscribeUtil(String tagId, int tagType) {
        this.tagId = tagId;
        this.tagType = tagType;
    }

    /**
     * 拼接显示栏目的 id
     */
    private String joinShowClassIds(Context context) {
        // Joins the visible column ids with commas. It returns null when NewsData is unavailable
        // and an empty string when there are no columns; for example, ids 3, 7 and 12 give
        // "3,7,12".
        List<NewsClassItem> showClassItems;
        NewsData newsData = NewsData.getInstance(context);
        if (null == newsData)
            return null;
        showClassItems = newsData.getShowClassList();
        if (null == showClassItems || showClassItems.size() == 0)
            return "";
        String ids = "";
        for (int i = 0; i < showClassItems.size(); i++) {
            if (i == 0) {
                ids = showClassItems.get(i).getId();
            } else {
                ids += "," + showClassItems.get(i).getId();
            }
        }
        return ids;
    }

    /**
     * 关注
     */
    public void subscribeTopic() {
        // With no tag id, no request is sent.
        if (TextUtils.isEmpty(tagId)) return;
        // The ztype=3 template is filled with tagType, the tag id, the user id and the device
        // channel, and the sign parameters are appended after formatting.
        String url = String.format(SubscribeUrls.TAG_LIKE_TYPE3_URL, tagType, tagId, UserInfoStore.getUserId(), DeviceInfo.getInstance().channel) + RequestSigner.getSignParams();
        Flowable<String> observable = NetContent.getStringRx(url);
        // The empty error consumer means network or JSON failures end silently instead of reaching
        // RxJava's global error handler.
        disposables.add(observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject json = new JSONObject(s);
                // Only status "0" counts as success. It posts a SubscribeCounter that
                // SubscribeListPresenter.refreshStatusEvent applies to the clicked row.
                if (json.has("status") && "0".equals(json.getString("status"))) {
                    EventBus.getDefault().post(new SubscribeCounter(SubscribeCounter.defaultValue));
                }
            }

        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    /**
     * 查询红点
     */
    public void fetchRedPoint() {
        // A null user id becomes an empty string, because String.format would otherwise insert the
        // text "null".
        String url = String.format(SubscribeUrls.RED_POINT_URL,
                (UserInfoStore.getUserId() == null) ? "" : UserInfoStore.getUserId(),
                DeviceInfo.getInstance().channel) + RequestSigner.getSignParams();
        Flowable<String> observable = NetContent.getStringRx(url);
        disposables.add(observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject json = new JSONObject(s);
                // On status "0", an empty ReservedModel is posted as the signal to EventBus
                // subscribers.
                if (json.has("status") && "0".equals(json.getString("status"))) {
                    EventBus.getDefault().post(new ReservedModel());
                }
            }

        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    /**
     * 查询是否关注
     */
    public Flowable<Boolean> checkTagLike(int ztag, String tagId) {
        // Nothing is subscribed here. The caller owns the returned Flowable, including its
        // disposal and error handling.
        String url = String.format(SubscribeUrls.TAG_LIKE_TYPE1_URL, ztag, tagId, (UserInfoStore.getUserId() == null) ? "" : UserInfoStore.getUserId(), DeviceInfo.getInstance().channel) + RequestSigner.getSignParams();
        Flowable<JSONObject> observable = NetContent.getJsonObjectRx(url);
        return observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map(new Function<JSONObject, Boolean>() {
            @Override
            public Boolean apply(JSONObject json) throws Exception {
                // The result is true only when the JSON exists and its status is exactly "0". A
                // missing object, a missing status, an empty status or any other value gives
                // false.
                if (json != null && json.has("status")) {
                    String status = json.getString("status");
                    if (TextUtils.isEmpty(status) || !status.equals("0")) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 订阅
     */
    public void subscribeTag() {
        if (TextUtils.isEmpty(tagId)) return;
        // Same flow as subscribeTopic, but it uses the ztype=2 template and posts
        // SubscribeCounter.total on success.
        String url = String.format(SubscribeUrls.TAG_LIKE_TYPE2_URL, tagType, tagId, UserInfoStore.getUserId(), DeviceInfo.getInstance().channel) + RequestSigner.getSignParams();
        Flowable<String> observable = NetContent.getStringRx(url);
        disposables.add(observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject json = new JSONObject(s);
                if (json.has("status") && "0".equals(json.getString("status"))) {
                    EventBus.getDefault().post(new SubscribeCounter(SubscribeCounter.total));
                }
            }

        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    /**
     * 按显示栏目请求标签接口，已登录时清除栏目缓存
     */
    public void clearShowClassCache(final Context context) {
        // An empty or null id list sends no request.
        String isSubIds = joinShowClassIds(context);
        if (TextUtils.isEmpty(isSubIds))
            return;
        String url = String.format(SubscribeUrls.TAG_URL, isSubIds, (UserInfoStore.getUserId() == null) ? "" : UserInfoStore.getUserId(), DeviceInfo.getInstance().channel);
        url = url + RequestSigner.getSignParams();
        Flowable<String> observable = NetContent.getStringRx(url);
        disposables.add(observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                JSONObject json = new JSONObject(s);
                // Any response that has a status field, whatever its value, clears the NewsData
                // shared preferences, but only when a user id is present.
                if (json.has("status")) {
                    json.getString("status");
                    if (!TextUtils.isEmpty(UserInfoStore.getUserId())) {
                        NewsData.getInstance(context);
                        NewsData.clearSharePref(context);
                    }
                }
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }
}
