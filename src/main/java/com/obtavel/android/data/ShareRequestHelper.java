/*
 * Builds share-API request URLs from ids, the stored session id and the device channel, fetches
 * the JSON response, and turns its "data" object into a ShareConstructor. That object holds up to
 * three models: a normal share, a type-specific advanced share and a mini-program share. Each
 * public request method checks its arguments, formats a URL and passes it to requestShare together
 * with one of the four ShareParser classes. requestShare parses on a new thread, and
 * dispatchShareResult then re-emits the result on the Android main thread, where
 * ShareCallback.onShareLoaded runs. The callback holds its host weakly, and each stage checks the
 * host again, so a collected host receives nothing.
 */
package com.obtavel.android.data;

import android.text.TextUtils;

import com.obtavel.android.checkprice.model.CompareSCGoodTag;
import com.obtavel.android.checkprice.model.ProductMarketDate;
import com.obtavel.android.checkprice.model.ProductPlain;
import com.obtavel.android.lookaround.api.LookAroundUrls;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.share.business.model.CJAdvanceShareModel;
import com.obtavel.android.share.business.model.CashBackAdvanceShareModel;
import com.obtavel.android.share.business.model.CompareSCAdvanceShareModel;
import com.obtavel.android.share.business.model.ProductAdvanceShareModel;
import com.obtavel.android.share.component.core.ShareChecks;
import com.obtavel.android.share.component.core.ShareException;
import com.obtavel.android.share.component.core.model.share.ArticalAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.share.component.core.model.share.WXAappletShareModel;
import com.obtavel.android.ui.update.CommonUtil;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableSubscriber;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static, and the class keeps no state of its own apart from the URL format
 * constants and the public, non-final tryShareUrl.
 */
public class ShareRequestHelper {

    /* ============================= 对外请求分享方法 ============================= */

    // 分享接口基础地址
    private static final String shareUrl = "https://api.example/Article/ClientShare/V1?ci=and781";
    // 按id和类型分享
    public static final String articleShareUrl = shareUrl + "&id=%s&type=%s&ssid=%s&imei=%s";
    // 自定义参数分享
    public static final String shareUrlWithQuery = shareUrl + "&%s&ssid=%s&imei=%s";
    // 书评分享
    private static final String bookShareUrl = shareUrl + "&bbs=%s&boardid=%s&bookid=%s&type=10&ssid=%s&imei=%s";
    // 商品分享
    private static final String productShareUrl = shareUrl + "&bbs=%s&boardid=%s&manuid=%s&productid=%s&subid=%s&type=1010&ssid=%s&imei=%s";

    /**
     * 分享数据回调，弱引用持有宿主，宿主被回收后不再回调
     */
    public abstract static class ShareCallback<T> {
        /**
         * Held weakly so a pending request does not keep the host reachable; a null reference is
         * treated the same as a cleared one.
         */
        private WeakReference<T> referent = null;

        /**
         * The host is used only for its reachability: the reference is private with no accessor
         * here and is never passed to onShareLoaded, so subclasses that need the host must keep it
         * themselves.
         */
        public ShareCallback(T referent) {
            this.referent = new WeakReference<>(referent);
        }

        /**
         * Checked when the network result is subscribed, before parsing, and twice more on the
         * main thread; true means the request is dropped without any callback.
         */
        private boolean isReferenceCleared() {
            return referent == null || referent.get() == null;
        }

        /**
         * Runs on the Android main thread, at most once per request, and only when the response
         * has an object under "data" and the host is still reachable.
         */
        protected abstract void onShareLoaded(ShareConstructor shareConstructor);
    }

