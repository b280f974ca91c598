/*
 * Presenter for an article detail page that sits between a web view page and a model of RxJava
 * requests. It builds the detail URL, loads and Base64-decodes the article body, checks and
 * toggles the collected state, and loads author text, live-room info and share data. It also
 * parses JSON payloads that the page sends with a custom-scheme prefix, acts on them, and usually
 * echoes them back through invokeCallback. Every request is added to the inherited disposables and
 * observed on the Android main thread. Callbacks re-check view because it can be detached while a
 * request is still running.
 */
package com.obtavel.android.renew.news.ui.detail.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.checkprice.ui.ToggleState;
import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.model.pictour.PicList;
import com.obtavel.android.network.sign.RequestSigner;
import com.obtavel.android.follow.api.NewsParser;
import com.obtavel.android.news.reply.presenter.contract.PresenterContract;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.LiveRoomInfo;
import com.obtavel.android.renew.news.model.RelativeProduct;
import com.obtavel.android.renew.news.model.SubscribeItem;
import com.obtavel.android.renew.news.ui.AddSubscribeSucessDialog;
import com.obtavel.android.renew.news.ui.SynSubscribeDialog;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.ui.pictour.relativeproduct.RelativeProductListPopuleActivity;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.RequestParamUtil;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.SubscribePrefs;
import com.obtavel.android.util.TaskRewardTask;
import com.obtavel.android.util.nettools.BaseWebViewActivity;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章详情页
 */
public class NewsDetailPresenter extends NewsContract.NewsPresenter {

    /**
     * Passes this presenter's model and view to the given contract so it can submit through them.
     * A null contract is ignored.
     */
    @Override
    public void attach(PresenterContract presenterContract) {
        if (presenterContract != null) {
            presenterContract.submit(model, view);
        }
    }

    // 获取详情页链接
    @Override
    public String getUrl() {
        // With no view there is no article id or author, so null is returned and callers must
        // handle it.
        if (null == view) {
            return null;
        }
        // Built only from the view's article id and author name. buildShareText returns exactly
        // the same value.
        return NewsAccessor.getNewsDetailUrl(view.getArticleId(), view.getAuthorName2());
    }

