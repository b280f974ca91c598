/*
 * Sends content to social platforms through the Umeng SDK, or handles copy and system-share types
 * locally, and reports each outcome as a CallbackEvent on the default EventBus. share() validates
 * its arguments, maps the ShareType with toSharePlatform, and either runs shareInBackground or
 * handles the text itself. On the platform path a ShareResultListener turns SDK callbacks into
 * ShareResult values, a ResultEmitter pushes them into an RxJava stream, and the main-thread
 * subscriber reposts them 50 ms later if the activity is still alive. The other static methods
 * build Umeng media, check installed clients, clear authorizations and log share statistics.
 */
package com.obtavel.android.share.component.core;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.obtavel.android.MAppliction;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.manager.DeviceInfo;
import com.obtavel.android.share.component.core.event.CallbackEvent;
import com.obtavel.android.share.component.core.event.ShareTypeMessage;
import com.obtavel.android.share.component.core.converter.ShareConverters;
import com.obtavel.android.share.component.core.model.share.BitmapSource;
import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.ShareContent;
import com.obtavel.android.share.component.core.model.share.WebShareModel;
import com.obtavel.android.share.component.core.model.share.WXAappletShareModel;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class ShareHelper2 {
    /**
     * 上报分享统计
     */
    public static void reportShare(String sharePlatformName, String mechanism, String objectId, String objectName) {
        if (!TextUtils.isEmpty(objectId) && !TextUtils.isEmpty(objectName)) {
            String log_url = String.format(ApiUrls.PV_EVENTS_URL, System.currentTimeMillis(), "", DeviceInfo.getInstance().channel,
                    Uri.encode(objectId), "and" + DeviceInfo.getInstance().appVersionCode, "", DeviceInfo.getInstance().channel,
                    Uri.encode(objectName),
                    Uri.encode(mechanism),
                    Uri.encode(sharePlatformName)
            );
            // Both listeners ignore the outcome, so a failed report is silent and never reaches
            // the caller.
            NetContent.getStringWithPv(log_url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }
    }

    /**
     * 系统分享
     */
    private static void shareBySystem(ShareContent shareModel) {
        try {
            ShareChecks.checkNotNull(shareModel);
            Intent sysShareIntent = new Intent(Intent.ACTION_SEND);
            sysShareIntent.setType("text/plain");
            sysShareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            sysShareIntent.putExtra(Intent.EXTRA_TEXT, shareModel.shareSystemContent());
            sysShareIntent = Intent.createChooser(sysShareIntent, "分享");
            // FLAG_ACTIVITY_NEW_TASK is needed because the chooser is started from
            // MAppliction.getInstance() rather than an Activity, and Android refuses such a start
            // without it.
            sysShareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MAppliction.getInstance().startActivity(sysShareIntent);
        } catch (ShareException e) {
            e.printStackTrace();
        }

    }

    /**
     * A null platform, media or listener is logged and the share is skipped. The target is always
     * SHARE_MEDIA.WEIXIN; the platform argument is only checked for null.
     */
    private static void shareMiniProgram(Activity activity, SHARE_MEDIA platform, UMMin mediaData, UMShareListener listener) {
        try {
            ShareChecks.checkNotNull(platform);
            ShareChecks.checkNotNull(mediaData);
            ShareChecks.checkNotNull(listener);
            ShareAction shareAction = new ShareAction(activity);
            shareAction.withMedia(mediaData)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(listener).share();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 分享端转换
     */
    private static SHARE_MEDIA toSharePlatform(ShareType shareType) {
        // Share types without a Umeng platform, such as copy and system share, map to null.
        // share() relies on that null to route them to local text handling. A null shareType
        // throws from the switch, so callers check it first.
        SHARE_MEDIA platform = null;
        switch (shareType) {
            case WEICHAT:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case WEICHAT_CYCLE:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case QQ:
                platform = SHARE_MEDIA.QQ;
                break;
            case QQ_ZONE:
                platform = SHARE_MEDIA.QZONE;
                break;
            case SINA_WEIBO:
                platform = SHARE_MEDIA.SINA;
                break;
        }
        return platform;
    }

    /**
     * 分享有效性验证
     */
    public static boolean isMiniProgramModelValid(WXAappletShareModel miniProgramModel) {
        // True only when the model is non-null and all seven string fields are non-empty,
        // including the QR code, which createMiniMedia does not read.
        return miniProgramModel != null &&
                !TextUtils.isEmpty(miniProgramModel.getWebUrl()) &&
                !TextUtils.isEmpty(miniProgramModel.getTitle()) &&
                !TextUtils.isEmpty(miniProgramModel.getDescribe()) &&
                !TextUtils.isEmpty(miniProgramModel.getBigImage()) &&
                !TextUtils.isEmpty(miniProgramModel.getPagePath()) &&
                !TextUtils.isEmpty(miniProgramModel.getQrCode()) &&
                !TextUtils.isEmpty(miniProgramModel.getOriginalId());
    }

    /**
     * Wraps targetUrl in a UMWeb with title, thumbnail and description. For Sina only, the title
     * is prefixed to the description, and the link is appended unless the description already
     * appears inside targetUrl.
     */
    private static UMWeb buildWebMedia(SHARE_MEDIA platform, String title, String content, String thumbUrl, String targetUrl) {
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(title);
        UMImage thumbImage = buildThumbImage(platform, thumbUrl);
        web.setThumb(thumbImage);
        if (platform == SHARE_MEDIA.SINA) {
            // Example: title "Trip", content "abc" and a targetUrl ending in "abc" give "Trip
            // abc"; if targetUrl does not contain "abc" the result is "Trip abc " followed by
            // targetUrl.
            if (targetUrl.contains(content)) {
                content = title + " " + content;
            } else {
                content = title + " " + content + " " + targetUrl;
            }
        }
        web.setDescription(content);
        return web;
    }

    /**
     * Returns null when the share type has no Umeng platform, such as the copy or system-share
     * types, because checkNotNull throws and the exception is only logged. A null shareType is not
     * caught here.
     */
    public static UMWeb createWebMedia(ShareType shareType, String title, String content, String thumbUrl, String targetUrl) {
        UMWeb mediaWeb = null;
        try {
            SHARE_MEDIA platform = toSharePlatform(shareType);
            ShareChecks.checkNotNull(platform);
            mediaWeb = buildWebMedia(platform, title, content, thumbUrl, targetUrl);
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return mediaWeb;
    }

    /**
     * Returns null for a null or recycled bitmap; WeChat and WeChat Moments also get the same
     * bitmap as a thumbnail.
     */
    private static UMImage buildImageMedia(SHARE_MEDIA platform, Bitmap bitmap) {
        UMImage imageMedia = null;
        try {
            ShareChecks.checkNotNull(bitmap);
            if (!bitmap.isRecycled()) {
                imageMedia = new UMImage(MAppliction.getInstance(), bitmap);
                if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    imageMedia.setThumb(new UMImage(MAppliction.getInstance(), bitmap));
                }
            }
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return imageMedia;
    }

    /**
     * Goes through buildImage, so an empty URL falls back to the default image; for the two WeChat
     * platforms a nested thumb is also built from thumbUrl.
     */
    private static UMImage buildThumbImage(SHARE_MEDIA platform, String thumbUrl) {
        UMImage imageMedia = buildImage(thumbUrl);
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            imageMedia.setThumb(new UMImage(MAppliction.getInstance(), thumbUrl));
        }
        return imageMedia;
    }

    /**
     * Same rules as createWebMedia: an unmapped type or an unusable bitmap yields null.
     */
    public static UMImage createImageMedia(ShareType shareType, Bitmap bitmap) {
        UMImage imageMedia = null;
        try {
            SHARE_MEDIA platform = toSharePlatform(shareType);
            ShareChecks.checkNotNull(platform);
            imageMedia = buildImageMedia(platform, bitmap);
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return imageMedia;
    }

    /**
     * Null or empty URLs are replaced by ShareConfig.DEFAULT_IMAGE_URL, so callers always get an
     * image object.
     */
    private static UMImage buildImage(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = ShareConfig.DEFAULT_IMAGE_URL;
        }
        return new UMImage(MAppliction.getInstance(), imgUrl);
    }

    /**
     * Builds a UMMin on the model's web URL, with the big image as thumb and the original id as
     * user name. Returns null for an unmapped share type or a null model; empty fields are not
     * checked here, which is what isMiniProgramModelValid does.
     */
    public static UMMin createMiniMedia(ShareType shareType, WXAappletShareModel miniProgramModel) {
        UMMin api = null;
        try {
            SHARE_MEDIA platform = toSharePlatform(shareType);
            ShareChecks.checkNotNull(platform);
            ShareChecks.checkNotNull(miniProgramModel);
            api = new UMMin(miniProgramModel.getWebUrl());
            api.setThumb(buildImage(miniProgramModel.getBigImage()));
            api.setTitle(miniProgramModel.getTitle());
            api.setDescription(miniProgramModel.getDescribe());
            api.setPath(miniProgramModel.getPagePath());
            api.setUserName(miniProgramModel.getOriginalId());
        } catch (ShareException e) {
            e.printStackTrace();
        }
        return api;
    }

    /**
     * 登出
     */
    public static void logoutAllPlatforms(Activity activity) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, null);
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.QQ, null);
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.SINA, null);
    }

    /**
     * Exposes the same mapping to other classes, including null for the local-only types.
     */
    public static SHARE_MEDIA getSharePlatform(ShareType shareType) {
        return toSharePlatform(shareType);
    }

    /**
     * Returns false if the Tencent instance is null or any exception is thrown while creating or
     * querying it.
     */
    public static boolean isQqSsoSupported(Activity activity) {
        boolean isSupport = false;
        try {
            Tencent tencent = Tencent.createInstance(ShareConfig.QQ_APP_ID, activity);
            isSupport = tencent != null && tencent.isSupportSSOLogin(activity);
        } catch (Exception e) {
        }
        return isSupport;
    }

    /**
     * 微信是否安装
     */
    public static boolean isWeChatInstalled() {
        boolean result = false;
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(MAppliction.getInstance(), ShareConfig.WEIXIN_APP_ID, true);
            api.registerApp(ShareConfig.WEIXIN_APP_ID);
            result = api.isWXAppInstalled();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 微博是否安装
     */
    public static boolean isWeiboInstalled() {
        // getApplicationInfo throws when the package is absent, so reaching the next line means
        // the package is installed; any exception yields false.
        boolean result = false;
        try {
            MAppliction.getInstance().getPackageManager().getApplicationInfo("com.sina.weibo", 8192);
            result = true;
        } catch (Exception e) {
        }
        return result;
    }

    public static void releaseShareApi() {
        UMShareAPI.get(MAppliction.getInstance()).release();
    }

    /**
     * Posts the result as a CallbackEvent after delayMillis. The timer emits once on RxJava's
     * computation scheduler, so the event is posted from that thread, not the caller's.
     */
    public static void postResultDelayed(final ShareResult result, int delayMillis) {
        Observable.timer(delayMillis, TimeUnit.MILLISECONDS).
                subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        EventBus.getDefault().post(new CallbackEvent(result));
                    }
                });
    }

    /**
     * Entry point for a share. Any null argument is logged and the call returns without posting
     * anything. A ShareTypeMessage is posted for every type before sharing starts; mapped types
     * then run asynchronously, while local types are handled here and get their CallbackEvent at
     * once.
     */
    public static void share(Activity activity, final ShareType shareType, IShareBaseModel model, ShareMode shareMode) {
        try {
            ShareChecks.checkNotNull(activity);
            ShareChecks.checkNotNull(shareType);
            ShareChecks.checkNotNull(shareMode);
            ShareChecks.checkNotNull(model);
            SHARE_MEDIA platform = toSharePlatform(shareType);
            EventBus.getDefault().post(new ShareTypeMessage(shareType));
            if (platform != null) {
                shareInBackground(activity, shareType, platform, model, shareMode);
            } else {
                // The local path starts as FAILE and becomes SUCCESS only for ShareContent models,
                // since only those carry the text to copy or send; for example COPY_URL with a
                // model that is not ShareContent posts FAILE and copies nothing.
                ShareResult result = ShareResult.FAILE;
                if (model instanceof ShareContent) {
                    shareText(shareType, (ShareContent) model);
                    result = ShareResult.SUCCESS;
                    result.setShareType(shareType);
                }
                EventBus.getDefault().post(new CallbackEvent(result));
            }
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the UMWeb to a Umeng ShareAction for the given platform with the listener as callback;
     * any exception, including a failed null check, is logged and no result is produced.
     */
    private static void shareWeb(Activity activity, SHARE_MEDIA platform, UMWeb mediaWeb, UMShareListener umShareListener) {
        try {
            ShareChecks.checkNotNull(platform);
            ShareChecks.checkNotNull(mediaWeb);
            ShareChecks.checkNotNull(umShareListener);
            new ShareAction(activity).withMedia(mediaWeb)
                    .setPlatform(platform)
                    .setCallback(umShareListener)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs media conversion and the SDK call on a new thread and delivers each emitted result on
     * the main thread. A weak reference is used for the liveness check, and the result is dropped
     * if the activity is gone or finishing.
     */
    private static void shareInBackground(final Activity activity,
                                          final ShareType shareType,
                                          final SHARE_MEDIA platform,
                                          final IShareBaseModel model,
                                          final ShareMode shareMode) {
        final WeakReference<Activity> reference = new WeakReference<>(activity);
        Observable.create(new ObservableOnSubscribe<ShareResult>() {
            @Override
            public void subscribe(ObservableEmitter<ShareResult> emitter) throws Exception {
                ShareResultListener<ResultEmitter> listener = createListener(emitter);
                // Branch order matters: in ADVANCE_ONLY_IMG mode a BitmapSource model is shared as
                // an image even if it is also a web or mini-program model. A model matching no
                // branch emits nothing, so no CallbackEvent follows.
                if (isAdvanceOnlyImg(shareMode) && model instanceof BitmapSource) {
                    UMImage umImage = ShareConverters.toUMImage((BitmapSource) model, shareType);
                    shareImage(activity, platform, umImage, listener);
                } else if (model instanceof WebShareModel) {
                    UMWeb umWeb = ShareConverters.toUMWeb((WebShareModel) model, shareType);
                    shareWeb(activity, platform, umWeb, listener);
                } else if (model instanceof WXAappletShareModel) {
                    UMMin umMin = ShareConverters.toUMMin((WXAappletShareModel) model, shareType);
                    shareMiniProgram(activity, platform, umMin, listener);
                }
            }

            private boolean isAdvanceOnlyImg(ShareMode mode) {
                return mode == ShareMode.ADVANCE_ONLY_IMG;
            }

            private ShareResultListener<ResultEmitter> createListener(io.reactivex.Emitter<ShareResult> emitter) {
                ResultEmitter<io.reactivex.Emitter<ShareResult>> resultEmitter = new ResultEmitter<>(emitter);
                ShareResultListener<ResultEmitter> listener =
                        new ShareResultListener<>(resultEmitter, shareType);
                return listener;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<ShareResult>() {
                    @Override
                    public void accept(ShareResult result) throws Exception {
                        if (reference.get() != null && !reference.get().isFinishing()) {
                            // The event is posted from the timer's thread 50 ms later, not
                            // directly from this main-thread callback.
                            ShareHelper2.postResultDelayed(result, 50);
                        }
                    }
                });
    }

    /**
     * Receives a ShareResult; ResultEmitter is the implementation used here.
     */
    private interface ShareCallback<T extends ShareResult> {
        void handle(T result);
    }

    /**
     * Adapts Umeng callbacks to ShareResult: onResult gives SUCCESS, onError FAILE and onCancel
     * CANCEL, each tagged with the share type before being passed to the callback. onStart reports
     * nothing.
     */
    private static final class ShareResultListener<CallBack extends ShareCallback> implements UMShareListener {
        private CallBack callback;
        private ShareType shareType = ShareType.NONE;

        public ShareResultListener(CallBack callback, ShareType shareType) {
            this.callback = callback;
            this.shareType = shareType;
        }

        /**
         * A null result or callback is logged and dropped.
         */
        private void dispatch(ShareResult result) {
            try {
                ShareChecks.checkNotNull(result);
                ShareChecks.checkNotNull(callback);
                callback.handle(result);
            } catch (ShareException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ShareResult result = ShareResult.SUCCESS;
            result.setShareType(shareType);
            dispatch(result);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ShareResult result = ShareResult.FAILE;
            result.setShareType(shareType);
            dispatch(result);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ShareResult result = ShareResult.CANCEL;
            result.setShareType(shareType);
            dispatch(result);
        }
    }


    /**
     * Forwards each handled result to the RxJava emitter with onNext; it never completes or errors
     * the stream.
     */
    private static final class ResultEmitter<E extends io.reactivex.Emitter<ShareResult>> implements ShareCallback {
        private E emitter;

        public ResultEmitter(E emitter) {
            this.emitter = emitter;
        }

        @Override
        public void handle(ShareResult result) {
            try {
                ShareChecks.checkNotNull(emitter);
                emitter.onNext(result);
            } catch (ShareException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Replaces the clipboard content with the model's command text.
     */
    private static void copyCommand(ShareContent shareModel) {
        try {
            ShareChecks.checkNotNull(shareModel);
            ClipboardManager cmb = (ClipboardManager) MAppliction.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(shareModel.shareCommandInfo());
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the clipboard content with shareExplorerUrl().
     */
    private static void copyUrl(ShareContent shareModel) {
        try {
            ShareChecks.checkNotNull(shareModel);
            ClipboardManager cmb = (ClipboardManager) MAppliction
                    .getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(shareModel.shareExplorerUrl());
        } catch (ShareException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as shareWeb, for an image.
     */
    private static void shareImage(Activity activity, SHARE_MEDIA platform, UMImage umImage, UMShareListener umShareListener) {
        try {
            ShareChecks.checkNotNull(platform);
            ShareChecks.checkNotNull(umImage);
            ShareChecks.checkNotNull(umShareListener);
            new ShareAction(activity).withMedia(umImage)
                    .setPlatform(platform)
                    .setCallback(umShareListener)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles the three local types; any other type does nothing here, but share() still reports
     * SUCCESS for a ShareContent model.
     */
    private static void shareText(ShareType shareType, ShareContent shareModel) {
        if (shareType == ShareType.COPY_WORD_COMMAND) {
            copyCommand(shareModel);
        } else if (shareType == ShareType.COPY_URL) {
            copyUrl(shareModel);
        } else if (shareType == ShareType.SYS_SHARE) {
            shareBySystem(shareModel);
        }
    }

}