    /**
     * 请求商品share
     */
    public static <T> void requestManuProductShare(String bbs, String boardid, String manuId, String productId, String subid, final ShareCallback<T> callback) {
        // Every argument and the callback must pass the not-null check; any ShareException raised
        // inside this try is printed, and the method returns without sending a request or calling
        // back.
        try {
            ShareChecks.checkNotNull(bbs);
            ShareChecks.checkNotNull(boardid);
            ShareChecks.checkNotNull(manuId);
            ShareChecks.checkNotNull(productId);
            ShareChecks.checkNotNull(subid);
            ShareChecks.checkNotNull(callback);
            // A null or empty session id is normalised to "", so the URL carries "ssid=" rather
            // than the text "null" that String.format writes for a null argument.
            String ssid = UserInfoStore.getSsid();
            if (TextUtils.isEmpty(ssid)) ssid = "";
            // The device channel is the value that fills the imei slot of each share format in
            // this class.
            String channel = DeviceInfo.getInstance().channel;
            ShareChecks.checkNotNull(channel);
            // Arguments fill productShareUrl strictly in order: bbs, boardid, manuid, productid,
            // subid, ssid, channel. Every slot is a plain %s, so reordering them here silently
            // swaps query values.
            String requestUrl = String.format(
                    productShareUrl,
                    bbs, boardid, manuId, productId, subid, ssid, channel
            );
            // This kind uses the article parser, so its advanced model is an
            // ArticalAdvanceShareModel, not the ProductAdvanceShareModel that requestTypeShare
            // produces.
            requestShare(requestUrl, new ArticleShareParser(), callback);
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求书评share
     */
    public static <T> void requestBookShare(String bbs, String boardid, String bookId, final ShareCallback<T> callback) {
        // Same flow as requestManuProductShare. bookShareUrl fixes type=10, so only bbs, boardid
        // and bookId vary, besides ssid and channel.
        try {
            ShareChecks.checkNotNull(bookId);
            ShareChecks.checkNotNull(bbs);
            ShareChecks.checkNotNull(boardid);
            ShareChecks.checkNotNull(callback);
            String ssid = UserInfoStore.getSsid();
            if (TextUtils.isEmpty(ssid)) ssid = "";
            String channel = DeviceInfo.getInstance().channel;
            ShareChecks.checkNotNull(channel);
            // Format order must match bookShareUrl (bbs, boardid, bookId, ssid, channel), even
            // though bookId is checked first above.
            String requestUrl = String.format(
                    bookShareUrl,
                    bbs, boardid, bookId, ssid, channel
            );
            requestShare(requestUrl, new ArticleShareParser(), callback);
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求CJ分享(type 30)
     */
    public static <T> void requestIdShare(String id, final ShareCallback<T> callback) {
        try {
            ShareChecks.checkNotNull(id);
            ShareChecks.checkNotNull(callback);
            String ssid = UserInfoStore.getSsid();
            if (TextUtils.isEmpty(ssid)) ssid = "";
            // The type is fixed here. The response is parsed by CJShareParser, which also reads
            // the "detail" and "games" arrays from advanced_share.
            String type = "30";
            String channel = DeviceInfo.getInstance().channel;
            ShareChecks.checkNotNull(channel);
            // With id "123" and an empty ssid, the appended part becomes
            // "&id=123&type=30&ssid=&imei=" followed by the channel.
            String requestUrl = String.format(articleShareUrl, id, type, ssid, channel);
            requestShare(requestUrl, new CJShareParser(), callback);
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求商品分享(type 33)
     */
    public static <T> void requestTypeShare(String id, final ShareCallback<T> callback) {
        try {
            ShareChecks.checkNotNull(id);
            ShareChecks.checkNotNull(callback);
            String ssid = UserInfoStore.getSsid();
            if (TextUtils.isEmpty(ssid)) ssid = "";
            // Type 33 is paired with ProductShareParser, which builds a ProductAdvanceShareModel
            // and copies the mini-program QR code into it.
            String type = "33";
            String channel = DeviceInfo.getInstance().channel;
            ShareChecks.checkNotNull(channel);
            String requestUrl = String.format(articleShareUrl, id, type, ssid, channel);
            requestShare(requestUrl, new ProductShareParser(), callback);
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按id和类型请求分享
     */
    public static <T> void requestTypedShare(String id, String type, final ShareCallback<T> callback) {
        // Unlike the fixed-type variants, the caller chooses the type here, and the article parser
        // is used whatever type is passed.
        try {
            ShareChecks.checkNotNull(id);
            ShareChecks.checkNotNull(type);
            ShareChecks.checkNotNull(callback);
            String ssid = UserInfoStore.getSsid();
            if (TextUtils.isEmpty(ssid)) ssid = "";
            String channel = DeviceInfo.getInstance().channel;
            String requestUrl = String.format(articleShareUrl, id, type, ssid, channel);
            requestShare(requestUrl, new ArticleShareParser(), callback);
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求内容分享
     */
    public static <T> void requestNewsShare(String id, final ShareCallback<T> callback) {
        // Builds on LookAroundUrls.contentShareUrlFormat rather than the share base URL, so no
        // ssid or channel is added. The version params are appended after String.format, so any
        // percent sign they contain is not interpreted.
        try {
            ShareChecks.checkNotNull(id);
            ShareChecks.checkNotNull(callback);
            String requestUrl = String.format(
                    LookAroundUrls.contentShareUrlFormat,
                    id
            ) + CommonParams.getVersionParams();
            requestShare(requestUrl, new ArticleShareParser(), callback);
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求试用分享
     */
    public static <T> void requestTrialShare(String tryId, final ShareCallback<T> callback) {
        // No argument checks are made here. Any exception from building the URL or starting the
        // request is printed, and no callback follows.
        try {
            // Trial responses keep their fields under "shareInfo", which is why TryShareParser is
            // used here instead of the article parser.
            String url = buildTrialShareUrl(tryId);
            requestShare(url, new TryShareParser(), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String buildTrialShareUrl(String tryId) {

        // The ci slot gets "proTry_android_demo_" joined with CommonUtil.getAppVersion(). The
        // tryId slot gets the caller's id unchanged, so a null id becomes "null". The pageTypeTag
        // slot is always "tryShare".
        String pageTypeTag = "proTry_android_demo_" + CommonUtil.getAppVersion();
        String pageTypeTagShare = "tryShare";
        return String.format(tryShareUrl, pageTypeTag, tryId, pageTypeTagShare);
    }

    /**
     * Public and not final, so another class can replace it. buildTrialShareUrl reads it on each
     * call, so any replacement must keep three %s slots in the same order.
     */
    public static String tryShareUrl = "https://api.example/Try/TryShare/V1?ci=%s&tryId=%s&pageTypeTag=%s";

    /**
     * 请求专题分享
     */
    public static <T> void requestSpecialShare(String id, final ShareCallback<T> callback) {
        // The format receives id, the integer 38 and DeviceInfo.getInstance().appVersionCode, in
        // that order. Version params are then appended, as in requestNewsShare.
        try {
            ShareChecks.checkNotNull(id);
            ShareChecks.checkNotNull(callback);
            String requestUrl
                    = String.format(
                    LookAroundUrls.videoShareUrlFormat,
                    id, 38, DeviceInfo.getInstance().appVersionCode)
                    + CommonParams.getVersionParams();
            requestShare(requestUrl, new ArticleShareParser(), callback);
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按自定义参数请求分享
     */
    public static <T> void requestRawShare(String tag, final ShareCallback<T> callback) {
        // tag is inserted verbatim as one query fragment and is not URL-encoded here. For example,
        // "id=5&type=7" yields "...&id=5&type=7&ssid=...&imei=...".
        try {
            ShareChecks.checkNotNull(tag);
            ShareChecks.checkNotNull(callback);
            String ssid = UserInfoStore.getSsid();
            if (TextUtils.isEmpty(ssid)) ssid = "";
            String channel = DeviceInfo.getInstance().channel;
            String requestUrl = String.format(shareUrlWithQuery, tag, ssid, channel);
            requestShare(requestUrl, new ArticleShareParser(), callback);
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /* ============================= 分享对象 ============================= */

    /**
     * 分享数据解析接口
     */
    private interface ShareParser<NormalShare extends IShareBaseModel, AdvancedShare extends IShareBaseModel> {
        /**
         * Receives the "data" object of the response, never the whole response. Each
         * implementation only delegates to one static parse method.
         */
        ShareConstructor<NormalShare, AdvancedShare> parse2(JSONObject obj);
    }

    /* ============================= 解析分享对象 ============================= */

    /**
     * 资讯文章分享Parser
     */
    private static final class ArticleShareParser implements ShareParser<NormalShareModel, ArticalAdvanceShareModel> {
        /**
         * Used by six of the nine request methods. The result holds the normal, article-advanced
         * and mini-program models.
         */
        @Override
        public ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> parse2(JSONObject obj) {
            return parseArticleShareConstructor(obj);
        }
    }

    /**
     * 商品分享Parser
     */
    private static final class ProductShareParser implements ShareParser<NormalShareModel, ProductAdvanceShareModel> {
        /**
         * Delegates to parseProductShare. Only requestTypeShare uses it.
         */
        @Override
        public ShareConstructor<NormalShareModel, ProductAdvanceShareModel> parse2(JSONObject obj) {
            return parseProductShare(obj);
        }
    }

    /**
     * 试用分享Parser
     */
    private static final class TryShareParser implements ShareParser<NormalShareModel, ArticalAdvanceShareModel> {
        /**
         * Delegates to parseTrialShareConstructor, which fills only the normal model, so the
         * declared advanced type is never set.
         */
        @Override
        public ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> parse2(JSONObject obj) {
            return parseTrialShareConstructor(obj);
        }
    }

    /**
     * CJ分享Parser
     */
    private static final class CJShareParser implements ShareParser<NormalShareModel, CJAdvanceShareModel> {
        /**
         * Delegates to parseCJShareConstructor. No mini-program model is produced for this kind.
         */
        @Override
        public ShareConstructor<NormalShareModel, CJAdvanceShareModel> parse2(JSONObject obj) {
            return parseCJShareConstructor(obj);
        }
    }

    /* ============================= 执行请求 ============================= */

    /**
     * 执行请求，传入share解析器/回调
     */
    private static void requestShare(String url, final ShareParser parser, final ShareCallback callback) {
        // The network Flowable is observed on a new thread, so the JSON parsing in onNext stays
        // off the main thread. parser and callback are raw types, so their generic types are not
        // checked against each other.
        NetContent.getJsonObjectRx(url)
                .observeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(new FlowableSubscriber<JSONObject>() {
                    @Override
                    public void onSubscribe(org.reactivestreams.Subscription s) {
                        // If the host was already collected when the result is subscribed, the
                        // subscription is cancelled at once and nothing is requested.
                        if (callback.isReferenceCleared()) {
                            s.cancel();
                        } else {
                            // Only one item is requested, so at most one response is parsed per
                            // call.
                            s.request(1L);
                        }
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        // The host is checked again because the network call can finish after the
                        // host was collected. A null response produces no callback.
                        if (callback != null && !callback.isReferenceCleared() && parser != null && jsonObject != null) {
                            // Only the "data" member reaches the parser. A response with no object
                            // under "data" ends the request without a callback.
                            JSONObject json = jsonObject.optJSONObject("data");
                            if (json != null) {
                                // Runs on the new-thread scheduler. Every parse method reached
                                // here returns a new ShareConstructor, but its models can be null
                                // when sections are absent, so receivers must check each model.
                                ShareConstructor shareConstructor = parser.parse2(json);
                                // Parsing finishes before this hand-off, so only the finished
                                // result crosses to the main thread.
                                dispatchShareResult(shareConstructor, callback);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 分发解析完成的share结果
     */
    private static void dispatchShareResult(final ShareConstructor shareConstructor, final ShareCallback callback) {
        // Wraps the single result in a one-item Flowable only to move delivery onto the Android
        // main thread. BUFFER keeps the item until the subscriber requests it.
        io.reactivex.Flowable.create(new FlowableOnSubscribe<ShareConstructor>() {
            @Override
            public void subscribe(FlowableEmitter<ShareConstructor> emitter) throws Exception {
                // Skips emitting when downstream has already cancelled, which is the case when
                // onSubscribe below found the host cleared.
                if (!emitter.isCancelled()) {
                    emitter.onNext(shareConstructor);
                    emitter.onComplete();
                }
            }
        }, io.reactivex.BackpressureStrategy.BUFFER)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<ShareConstructor>() {
                    @Override
                    public void onSubscribe(org.reactivestreams.Subscription s) {
                        // First main-thread host check: a cleared host cancels here, and
                        // onShareLoaded is never reached.
                        if (callback.isReferenceCleared()) {
                            s.cancel();
                        } else {
                            s.request(1L);
                        }
                    }

                    @Override
                    public void onNext(ShareConstructor share) {
                        // The host can be collected between subscription and this main-thread
                        // delivery, so it is checked a final time right before the callback.
                        if (!callback.isReferenceCleared()) {
                            callback.onShareLoaded(share);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /* ============================= 解析方法 ============================= */

    /**
     * 解析文章分享
     * {
     *      "normal_share":{普通分享参数},
     *      "advanced_share":{高级分享参数},
     *      "xiaoChengXu":{小程序参数}
     * }
     */
    public static ShareConstructor parseArticleShareConstructor(JSONObject json) {
        // Created before the try, so a non-null constructor is returned even when json fails the
        // not-null check; in that case none of the setters run.
        ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> shareConstructor
                = new ShareConstructor<>();
        try {
            ShareChecks.checkNotNull(json);
            // optJSONObject returns null for a missing or non-object key, so an absent section
            // reaches its sub-parser as null. Each sub-parser returns null when its own not-null
            // check throws.
            JSONObject normalShareJson = json.optJSONObject("normal_share");
            JSONObject advancedShareJson = json.optJSONObject("advanced_share");
            JSONObject miniCodeJson = json.optJSONObject("xiaoChengXu");

            // All three models are parsed and stored before the links below, because the links
            // read from the normal and mini-program models.
            NormalShareModel normalShare =
                    parseNormalShareModel(normalShareJson);
            shareConstructor.setNormalModel(normalShare);
            ArticalAdvanceShareModel advancedShare = parseArticleAdvance(advancedShareJson);
            shareConstructor.setAdvanceModel(advancedShare);
            //设置小程序解析
            WXAappletShareModel miniShareModel = parseMiniProgramShare(miniCodeJson);
            shareConstructor.setAppletModel(miniShareModel);

            //关联数据
            if (normalShare != null && advancedShare != null) {
                // The advanced model's explorer URL is the normal share's share URL. It is copied
                // only when both sections parsed, so without normal_share it is never set.
                advancedShare.setExplorerUrl(normalShare.getShareUrl());
            }
            if (miniShareModel != null && advancedShare != null) {
                // The mini-program QR code is stored as the advanced model's link URL.
                advancedShare.setLinkUrl(miniShareModel.getQrCode());
            }

        } catch (ShareException e) {
            e.printStackTrace();
        }
        // Returned even after a caught failure, so callers must null-check each model rather than
        // the constructor.
        return shareConstructor;
    }

    /**
     * 解析商品分享
     * {
     *      "normal_share":{普通分享参数},
     *      "advanced_share":{高级分享参数},
     *      "xiaoChengXu":{小程序参数}
     * }
     */
    public static ShareConstructor parseProductShare(JSONObject json) {
        // Reads the same three sections as the article parser, but parseProductAdvance builds the
        // advanced part, and the normal share URL is not copied into it.
        ShareConstructor<NormalShareModel, ProductAdvanceShareModel> shareConstructor
                = new ShareConstructor<>();
        try {
            ShareChecks.checkNotNull(json);
            JSONObject normalShareJson = json.optJSONObject("normal_share");
            JSONObject advancedShareJson = json.optJSONObject("advanced_share");
            //小程序
            JSONObject miniCodeJson = json.optJSONObject("xiaoChengXu");
            //设置普通解析
            NormalShareModel normalShare =
                    parseNormalShareModel(normalShareJson);
            shareConstructor.setNormalModel(normalShare);
            //设置高级解析
            ProductAdvanceShareModel advancedShare =
                    parseProductAdvance(advancedShareJson);
            shareConstructor.setAdvanceModel(advancedShare);
            //设置小程序解析
            WXAappletShareModel miniShareModel = parseMiniProgramShare(miniCodeJson);
            shareConstructor.setAppletModel(miniShareModel);

            //关联数据
            if (miniShareModel != null && advancedShare != null) {
                // The mini-program QR code is stored as the product model's WX QR code, separately
                // from the default QR code read from advanced_share's "qrCode".
                advancedShare.setWXQRCode(miniShareModel.getQrCode());
            }
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return shareConstructor;
    }

    /**
     * 试用分享
     * {
     *     "shareInfo":{
     *         "title":"分享标题",
     *         "stitle":"分享短标题",
     *         "description":"分享内容描述",
     *         "image":"分享图片",
     *         "wapUrl":"分享的wap页"
     *     }
     * }
     */
    public static ShareConstructor parseTrialShareConstructor(JSONObject json) {
        // Only "shareInfo" is read, so the advanced and mini-program models are never set for
        // trial shares.
        ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> shareConstructor
                = new ShareConstructor<>();
        try {
            ShareChecks.checkNotNull(json);
            // Uses parseNormalShare rather than parseNormalShareModel, because trial responses use
            // different keys, such as "description" and "image".
            NormalShareModel normal = parseNormalShare(json);
            shareConstructor.setNormalModel(normal);
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return shareConstructor;
    }


    /**
     * 根据tempNumber选择模板解析
     * {
     * "tempNumber":"模板编号",
     * "tempList":{
     *     "1":单图
     *     "2":双图
     * }
     * }
     */
    public static CompareSCAdvanceShareModel parseCompareSCShare(JSONObject json) {
        // Returns null when tempNumber is absent or empty, or when tempList is not an object.
        if (json == null || !json.has("tempNumber")) return null;
        String number = json.optString("tempNumber");
        JSONObject tempListjson = json.optJSONObject("tempList");
        if (TextUtils.isEmpty(number) || tempListjson == null) return null;
        else {
            // Only the exact text "1" selects the single-image template under tempList "1". Any
            // other value, for example "2" or "3", falls through to the two-image template under
            // tempList "2".
            if (number.equals("1")) {// 单图
                CompareSCAdvanceShareModel parse1 = parseCompareSCAdvanceFull(tempListjson.optJSONObject("1"));
                // The parsed layout is recorded as type 1 here and type 2 below. If the chosen
                // template object is missing, null is returned and no type is set.
                if (parse1 != null) parse1.setType(1);
                return  parse1;
            } else {// 双图
                CompareSCAdvanceShareModel parse = parseCompareSCAdvanceBasic(tempListjson.optJSONObject("2"));
                if (parse != null) parse.setType(2);
                return parse;
            }
        }
    }


    /**
     * 双图
     */
    public static CompareSCAdvanceShareModel parseCompareSCAdvanceBasic(JSONObject json) {
        // Each field is set only when its key exists, so absent keys leave the model's own
        // defaults rather than empty strings.
        if (json == null) return null;
        CompareSCAdvanceShareModel advanceShareModel = new CompareSCAdvanceShareModel();

        if (json.has("voteAllNum")) {
            advanceShareModel.setVoteAllNum(json.optString("voteAllNum"));
        }
        if (json.has("bomPosition")) {
            advanceShareModel.setWinPosition(json.optString("bomPosition"));
        }
        if (json.has("qrCode")) {
            advanceShareModel.setQrCode(json.optString("qrCode"));
        }

        // 标题
        if (json.has("title")) {
            JSONObject title = json.optJSONObject("title");
            if (title != null) {
                if (title.has("left")) {
                    advanceShareModel.setLeftTitle(title.optString("left"));
                }
                if (title.has("right")) {
                    advanceShareModel.setRightTitle(title.optString("right"));
                }
            }
        }

        //pk列表
        if (json.has("pkList")) {
            // Only the first two entries are used: index 0 fills the left product and index 1 the
            // right. Later entries are read and then ignored.
            JSONArray array = json.optJSONArray("pkList");
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    // A non-object entry is skipped without shifting positions. For [null, B], B
                    // still becomes the right product and the left one is never set.
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        ProductPlain plain = new ProductPlain();
                        if (item.has("name")) {
                            plain.setName((item.optString("name")));
                        }
                        if (item.has("pic")) {
                            plain.setPic(item.optString("pic"));
                        }
                        if (item.has("voteNum")) {
                            plain.setVoteNum(item.optString("voteNum"));
                        }

                        if (i == 0) {
                            advanceShareModel.setProductPlainLeft(plain);
                        } else if (i == 1) {
                            advanceShareModel.setProductPlainRight(plain);
                        }
                    }
                }
            }
        }
        // good Tag
        if (json.has("goodTags")) {
            // Tag lists come from goodTags "left" and "right". An empty or non-array value there
            // stores null rather than an empty list, because of parseGoodTags.
            JSONObject tags = json.optJSONObject("goodTags");
            if (tags != null) {
                if (tags.has("left")) {
                    advanceShareModel.setLeftGoodTag(parseGoodTags(tags.optJSONArray("left")));
                }
                if (tags.has("right")) {
                    advanceShareModel.setRightGoodTag(parseGoodTags(tags.optJSONArray("right")));
                }
            }
        }
        return advanceShareModel;
    }

    /**
     * 单图
     */
    public static CompareSCAdvanceShareModel parseCompareSCAdvanceFull(JSONObject json) {
        // Handles vote count, position, QR code, titles and pkList the same way as the two-image
        // parser, and also reads nickName, portrait, zhandui and desc. goodTags are not read.
        if(json == null) return null;

        CompareSCAdvanceShareModel advanceShareModel = new CompareSCAdvanceShareModel();

        if (json.has("voteAllNum")) {
            advanceShareModel.setVoteAllNum(json.optString("voteAllNum"));
        }
        if (json.has("bomPosition")) {
            advanceShareModel.setWinPosition(json.optString("bomPosition"));
        }
        if (json.has("nickName")) {
            advanceShareModel.setNickName(json.optString("nickName"));
        }
        if (json.has("portrait")) {
            advanceShareModel.setPortrait(json.optString("portrait"));
        }
        if (json.has("zhandui")) {
            advanceShareModel.setZhandui(json.optString("zhandui"));
        }
        if (json.has("desc")) {
            advanceShareModel.setDesc(json.optString("desc"));
        }
        if (json.has("qrCode")) {
            advanceShareModel.setQrCode(json.optString("qrCode"));
        }
        // 标题
        if (json.has("title")) {
            JSONObject title = json.optJSONObject("title");
            if (title != null) {
                if (title.has("left")) {
                    advanceShareModel.setLeftTitle(title.optString("left"));
                }
                if (title.has("right")) {
                    advanceShareModel.setRightTitle(title.optString("right"));
                }
            }
        }

        //pk列表
        if (json.has("pkList")) {
            JSONArray array = json.optJSONArray("pkList");
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        ProductPlain plain = new ProductPlain();
                        if (item.has("name")) {
                            plain.setName((item.optString("name")));
                        }
                        if (item.has("pic")) {
                            plain.setPic(item.optString("pic"));
                        }
                        if (item.has("voteNum")) {
                            plain.setVoteNum(item.optString("voteNum"));
                        }

                        // Same two-slot rule as the two-image parser: only indexes 0 and 1 are
                        // kept.
                        if (i == 0) {
                            advanceShareModel.setProductPlainLeft(plain);
                        } else if (i == 1) {
                            advanceShareModel.setProductPlainRight(plain);
                        }
                    }
                }
            }
        }

        return advanceShareModel;
    }

    /**
     * 解析 good Tag
     */
    private static List<CompareSCGoodTag> parseGoodTags(JSONArray jsonArray) {
        // Returns null, not an empty list, when the array is null or has no entries. Non-object
        // entries are skipped, so [{"name":"a"}, 3] gives a one-item list.
        List<CompareSCGoodTag> list = null;
        if (jsonArray != null && jsonArray.length() > 0) {
            list = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.optJSONObject(i);
                if (item != null) {
                    CompareSCGoodTag tag = new CompareSCGoodTag();
                    if (item.has("name")) {
                        tag.setName(item.optString("name"));
                    }
                    if (item.has("num")) {
                        tag.setNumber(item.optString("num"));
                    }
                    // A tag is added even when it has neither "name" nor "num", so an empty object
                    // still counts as one tag.
                    list.add(tag);
                }
            }
        }
        return list;
    }

    /**
     * 解析对比分享信息
     * 包含
     * normal_share{普通分享参数}
     * tempNumber/tempList{高级分享参数}
     */
    public static ShareConstructor parseCompareShareConstructor(JSONObject json) {
        // Reads no advanced_share section: tempNumber and tempList sit at the top level of json.
        // No mini-program model is parsed.
        ShareConstructor<NormalShareModel, CompareSCAdvanceShareModel> shareConstructor
                = new ShareConstructor<>();

        try {
            ShareChecks.checkNotNull(json);
            JSONObject normalShareJson = json.optJSONObject("normal_share");
            NormalShareModel normal = parseNormalShareModel(normalShareJson);
            shareConstructor.setNormalModel(normal);

            // 高级分享参数
           CompareSCAdvanceShareModel advanceShare = parseCompareSCShare(json);
            // The advanced model can be null when the template data is missing, while the normal
            // model is still stored.
            shareConstructor.setAdvanceModel(advanceShare);

        } catch (ShareException e) {
            e.printStackTrace();
        }
        return shareConstructor;
    }


    /**
     * 解析返利分享
     * {
     *      "normal_share":{普通分享参数},
     *      "advanced_share":{高级分享参数},
     *      "xiaoChengXu":{小程序参数}
     * }
     */
    public static ShareConstructor parseCashBackShareConstructor(JSONObject json) {
        // Cash-back data uses the same three sections as the article parser. Afterwards, the
        // normal share URL and the mini-program QR code are copied into the advanced model, each
        // only when both models involved exist.
        ShareConstructor<NormalShareModel, CashBackAdvanceShareModel> shareConstructor
                = new ShareConstructor<>();
        try {
            ShareChecks.checkNotNull(json);
            JSONObject normalShareJson = json.optJSONObject("normal_share");
            JSONObject advancedShareJson = json.optJSONObject("advanced_share");
            //小程序
            JSONObject miniCodeJson = json.optJSONObject("xiaoChengXu");
            //设置普通解析
            NormalShareModel normalShare =
                    parseNormalShareModel(normalShareJson);
            shareConstructor.setNormalModel(normalShare);
            //高级解析
            CashBackAdvanceShareModel advancedShare =
                    parseCashBackAdvance(advancedShareJson);
            shareConstructor.setAdvanceModel(advancedShare);

            //设置小程序解析
            WXAappletShareModel miniShareModel = parseMiniProgramShare(miniCodeJson);
            shareConstructor.setAppletModel(miniShareModel);
            //关联数据
            if (normalShare != null && advancedShare != null) {
                advancedShare.setShareUrl(normalShare.getShareUrl());
            }
            if (miniShareModel != null && advancedShare != null) {
                advancedShare.setWxQRCode(miniShareModel.getQrCode());
            }
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return shareConstructor;
    }

    /**
     * CJ数据解析
     * {
     *      "normal_share":{普通分享参数},
     *      "advanced_share":{高级分享参数}
     * }
     *
     * advanced_share{高级分享参数}
     *  title	String	标题
     *  describe	String	简介
     *  userName	String	发表人
     *  sdate	String	发表日期
     *  qrCode	String	二维码图片
     *  detail	Array	配置内容
     *  games	Array	游戏
     */
    public static ShareConstructor parseCJShareConstructor(JSONObject json) {
        // Reads only normal_share and advanced_share. The normal share URL is copied into the
        // advanced model when both exist.
        ShareConstructor<NormalShareModel, CJAdvanceShareModel> shareConstructor
                = new ShareConstructor<>();
        try {
            ShareChecks.checkNotNull(json);
            JSONObject normalShareJson = json.optJSONObject("normal_share");
            JSONObject advancedShareJson = json.optJSONObject("advanced_share");
            //设置普通解析
            NormalShareModel normalShare =
                    parseNormalShareModel(normalShareJson);
            shareConstructor.setNormalModel(normalShare);
            //高级解析
            CJAdvanceShareModel advancedShare =
                    parseCJAdvance(advancedShareJson);
            shareConstructor.setAdvanceModel(advancedShare);
            //关联数据
            if (normalShare != null && advancedShare != null) {
                advancedShare.setShareUrl(normalShare.getShareUrl());
            }
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return shareConstructor;
    }

    /**
     * 解析小程序参数
     */
    private static WXAappletShareModel parseMiniProgramShare(
            JSONObject json) {
        // Stays null when the not-null check throws, so a response without an object under
        // "xiaoChengXu" gives a null mini-program model.
        WXAappletShareModel shareModel = null;
        try {
            ShareChecks.checkNotNull(json);
            shareModel = new WXAappletShareModel();
            // optString returns "" for missing keys, so once the object exists every field is
            // non-null, though it may be empty.
            shareModel.setTitle(json.optString("title"));
            shareModel.setDescribe(json.optString("describe"));
            shareModel.setPagePath(json.optString("pagePath"));
            shareModel.setBigImage(json.optString("bigImage"));
            shareModel.setWebUrl(json.optString("webUrl"));
            // The key is "originalID", with a capital ID; changing its case here stops the field
            // from being read.
            shareModel.setOriginalId(json.optString("originalID"));
            shareModel.setQrCode(json.optString("qrCode"));
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return shareModel;
    }

    /**
     * 解析普通分享参数
     */
    private static NormalShareModel parseNormalShareModel(JSONObject json) {
        // Shared by the article, product, compare, cash-back and CJ constructors. Unlike the trial
        // format, it reads "describe" for the description and "picSrc" for the image.
        NormalShareModel normalShare = null;
        try {
            ShareChecks.checkNotNull(json);
            normalShare = new NormalShareModel();
            normalShare.setTitle(json.optString("title"));
            normalShare.setSubtitle(json.optString("stitle"));
            normalShare.setDescription(json.optString("describe"));
            normalShare.setImageUrl(json.optString("picSrc"));
            normalShare.setWapUrl(json.optString("wapUrl"));
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return normalShare;
    }

    /**
     * 解析试用分享的shareInfo
     */
    private static NormalShareModel parseNormalShare(JSONObject json) {
        // getJSONObject throws JSONException when "shareInfo" is missing or is not an object. The
        // broad catch turns that into a null result.
        NormalShareModel shareParam = null;
        try {
            ShareChecks.checkNotNull(json);
            JSONObject shareInfo = json.getJSONObject("shareInfo");
            shareParam = new NormalShareModel();
            shareParam.setTitle(shareInfo.optString("title"));
            shareParam.setSubtitle(shareInfo.optString("stitle"));
            shareParam.setDescription(shareInfo.optString("description"));
            shareParam.setImageUrl(shareInfo.optString("image"));
            shareParam.setWapUrl(shareInfo.optString("wapUrl"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shareParam;
    }

    /**
     * 解析商品高级分享参数
     */
    private static ProductAdvanceShareModel parseProductAdvance(JSONObject json) {
        // Unlike the article parser, each field is set only when its key exists.
        ProductAdvanceShareModel advanceShareModel = null;
        try {
            ShareChecks.checkNotNull(json);
            advanceShareModel = new ProductAdvanceShareModel();
            if (json.has("qrCode")) {
                advanceShareModel.setDefaultQrCode(json.optString("qrCode"));
            }
            // A market date is created only when "marketDate" is an object. Its name and value are
            // each copied only if present.
            if (json.has("marketDate")) {
                JSONObject marketDateJson = json.optJSONObject("marketDate");
                if (marketDateJson != null) {
                    ProductMarketDate marketDate = new ProductMarketDate();
                    if (marketDateJson.has("name")) {
                        marketDate.setName(marketDateJson.optString("name"));
                    }
                    if (marketDateJson.has("value")) {
                        marketDate.setValue(marketDateJson.optString("value"));
                    }
                    advanceShareModel.setProductMarketDate(marketDate);
                }
            }
            // Turns each two-character backslash-n sequence into a real line break. For example,
            // the text a, backslash, n, b becomes a and b on separate lines.
            if (json.has("marketDesc")) {
                // 将转义的换行符还原为真实换行
                advanceShareModel.setMarketDesc(json.optString("marketDesc").replace("\\n", "\n"));
            }
            // Empty strings are dropped, so ["A", "", "B"] stores two labels. An empty or missing
            // array leaves the label list unset.
            if (json.has("paramList")) {
                JSONArray array = json.optJSONArray("paramList");
                if (array != null && array.length() > 0) {
                    ArrayList<String> labels = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        String label = array.optString(i);
                        if (!TextUtils.isEmpty(label)) {
                            labels.add(label);
                        }
                    }
                    advanceShareModel.setLable(labels);
                }
            }
            if (json.has("articleStr")) {
                advanceShareModel.setArticleStr(json.optString("articleStr"));
            }
            // rankNum is stored through setKoubei, and topStr through setAppTile. The JSON keys
            // and setter names differ, so both sides must change together.
            if (json.has("rankNum")) {
                advanceShareModel.setKoubei(json.optString("rankNum"));
            }
            if (json.has("topStr")) {
                advanceShareModel.setAppTile(json.optString("topStr"));
            }
            if (json.has("bottomStr")) {
                advanceShareModel.setBottomStr(json.optString("bottomStr"));
            }
            if (json.has("imgBackSrc")) {
                advanceShareModel.setImgBackSrc(json.optString("imgBackSrc"));
            }
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return advanceShareModel;
    }

    /**
     * 解析资讯文章 高级分享参数
     */
    private static ArticalAdvanceShareModel parseArticleAdvance(JSONObject json) {
        // Every field uses optString or optInt, so missing keys become "" or 0, and the timestamp
        // falls back to 0.
        ArticalAdvanceShareModel shareModel = null;
        try {
            ShareChecks.checkNotNull(json);
            shareModel = new ArticalAdvanceShareModel();
            shareModel.setTitle(json.optString("title"));
            shareModel.setSummary(json.optString("describe"));
            shareModel.setImageUrl(json.optString("nickName"));
            shareModel.setSubtitle(json.optString("userPic"));
            shareModel.setThumbUrl(json.optString("imgSrc"));
            shareModel.setWebUrl(json.optString("qrCode"));
            shareModel.setMediaType(json.optInt("type"));
            shareModel.setImagePath(json.optString("slogan"));
            shareModel.setContent(json.optString("guideTxt"));
            shareModel.setExtra(json.optString("imgBackgSrc"));
            String shareTime = null;
            // Media type 5 takes its time from "startTime". Every other type, including 0 for a
            // missing "type", uses "sdate".
            if (shareModel.getMediaType() == 5) {
                shareTime = json.optString("startTime");
            } else {
                shareTime = json.optString("sdate");
            }
            // Stays 0 when the chosen string is empty or does not parse.
            long time = 0;
            if (!TextUtils.isEmpty(shareTime)) {
                // A new formatter per call avoids sharing SimpleDateFormat, which is not
                // thread-safe, across parsing threads. Values are read in the default time zone,
                // and a date-only value throws ParseException, leaving 0.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date = sdf.parse(shareTime);
                    time = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            shareModel.setTimestamp(time);
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return shareModel;
    }

    /**
     * 解析CJ高级分享参数
     */
    private static CJAdvanceShareModel parseCJAdvance(JSONObject json) {
        // Strings come from optString, so missing keys become "". The detail and game lists stay
        // unset unless their arrays are present.
        CJAdvanceShareModel cjShareModel = null;
        try {
            ShareChecks.checkNotNull(json);
            cjShareModel = new CJAdvanceShareModel();
            cjShareModel.setTitle(json.optString("title"));
            cjShareModel.setDescribe(json.optString("describe"));
            cjShareModel.setUserName(json.optString("userName"));
            cjShareModel.setDate(json.optString("sdate"));
            cjShareModel.setQrCode(json.optString("qrCode"));
            JSONArray detailArray = json.optJSONArray("detail");
            if (!ShareChecks.isNull(detailArray)) {
                int length = detailArray.length();
                // The list is sized to the array's length and filled in order. Every entry is
                // kept, and a non-string entry is stored as its string form.
                cjShareModel.setDetailList(new ArrayList<String>(length));
                for (int i = 0; i < length; i++) {
                    cjShareModel.getDetailList().add(detailArray.optString(i));
                }
            }
            JSONArray gameArray = json.optJSONArray("games");

            if (!ShareChecks.isNull(gameArray)) {
                int length = gameArray.length();
                cjShareModel.setGameList(new ArrayList<CJAdvanceShareModel.GameInfo>(length));
                for (int i = 0; i < length; i++) {
                    JSONObject game = gameArray.optJSONObject(i);

                    // Non-object game entries are skipped, so the game list can be shorter than
                    // the array.
                    if (!ShareChecks.isNull(game)) {
                        CJAdvanceShareModel.GameInfo gameInfo = new CJAdvanceShareModel.GameInfo(game.optString("name"), game.optString("icon"));
                        cjShareModel.getGameList().add(gameInfo);
                    }
                }
            }
        } catch (ShareException e) {
            e.printStackTrace();
        }

        return cjShareModel;
    }

    /**
     * 解析返利高级分享参数
     */
    private static CashBackAdvanceShareModel parseCashBackAdvance(JSONObject json) {
        // Only keys present in json are copied; absent keys leave the model's defaults.
        CashBackAdvanceShareModel advanceShareModel = null;
        try {
            ShareChecks.checkNotNull(json);
            advanceShareModel = new CashBackAdvanceShareModel();

             if (json.has("title")) {
                 advanceShareModel.setTitle(json.optString("title"));
             }
            if (json.has("fanli")) {
                advanceShareModel.setFanli(json.optString("fanli"));
            }
            if (json.has("describe")) {
                advanceShareModel.setDescribe(json.optString("describe"));
            }
            if (json.has("qrCode")) {
                advanceShareModel.setQrCode(json.optString("qrCode"));
            }
            if (json.has("nickName")) {
                advanceShareModel.setNickName(json.optString("nickName"));
            }
            if (json.has("userPic")) {
                advanceShareModel.setUserPic(json.optString("userPic"));
            }
            if (json.has("proImage")) {
                advanceShareModel.setProImage(json.optString("proImage"));
            }
            if (json.has("proName")) {
                advanceShareModel.setProName(json.optString("proName"));
            }
            if (json.has("backPrice")) {
                advanceShareModel.setBackPrice(json.optString("backPrice"));
            }
            if (json.has("originalPrice")) {
                advanceShareModel.setOriginalPrice(json.optString("originalPrice"));
            }
        } catch (ShareException e) {
            e.printStackTrace();
        }
        // Null when the not-null check throws; parseCashBackShareConstructor then skips both links
        // into this model.
        return advanceShareModel;
    }
}