    /**
     * Fetches url through model.fetchComments and maps the JSON body to decoded article text off
     * the main thread. It then shows the text, or reports failure with the same url it was given.
     */
    @Override
    public void loadContent(final String url) {
        if (model == null || null == view) {
            return;
        }
        disposables.add(model.fetchComments(url)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // Null means no usable content. In RxJava 2 a null returned from map is
                        // signalled as a NullPointerException, so these cases reach the error
                        // consumer below, which also calls showLoadFailed.
                        String content = null;
                        if (StringUtils.isNotEmpty(s)) {
                            try {
                                JSONObject object = new JSONObject(s);
                                if (object.has("content")) {
                                    String temp = object.optString("content");
                                    // The content field is Base64 with DEFAULT flags and is
                                    // decoded with the platform default charset, so
                                    // {"content":"aGk="} yields "hi". An empty field falls through
                                    // to null.
                                    return StringUtils.isNotEmpty(temp) ? new String(Base64.decode(temp.getBytes(), Base64.DEFAULT)) : content;
                                }
                            } catch (JSONException ignored) {
                            }
                        }
                        // Reached on an empty body, a body without a content key, or malformed
                        // JSON, whose exception is swallowed.
                        return content;
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String data) throws Exception {
                                // The view may have detached while the request ran, so it is
                                // checked again on the main thread.
                                if (null != view) {
                                    if (!TextUtils.isEmpty(data)) {
                                        view.showContent(data);
                                    } else {
                                        // An empty decoded string is treated the same as a request
                                        // error.
                                        view.showLoadFailed(url);
                                    }
                                }
                            }
                        }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (null != view) {
                                    // Network or mapping errors, including a null from map, end
                                    // here with the original url.
                                    view.showLoadFailed(url);
                                }
                            }
                        }));
    }

    /**
     * Starts the share reward task only when a session id exists and zhName is non-empty. Any
     * exception is swallowed, so this method never throws to its caller.
     */
    @Override
    public void shareNews(Context context, String zhName) {
        try {
            if (!TextUtils.isEmpty(UserInfoStore.getSsid())) {
                if (!TextUtils.isEmpty(zhName)) {
                    new TaskRewardTask(context, UserInfoStore.getSsid(), "shareArticle").execute();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only queries whether the article is already collected and reports it. It changes nothing on
     * the server. A first argument of true to showFavoriteState is used for the not-collected
     * case, and a missing session id goes straight to that state.
     */
    @Override
    public void addToFavorites() {
        if ((null == view) || (model == null)) {
            return;
        }

        if (UserInfoStore.getSsid() == null) {
            view.showFavoriteState(true, false);
        } else {
            // The query ends up as ssid, type=article, articleid and then the version parameters,
            // in that order. The format call fills only the first two, so the article id and
            // version parameters must be appended after it.
            String url = "https://direct.wap.example/bbs/my/checkCollectionStatus.php?ssid=%s&type=%s";
            String articleParam = "&articleid=" + view.getArticleId();
            url = String.format(url, UserInfoStore.getSsid(), "article");
            url = url + articleParam;
            url += RequestParamUtil.getVersionParams();
            disposables.add(model.fetchContent(url)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String content) throws Exception {
                                    // Any response text containing "ok" counts as collected, which
                                    // passes false as the first argument. Null or other text shows
                                    // the not-collected state. The second argument is false here,
                                    // while setCollected passes true after a user action.
                                    if (view != null)
                                        view.showFavoriteState(!(content != null && content.contains("ok")), false);
                                }
                            }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Request failures fall back to the not-collected state.
                                    if (view != null)
                                        view.showFavoriteState(true, false);
                                }
                            }));
        }
    }

    /**
     * viaMedia is not used. The result is the same detail URL as getUrl, or null without a view.
     */
    @Override
    public String buildShareText(boolean viaMedia) {
        if (null == view) {
            return null;
        }
        return NewsAccessor.getNewsDetailUrl(view.getArticleId(), view.getAuthorName2());
    }

    /**
     * Fetches ads content, reads data.txt and passes it to showAuthor only when it is non-empty.
     * Parse errors and request errors are both swallowed, so the view stays as it was on any
     * failure.
     */
    @Override
    public void refreshComments() {
        if ((null == view) || (model == null)) {
            return;
        }

        disposables.add(model.fetchAdsContent()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String content) throws Exception {
                                if (StringUtils.isNotEmpty(content)) {
                                    try {
                                        JSONObject object = new JSONObject(content);
                                        // Starts empty so that a missing data object or txt key
                                        // skips the view call.
                                        String txt = "";
                                        if (object.has("data")) {
                                            JSONObject dataObj = object.optJSONObject("data");
                                            if (dataObj != null && dataObj.has("txt")) {
                                                txt = dataObj.optString("txt");
                                            }
                                        }
                                        if (StringUtils.isNotEmpty(txt)) {
                                            if (view != null) {
                                                view.showAuthor(txt);
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                        , new Consumer<Throwable>() {
                            // Errors are deliberately ignored here; nothing is shown.
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }));
    }

    /**
     * 加载分享信息
     *
     * @param appCompatActivity 当前界面
     */
    @Override
    public void checkLogin(AppCompatActivity appCompatActivity) {
        // Needs the view for the article id and author. The activity is handed only to the
        // callback, which delivers the loaded share bundle to showShare if the view is still
        // attached.
        if ((null == view)) {
            return;
        }

        ShareRequestHelper.requestTypedShare(view.getArticleId(), view.getAuthorName2(), new ShareRequestHelper.ShareCallback<Activity>(appCompatActivity) {
            @Override
            protected void onShareLoaded(ShareConstructor bundle) {
                if (view != null) {
                    view.showShare(bundle);
                }
            }
        });
    }

    /**
     * 加载数据
     *
     * @param subscribeUrl 地址
     */
    @Override
    public void loadWebPage(BaseWebViewActivity activity, String subscribeUrl) {
        // Fetches subscribeUrl through fetchCommentList and parses the body into LiveRoomInfo with
        // NewsParser. The activity parameter is not used. Empty bodies, parse errors and request
        // errors all leave the view unchanged.
        if ((null == view) || (model == null)) {
            return;
        }

        disposables.add(model.fetchCommentList(subscribeUrl)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String content) throws Exception {
                                if (StringUtils.isNotEmpty(content)) {
                                    try {
                                        LiveRoomInfo liveRoomInfo = NewsParser.parseLiveInfo(content);
                                        if (view != null) {
                                            view.showNewsInfo(liveRoomInfo);
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        }));
    }

    /**
     * 设置导航栏的媒体信息
     *
     * @param shareJson 媒体数据
     * @param activity  当前界面
     */
    @Override
    public void openShare(String shareJson, BaseWebViewActivity activity) {
        // The page sends the payload with a fixed scheme prefix that is stripped before the rest
        // is parsed as JSON. On malformed JSON only a stack trace is printed, and neither the page
        // callback nor the view is called.
        if (!TextUtils.isEmpty(shareJson)) {
            shareJson = shareJson.replace("zolxb://media/setNavigationBarData?json=", "");
            String videoVerifyStatus = null;
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(shareJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonObject != null) {
                String title = "";
                String logUrl = "";
                String subTitle = "";
                int isFullScreen = 0;
                String mediaTag = "";
                String mediaAuthId = null;
                // Used unscaled when the payload has no top offset, whereas offsets that are
                // supplied are multiplied by density.
                int defaultTop = 300;

                DensityUtils.getInstance();
                float densityDpi = DensityUtils.getDensity();
                int mediaTopToWebViewTop = defaultTop;
                int mediaBottomToWebViewTop = 0;
                if (jsonObject.has("mediaName")) {
                    title = jsonObject.optString("mediaName");
                }
                if (jsonObject.has("mediaLogo")) {
                    logUrl = jsonObject.optString("mediaLogo");
                }
                if (jsonObject.has("mediaContent")) {
                    subTitle = jsonObject.optString("mediaContent");
                }
                if (jsonObject.has("isFullScreen")) {
                    isFullScreen = jsonObject.optInt("isFullScreen");
                }
                if (jsonObject.has("mediaTag")) {
                    mediaTag = jsonObject.optString("mediaTag");
                }
                if (jsonObject.has("navigateUrl")) {
                    mediaAuthId = jsonObject.optString("navigateUrl");
                }
                // 位置按屏幕密度换算
                if (jsonObject.has("mediaLogoTopToWebViewTop")) {
                    // Offsets arrive in density-independent units and become pixels by truncation.
                    // For example, 50 at density 2.0 gives 100, and 33 at 1.5 gives 49.5, which
                    // truncates to 49.
                    mediaTopToWebViewTop = (int) (jsonObject.optInt("mediaLogoTopToWebViewTop") * densityDpi);
                }
                if (jsonObject.has("mediaLogoBottomToWebViewTop")) {
                    mediaBottomToWebViewTop = (int) (jsonObject.optInt("mediaLogoBottomToWebViewTop") * densityDpi);
                }
                // canShow becomes true only for status "1". Status "0", any other value, or a
                // missing key leave it false, and videoVerifyStatus stays null when the key is
                // absent.
                boolean canShow = false;
                if (jsonObject.has("status")) {
                    videoVerifyStatus = jsonObject.optString("status");
                    if (StringUtils.isNotEmpty(videoVerifyStatus)) {
                        if (videoVerifyStatus.equals("1")) {
                            canShow = true;
                        } else if (videoVerifyStatus.equals("0")) {
                            canShow = false;
                        }
                    }
                }
                // Echoes the payload to the page before the view update. This runs even when the
                // view is already detached.
                activity.invokeCallback(jsonObject);
                if (view != null) {
                    view.showNewsDetail(title, subTitle, logUrl, videoVerifyStatus, canShow, mediaTopToWebViewTop, mediaBottomToWebViewTop, isFullScreen, mediaTag, mediaAuthId);
                }
            }
        }
    }

    /**
     * 打开视频播放
     *
     * @param adsUrl 视频播放地址
     * @param pActivity  当前界面
     */
    @Override
    public void loadAds(BaseWebViewActivity pActivity, String adsUrl) {
        // Strips the video-play scheme prefix, URL-decodes the rest as UTF-8 and parses it as
        // JSON. It passes videoId (empty if absent) and videoUrl to showReplyHint only when
        // videoUrl is present.
        if (TextUtils.isEmpty(adsUrl)) {
            return;
        }
        adsUrl = adsUrl.replace("zolxb://video/play?json=", "");
        if (StringUtils.isNotEmpty(adsUrl)) {
            String newVideoId = "";
            String newAdsUrl = "";
            try {
                // The payload is percent-encoded, so it must be decoded before parsing; for
                // example "%7B%7D" becomes "{}".
                newAdsUrl = URLDecoder.decode(adsUrl, "UTF-8");
                JSONObject jsonObject = new JSONObject(newAdsUrl);
                if (jsonObject.has("videoId")) {
                    newVideoId = jsonObject.optString("videoId");
                }
                if (jsonObject.has("videoUrl")) {
                    newAdsUrl = jsonObject.optString("videoUrl");
                    view.showReplyHint(newVideoId, newAdsUrl);
                }
                // Reached only if decoding and parsing succeeded, because any exception skips
                // straight past it.
                pActivity.invokeCallback(jsonObject);
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Handles a subscribe-status payload from the page. Logged-out users have the change stored
     * locally and may see a dialog. For every user, a SubscribeItem is then posted on EventBus,
     * the payload is echoed back and the view is updated.
     */
    @Override
    public void openUrl(Context context, String openSubUrl) {
        if ((null == context) || TextUtils.isEmpty(openSubUrl)) {
            return;
        }
        openSubUrl = openSubUrl.replace("zolxb://media/setSubscribeStatus?json=", "");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(openSubUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null) {
            return;
        }
        // Defaults mean a payload without status is treated as "0", which removes a local
        // subscription for logged-out users. A missing mediaType is treated as "1".
        String status = "0";
        String authorName = "";
        String mediaType = "1";
        if (jsonObject.has("status")) {
            status = jsonObject.optString("status");
        }
        if (jsonObject.has("mediaId")) {
            authorName = jsonObject.optString("mediaId");
        }
        if (jsonObject.has("mediaType")) {
            mediaType = jsonObject.optString("mediaType");
        }
        if (TextUtils.isEmpty(UserInfoStore.getSsid())) {
            // Statuses "1" and "2" both count as subscribing. Only logged-out users go through
            // this local store, since a session id skips the whole block.
            if (status.equals("1") || status.equals("2")) {
                SubscribePrefs.addSubscribe(authorName, mediaType);
                // The sync dialog is checked first and disabled once shown, so later subscriptions
                // only reach the success-dialog check. Showing that dialog is recorded through
                // markSubscribeDialogShownToday.
                if (SubscribePrefs.shouldShowSyncSubscribeDialog()) {
                    context.startActivity(new Intent(context, SynSubscribeDialog.class));
                    SubscribePrefs.disableSyncSubscribeDialog();
                } else if (SubscribePrefs.shouldShowSubscribeSuccessDialog()) {
                    context.startActivity(new Intent(context, AddSubscribeSucessDialog.class));
                    SubscribePrefs.markSubscribeDialogShownToday();
                }
            } else if (status.equals("0")) {
                SubscribePrefs.removeSubscribe(authorName, mediaType);
            }
        }
        // The mediaId is stored in the author-name field and mediaType in the link-url field, so
        // EventBus subscribers must read them from there.
        SubscribeItem subscribeItem = new SubscribeItem();
        subscribeItem.setAuthorName(authorName);
        subscribeItem.setLinkUrl(mediaType);
        boolean isSubscribe = false;
        // isSubscribe follows the same "1"/"2" rule. A status other than "0", "1" or "2" leaves
        // setSubscribed uncalled.
        if (status.equals("1") || status.equals("2")) {
            subscribeItem.setSubscribed(true);
            isSubscribe = true;
        } else if (status.equals("0")) {
            subscribeItem.setSubscribed(false);
        }
        // Posted on the default EventBus, so every subscriber registered for SubscribeItem
        // receives it.
        org.greenrobot.eventbus.EventBus.getDefault().post(subscribeItem);
        ((BaseWebViewActivity) context).invokeCallback(jsonObject);
        // The view receives the raw status string together with the derived boolean.
        if (view != null) {
            view.showCommentCount(status, isSubscribe);
        }
    }

    /**
     * Requires a session id. It sends a reservation request with eventId, the session id, the SMS
     * switch turned on and the mobile number, followed by the signing parameters.
     */
    @Override
    public void submitComment(String eventId, final String mobile) {
        if ((null == view) || (model == null) || TextUtils.isEmpty(UserInfoStore.getSsid())) {
            return;
        }
        final String pushUrl1 = "https://apicloud.example/Events/Reserve/V1?ci=and730&eventId=" + eventId
                + "&ssid=" + UserInfoStore.getSsid() + "&smsSwitch=1&mobile=" + mobile;
        disposables.add(model.fetchReplies(pushUrl1 + RequestSigner.getSignParams())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String data) throws Exception {
                        // If this parsing throws, RxJava 2 routes the exception to the error
                        // consumer below, so malformed JSON also ends in ToggleState(false).
                        JSONObject obj = new JSONObject(data);
                        // A response without a data object updates nothing.
                        if (obj.has("data")) {
                            JSONObject dataObj = obj.optJSONObject("data");
                            applyPushState(dataObj, false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are reported only as a ToggleState(false) event on EventBus,
                        // not through the view.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ToggleState(false));
                    }
                }));
    }

    /**
     * 设置推送状态
     *
     * @param dataObj 数据
     */
    private void applyPushState(JSONObject dataObj, boolean isCurr) {
        // Reads each field with an empty-string default and passes the values to showReplyTarget.
        // Note that the argument order is pushStatus, msgStatus, pushMsg, msgNumber, which differs
        // from the order they are read. A null dataObj does nothing.
        if (dataObj != null) {
            String pushStatus = "";
            String pushMsg = "";
            String msgStatus = "";
            String msgMsg = "";
            String msgNumber = "";
            if (dataObj.has("pushStatus")) {
                pushStatus = dataObj.optString("pushStatus");
            }
            if (dataObj.has("pushMsg")) {
                pushMsg = dataObj.optString("pushMsg");
            }
            if (dataObj.has("msgStatus")) {
                msgStatus = dataObj.optString("msgStatus");
            }

            if (dataObj.has("msgMsg")) {
                msgMsg = dataObj.optString("msgMsg");
            }

            if (dataObj.has("msgNumber")) {
                msgNumber = dataObj.optString("msgNumber");
            }
            if (view != null) {
                view.showReplyTarget(pushStatus, msgStatus, pushMsg, msgNumber, isCurr);
            }
        }
    }

    /**
     * Collects the article when on is true and cancels the collection when it is false. The
     * request body is built for the single current article id, with flag 1 or 0.
     */
    @Override
    public void setCollected(final boolean on) {
        if ((null == view) || (model == null)) {
            return;
        }

        List<String> linkedList = new ArrayList();
        linkedList.add(view.getArticleId());
        final JSONObject collectionJSON = BbsDataHelper.buildArticleStoreJson(linkedList, on ? 1 : 0);
        // Without a request body there is nothing to send, so no request is made and the view is
        // left untouched.
        if (collectionJSON == null) {
            return;
        }

        disposables.add(model.postCollection(collectionJSON)
                .map(new Function<JSONObject, Boolean>() {
                    @Override
                    public Boolean apply(JSONObject result) throws Exception {
                        // Only an info value equal to "ok" counts as success. A null result, a
                        // missing key or any other text maps to false.
                        if (result != null && result.has("info")) {
                            String info = result.optString("info");
                            if (!TextUtils.isEmpty(info) && info.equals("ok")) {
                                return true;
                            } else {
                                return false;
                            }
                        }
                        return false;
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean fov) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // There are four outcomes. A cancel or collect that succeeds shows its
                        // success message and calls showFavoriteState(!on, true), so collecting
                        // passes false (collected) and cancelling passes true. A failure shows
                        // only its failure message and keeps the current state.
                        if (!on) {
                            if (fov) {
                                view.setContent(MAppliction.getInstance().getResources().getString(R.string.collect_cancel_success));
                                view.showFavoriteState(!on, true);
                            } else {
                                view.setContent(MAppliction.getInstance().getResources().getString(R.string.collect_cancel_fail));
                            }
                        } else {
                            if (fov) {//OK
                                view.setContent(MAppliction.getInstance().getResources().getString(
                                        R.string.fov_ok));
                                view.showFavoriteState(!on, true);
                            } else {//FAIL
                                view.setContent(MAppliction.getInstance().getResources().getString(
                                        R.string.fov_feild));
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (view == null) {
                            return;
                        }
                        // A request error shows the failure message for whichever action was
                        // attempted.
                        if (!on) {
                            view.setContent(MAppliction.getInstance().getResources().getString(R.string.collect_cancel_fail));
                        } else {
                            view.setContent(MAppliction.getInstance().getResources().getString(
                                    R.string.fov_feild));
                        }
                    }
                }));
    }
    /**
     * A second way to query the collected state. It formats COLLECT_CHECK_URL with the user id,
     * session id and article id, in that order.
     */
    public void refreshCollectState() {
        if (UserInfoStore.getSsid() == null) {
            view.showFavoriteState(true, false);
        } else {
            String isCollectUrl = String.format(BbsDataHelper.COLLECT_CHECK_URL, UserInfoStore.getUserId(), UserInfoStore.getSsid(), view.getArticleId());
            disposables.add(model.fetchContent(isCollectUrl)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    if ((null == view)) {
                                        return;
                                    }
                                    // Exceptions thrown while reading the response, such as from
                                    // malformed JSON, are routed by RxJava to the error consumer,
                                    // which shows the not-collected state.
                                    JSONObject jsonObject = new JSONObject(s);
                                    if (jsonObject.has("errcode")) {
                                        // Only errcode 0 updates the view. A missing or non-zero
                                        // errcode leaves it unchanged.
                                        if (jsonObject.optInt("errcode") == 0) {
                                            JSONObject js = jsonObject.optJSONObject("data");
                                            int isCollect = js.optInt("isCollect");
                                            // isCollect 0 means not collected, which becomes true
                                            // as the first argument. For example, isCollect 1
                                            // gives false.
                                            view.showFavoriteState(isCollect == 0, false);
                                        }
                                    }
                                }
                            }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    if (view != null) {
                                        view.showFavoriteState(true, false);
                                    }
                                }
                            }));
        }
    }

    /**
     * 打开关联商品
     */
    public void openRelativeProducts(BaseWebViewActivity baseWebViewActivity,
                                     String jsonStr, long id) {
        // Strips the product scheme prefix and parses the rest into a RelativeProduct. When that
        // succeeds, it opens the product popup with a one-item list, the given id and the flag
        // true.
        if (!TextUtils.isEmpty(jsonStr) && baseWebViewActivity != null) {
            jsonStr = jsonStr.replace("zolxb://article/getB2bCardByProductKeyword?json=", "");
            RelativeProduct item = PicList.parseRelativeProductItem(jsonStr);
            if (item != null) {
                ArrayList<RelativeProduct> relativeProductList = new ArrayList<RelativeProduct>();
                relativeProductList.add(item);
                RelativeProductListPopuleActivity.start(baseWebViewActivity, relativeProductList, id, true);
            }
            // Parsed again as plain JSON for the page callback. This happens even when no product
            // was parsed, as long as the JSON is valid.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(jsonStr);
                baseWebViewActivity.invokeCallback(jsonObject);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * 打开分享界面，通过参数
     *
     * @param appCompatActivity 当前界面
     */
    public void showShareDialogForContext(AppCompatActivity appCompatActivity) {
        // Differs from checkLogin by requesting news share data with only the article id, through
        // a callback typed on Context.
        if ((null == view)) {
            return;
        }

        ShareRequestHelper.requestNewsShare(view.getArticleId(), new ShareRequestHelper.ShareCallback<Context>(appCompatActivity) {
            @Override
            protected void onShareLoaded(ShareConstructor bundle) {
                if (view != null) {
                    view.showShare(bundle);
                }
            }
        });
    }


}
