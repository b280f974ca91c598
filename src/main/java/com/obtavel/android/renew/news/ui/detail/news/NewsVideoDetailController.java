/*
 * Drives the inline video area of an article page: it sizes the container and cover from the
 * source dimensions, loads cover, ad and playback data over the network, and starts, pauses,
 * resumes and resets playback through a VideoSuperPlayer. initView must run first because every
 * other method uses the views it looks up. Saved positions go into StateCodeMap.stateCodes keyed
 * by articleId; pauseVideo and the player callbacks write them, and playVideo and onResumeVideo
 * read them to decide between loadAndPlay and reloadAndPlay. Full-screen playback is a separate
 * FullVideoActivity launched with the current position and ad data, and each step reports
 * statistics events that share a static start time and screen value.
 */
package com.obtavel.android.renew.news.ui.detail.news;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.LiveSubscribeUtil;
import com.obtavel.android.receiver.VideoFullScreenBroadcastReceiver;
import com.obtavel.android.renew.news.api.NewsAccessor;
import com.obtavel.android.renew.news.model.LiveVideoUrlInfo;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.ui.view.VideoView.FullVideoActivity;
import com.obtavel.android.ui.view.VideoView.StateCodeMap;
import com.obtavel.android.ui.view.VideoView.UrlPopupWindow;
import com.obtavel.android.ui.view.VideoView.VideoMediaController;
import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;
import com.obtavel.android.ui.view.VideoView.VideoSuperPlayer;
import com.obtavel.android.ui.view.VideoView.command.PlayerState;
import com.obtavel.android.util.ActivityUtil;
import com.obtavel.android.util.Logger;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obtavel.android.follow.api.NewsParser;
import com.obtavel.android.statistics.event.StatisticsReporter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 文章详情视频播放控制器（用于新闻/视频文章）
 * 负责：视频相关请求、封面展示、播放与暂停控制、全屏切换、统计等
 */
public class NewsVideoDetailController {

    //弱引用持有 Activity
    private WeakReference<AppCompatActivity> activityRef;
    /**
     * Set only through setVideoIdAndUrl. Statistics send it as from_video_id and fall back to
     * articleId when it is empty; full-screen intents carry it as "videoId".
     */
    private String videoId;
    /**
     * Playback address read by every load, reload and frame extraction. Besides setVideoIdAndUrl,
     * it is overwritten by the detail response in loadVideo, by the resolved address from
     * NewsParser.loadVideoUrl, and by a picked backup URL in the quality popup.
     */
    private String videoUrl;
    private String coverUrl;
    /**
     * Source dimensions from setCoverAndSize; loadVideo takes the cached-cover path only when both
     * are non-zero.
     */
    private int coverWidth;
    private int coverHeight;
    private String newsType;
    private String serviceDetail;
    private String sourceId;
    /**
     * Static, so one value is shared by all instances; the constructor and setStartTime overwrite
     * it, and every statistics call sends it as the open time.
     */
    private static long sessionStartTime = System.currentTimeMillis();
    /**
     * Static as well; setViewScreen writes this same field, so the last writer wins across
     * instances.
     */
    public static int viewScreen = 1;
    private String articleId;
    /**
     * -1 means no rotation has been recorded yet; onRotateClockwise compares the incoming rotation
     * with it to avoid launching full screen twice for the same value.
     */
    private int lastOrientation = -1;
    private RelativeLayout videoContainer; //视频容器
    private VideoFullScreenBroadcastReceiver fullScreenReceiver;
    /**
     * Set to true by the screen-off, user-present and home-key events, and cleared by loadVideo
     * and onResumeVideo.
     */
    private boolean playbackPaused = false;
    private VideoSuperPlayer videoPlayer;
    private ImageView coverImage; //封面图
    private TextView replayText;
    private ImageView playButton;
    private ImageView finishIcon;
    /**
     * True after showVideo succeeds, after setPlaying(true) or a resume from a saved position;
     * pauseVideo and resetToCover set it false. It gates the automatic full-screen rotation and
     * the layout listener in loadVideo's network path.
     */
    private boolean playing = false;
    /**
     * Displayed size from applyCoverSize. In portrait, adjustVideoSize keeps the width in
     * proportion by scaling with the ratio videoWidth / videoHeight.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * The four ad fields start empty, loadAdInfo fills them, and both full-screen launches forward
     * them as intent extras.
     */
    private String adName = "";
    private String adPrice = "";
    private String adUrl = "";
    private String adImage = "";
    /**
     * Set to true in applyCoverSize when the source is taller than wide; adjustVideoSize uses it
     * to choose between proportional width and full screen width.
     */
    private boolean isPortrait = false;
    /**
     * Height bounds for adjustVideoSize. In landscape both equal the container height, so
     * adjustVideoSize returns at once because maxHeight is not greater than minHeight.
     */
    private int maxHeight = 0;
    private int minHeight = 0;
    private LiveSubscribeUtil subscribeUtil;
    /**
     * Alternative streams shown by the quality popup; a picked popup position indexes straight
     * into this list.
     */
    private ArrayList<LiveVideoUrlInfo> liveVideoUrls;
    private String liveVideoName;
    private View closeView;
    /**
     * May stay null; both the play-started listener and onPlayerError then send no messages.
     */
    NewsLiveDetailActivity.LiveHandler handler;
    //播放开始监听器
    VideoSuperPlayer.PlayStartedListener startPlayingListener = new VideoSuperPlayer.PlayStartedListener() {

        @Override
        public void onPlayStarted() {
            // On start the handler gets MSG_SET_COVER with View.GONE, the counterpart of the error
            // path's View.VISIBLE.
            Message msg = new Message();
            msg.what = NewsLiveDetailActivity.LiveHandler.MSG_SET_COVER;
            msg.obj = View.GONE;
            if (handler != null) {
                handler.sendMessage(msg);
            }
        }
    };

    public NewsVideoDetailController(AppCompatActivity activity, String newsType,
                                     String serviceDetail, String articleId, String sourceId) {
        // The WeakReference does not keep the activity alive, so every later use checks get() for
        // null or calls ActivityUtil.isAvailable before touching it.
        this.activityRef = new WeakReference<>(activity);
        this.newsType = newsType;
        this.serviceDetail = serviceDetail;
        this.articleId = articleId;
        this.sourceId = sourceId;
        // Creating a controller restarts the shared session start time for all instances.
        sessionStartTime = System.currentTimeMillis();
    }

    //判断是否为直播类型
    private boolean isLiveType() {

        // Type "5" counts as live; an empty or null type is neither live nor video.
        if (StringUtils.isNotEmpty(newsType)) {
            return newsType.equals("5");
        }

        return false;
    }

    //判断是否为视频类型
    private boolean isVideoType() {

        // Type "9" counts as video; loadVideo does nothing for any other type.
        if (StringUtils.isNotEmpty(newsType)) {
            return newsType.equals("9");
        }

        return false;
    }

    //拉取视频广告信息
    private void loadAdInfo() {

        // Fetches the ad block for articleId. The player shows a recommended product only when all
        // four ad fields are non-empty; network errors are ignored and leave the fields unchanged.
        NetContent.getStringWithPv(NewsAccessor.getVideoNewsContentAdsUrl(articleId),
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        if (StringUtils.isNotEmpty(response)) {

                            try {

                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject dataObj = jsonObject.optJSONObject("data");

                                // Each key is copied only when present, so a response that lacks a
                                // key keeps whatever value that field already held.
                                if (dataObj.has("videoAdName")) {

                                    adName = dataObj.optString("videoAdName");
                                }

                                if (dataObj.has("videoAdPrice")) {

                                    adPrice = dataObj.optString("videoAdPrice");
                                }

                                if (dataObj.has("videoAdUrl")) {
                                    adUrl = dataObj.optString("videoAdUrl");
                                }

                                if (dataObj.has("videoAdImage")) {
                                    adImage = dataObj.optString("videoAdImage");
                                }

                                // Any parse failure, including a response without a "data" object,
                                // ends in the empty catch, and no product is shown.
                                if (videoPlayer != null && StringUtils.isNotEmpty(adName) && StringUtils.isNotEmpty(adPrice)
                                        && StringUtils.isNotEmpty(adUrl) && StringUtils.isNotEmpty(adImage)) {
                                    videoPlayer.showRecommendProduct(adImage, adName, adPrice, adUrl);
                                }

                            } catch (Exception e) {
                            }
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    //计算封面及视频容器尺寸，并进行加载
    private void applyCoverSize(int originWidth, int originHeight) {

        // Reads the container's current height (16:9 after initView) as the starting point, then
        // stretches the container to full screen width and the computed height.
        DisplayMetrics dm = MAppliction.getInstance().getResources()
                .getDisplayMetrics();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoContainer
                .getLayoutParams();
        videoHeight = params.height;
        minHeight = videoHeight;
        maxHeight = videoHeight;


        // Example with a 1080 px wide screen and a 720x1280 source: videoWidth = (int)(1080 *
        // 0.56) = 604 and videoHeight = 604 * 1280 / 720 = 1073. The container stays 1080 wide and
        // becomes 1073 high, and the cover is 604 x 1073. minHeight keeps the original 16:9 height
        // of 607.
        if (originHeight > originWidth) {//判断视频为竖屏
            isPortrait = true;//标记为竖屏
            videoWidth = (int) (dm.widthPixels * 0.56);
            // A zero source width skips the division and leaves the height at the container's
            // current value.
            if (originWidth != 0) {
                videoHeight = (int) videoWidth * originHeight / originWidth;
            }
            maxHeight = videoHeight;
            RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
            imageParams.width = (int) (dm.widthPixels * 0.56);
            imageParams.height = videoHeight;
            coverImage.setLayoutParams(imageParams);
        }

        // A landscape source reaches here with the original height unchanged, so only the width is
        // forced to the screen width.
        params.width = dm.widthPixels;
        params.height = videoHeight;
        videoContainer.setLayoutParams(params);
        coverImage.setVisibility(View.VISIBLE);
        if (isPortrait) {//竖屏时加载封面

            // Frame extraction runs on a new thread and the result is delivered on the main
            // thread. Only a non-null frame is emitted; an empty URL, a non-.mp4 URL, a null frame
            // or an exception all go to the error consumer, which falls back to loadCoverFromUrl.
            Observable.create(new ObservableOnSubscribe<Bitmap>() {

                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {

                    try {

                        // Only URLs ending in .mp4 are passed to extractFrame. For any other URL,
                        // or when no frame is extracted, the error path loads coverUrl instead.
                        if (StringUtils.isNotEmpty(videoUrl) && videoUrl.endsWith(".mp4")) {//视频封面只提取MP4视频

                            Bitmap bitmap = videoPlayer.extractFrame(videoUrl, 0,
                                    (int) (dm.widthPixels * 0.56), videoHeight);

                            if (bitmap != null) {
                                emitter.onNext(bitmap);

                                emitter.onComplete();
                                return;
                            }
                        }
                        emitter.onError(new IllegalStateException("no video frame"));
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Bitmap>() {

                        @Override
                        public void accept(Bitmap bitmap) throws Exception {

                            //处理提取到的Bitmap

                            try {

                                if (bitmap != null) {//设置提取到的封面图
                                    coverImage.setImageBitmap(bitmap);

                                } else {
                                    if (StringUtils.isNotEmpty(coverUrl)) {//使用coverUrl加载封面

                                        if (activityRef != null && activityRef.get() != null) {

                                            Glide.with(activityRef.get())
                                                    .load(coverUrl)
                                                    .error(R.drawable.pdplaceholder)
                                                    .dontAnimate()
                                                    .into(coverImage);
                                        }

                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                    }, new Consumer<Throwable>() {

                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            loadCoverFromUrl();
                        }
                    });

        } else {//横屏
            // Landscape sources always take their cover from coverUrl and never try frame
            // extraction.
            loadCoverFromUrl();
        }
    }

    /**
     * Glide shows the placeholder drawable if loading fails. Nothing happens when coverUrl is
     * empty or the activity has been collected; other exceptions are swallowed.
     */
    private void loadCoverFromUrl() {
        try {
            if (StringUtils.isNotEmpty(coverUrl) && activityRef != null && activityRef.get() != null) {
                Glide.with(activityRef.get()).load(coverUrl)
                        .error(R.drawable.pdplaceholder).dontAnimate()
                        .into(coverImage);
            }
        } catch (Exception e) {
        }
    }

    //停止直播订阅请求
    public void stopSubscribe() {

        // Cancels pending requests only when a subscription helper exists.
        if (null != subscribeUtil) {

            subscribeUtil.cancelRequests();
        }
    }

    //反注册全屏广播接收器
    public void unregisterFullScreenReceiver() {

        // Releases the receiver created by registerFullScreenReceiver; exceptions during release
        // are ignored.
        try {

            if (fullScreenReceiver != null) {

                fullScreenReceiver.release();
            }
        } catch (Exception e) {
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Two paths. If setCoverAndSize and setVideoIdAndUrl already supplied the URL, cover and
     * non-zero size, the page waits for layout and plays at once. Otherwise it downloads the
     * article detail first and plays once a URL is known.
     */
    public void loadVideo(boolean autoPlay) {

        if (isVideoType()) {

            playbackPaused = false;

            if (StringUtils.isNotEmpty(videoUrl) && StringUtils.isNotEmpty(coverUrl)
                    && coverWidth != 0 && coverHeight != 0) {

                // The listener removes itself first so it fires only once. It runs after the next
                // layout pass, so applyCoverSize reads the container's laid-out parameters.
                videoContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {

                        videoContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        try {

                            applyCoverSize(coverWidth, coverHeight);

                            // autoPlay maps to showVideo(false), the non-click path, which resumes
                            // from a saved position through reloadAndPlay; otherwise it maps to
                            // showVideo(true).
                            if (autoPlay) {//直接播放

                                showVideo(false);

                            } else {

                                showVideo(true);
                            }
                        } catch (Exception e) {
                        }
                    }
                });

            } else {

                NetContent.getStringWithPv(NewsAccessor.getVideoNewsContentDetailUrl(articleId),
                        new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {

                                if (StringUtils.isNotEmpty(response)) {

                                    // A null or empty parse result, or a missing "videoInfo"
                                    // entry, ends the flow silently; network errors are also
                                    // ignored.
                                    Map<String, Object> map = NewsParser.parseVideoInfo(response);

                                    if (map != null && !map.isEmpty()) {

                                        final NewsItem newsItem = (NewsItem) map.get("videoInfo");
                                        if (newsItem != null) {
                                            videoUrl = newsItem.getExtraSeventeen();
                                        }

                                        // If playback has already started, the URL is still
                                        // updated but the cover and player are not set up again.
                                        if (newsItem != null && !playing) {

                                            videoContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                                                @Override
                                                public void onGlobalLayout() {

                                                    videoContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                                                    try {

                                                        // These NewsItem accessors supply the URL, cover
                                                        // URL, width and height as named in the model; the
                                                        // local width and height hide the fields of the same
                                                        // name.
                                                        videoUrl = newsItem.getExtraSeventeen();
                                                        coverUrl = newsItem.getTime();
                                                        int videoWidth = newsItem.getPageIndex();
                                                        int videoHeight = newsItem.getLikeCount();

                                                        applyCoverSize(videoWidth, videoHeight);

                                                        //根据视频地址解析播放地址
                                                        String videoAddress = newsItem.getExtraTwenty();

                                                        // With a non-empty address, play starts only after
                                                        // NewsParser.loadVideoUrl emits a non-empty URL; an
                                                        // empty emission or an error leaves the cover
                                                        // showing. Without an address, the URL from the item
                                                        // is played directly.
                                                        if (!TextUtils.isEmpty(videoAddress)) {

                                                            Flowable<String> videoUrlObservable = NewsParser.loadVideoUrl(videoAddress);

                                                            if (videoUrlObservable != null) {

                                                                videoUrlObservable.subscribe(new Consumer<String>() {

                                                                            @Override
                                                                            public void accept(String response)
                                                                                    throws Exception {

                                                                                if (!TextUtils.isEmpty(response)) {

                                                                                    videoUrl = response;
                                                                                    showVideo(true);
                                                                                }
                                                                            }
                                                                        },
                                                                        new Consumer<Throwable>() {

                                                                            @Override
                                                                            public void accept(Throwable throwable)
                                                                                    throws Exception {
                                                                            }
                                                                        });
                                                            }

                                                        } else {
                                                            showVideo(true);
                                                        }
                                                    } catch (Exception e) {
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }
                        });
            }
        }
    }

    //注册全屏广播接收器
    public void registerFullScreenReceiver() {

        // Does nothing if the activity is gone; otherwise it replaces any earlier receiver
        // reference with a new one.
        if (activityRef != null && activityRef.get() != null) {

            fullScreenReceiver = new VideoFullScreenBroadcastReceiver(activityRef.get());
            fullScreenReceiver.start(new VideoFullScreenBroadcastReceiver.ScreenListener() {

                @Override
                public void onScreenOn() {

                }

                @Override
                public void onScreenOff() {
                    //锁屏时标记为已暂停

                    playbackPaused = true;
                }

                @Override
                public void onUserPresent() {
                    //解锁屏幕时标记为已暂停

                    playbackPaused = true;
                }

                @Override
                public void onHomeKeyPressed() {
                    //按下HOME键时标记为已暂停

                    playbackPaused = true;
                }

            });
        }
    }

    //构建统计用JSON字符串
    public String buildStatisticsJson(String newsType, String articleId, String videoId) {

        // The three parameters hide the fields of the same name, though every caller here passes
        // the fields. On any exception the method returns the empty string.
        String ret = "";

        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fromService", "information");
            jsonObject.put("fromServiceDetail", serviceDetail);
            jsonObject.put("fromCategoryPage", "article");
            if (StringUtils.isNotEmpty(newsType)) {
                // "9" maps to video_article, "5" to live_article, and any other non-empty type to
                // common_article.
                if (newsType.equals("9")) {//视频文章
                    jsonObject.put("fromSubcategoryPage", "video_article");
                } else if (newsType.equals("5")) {//直播文章
                    jsonObject.put("fromSubcategoryPage", "live_article");
                } else {//普通文章
                    jsonObject.put("fromSubcategoryPage", "common_article");
                }
            } else {
                // With no type, a videoId containing "v" counts as a video. A null videoId throws
                // here and the method returns "".
                if (videoId.contains("v")) {
                    jsonObject.put("fromSubcategoryPage", "video_article");
                } else {
                    jsonObject.put("fromSubcategoryPage", "common_article");
                }
            }
            jsonObject.put("fromFunction", "exit_playing");
            jsonObject.put("fromFunctionValue", "");
            jsonObject.put("openTime", sessionStartTime);
            jsonObject.put("viewScreen", viewScreen);
            jsonObject.put("from_article_id", articleId);
            // An empty videoId falls back to articleId, so from_video_id is never left blank while
            // articleId is set.
            jsonObject.put("from_video_id", StringUtils.isEmpty(videoId) ? articleId : videoId);

            ret = jsonObject.toString();

        } catch (Exception e) {
        }

        return ret;
    }

    //从指定位置开始播放
    public void playFromPosition(int seconds) {

        // Always reloads, so playback restarts at the given position even if the same URL is
        // already loaded.
        videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK, VideoMediaController.PlayState.PLAY);
        videoPlayer.reloadAndPlay(
                buildStatisticsJson(newsType, articleId, videoId), false, videoUrl, seconds);
    }

    //恢复视频播放
    public void onResumeVideo() {
        // Runs only for articles whose id starts with "v" or whose type is "9" or "5". Live
        // articles always restart playback. Others resume only when a saved position exists and a
        // URL is known.
        if (!TextUtils.isEmpty(articleId)
                && (articleId.startsWith("v") || isVideoType() || "5"
                .equals(newsType))) {
            videoPlayer.setOnPauseState(false);
            if ("5".equals(newsType)) {
                showVideo(false);
            } else {
                if (StateCodeMap.stateCodes.get(articleId) != null && StringUtils.isNotEmpty(videoUrl)) {
                    // Example: a saved position of 42 resumes playback there through the non-click
                    // reload path. A saved 0, which onPlayCompleted writes, calls pauseVideo and
                    // returns to the cover instead.
                    if (StateCodeMap.stateCodes.get(articleId) > 0) {
                        playing = true;
                        showVideo(false);
                    } else {
                        pauseVideo();
                    }
                }

            }

        }

        // Cleared for every article, including those that skip the block above.
        playbackPaused = false;
    }

    //设置视频语言/码率文本
    public void setLanguageText(String languageText) {
        // An empty text is ignored and liveVideoName keeps its previous value, which full-screen
        // launches still forward.
        if (videoPlayer != null && StringUtils.isNotEmpty(languageText)) {
            liveVideoName = languageText;
            videoPlayer.setLanguageText(languageText);
        }
    }

    public void setHandler(NewsLiveDetailActivity.LiveHandler handler) {
        this.handler = handler;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setLiveVideoUrls(ArrayList<LiveVideoUrlInfo> liveVideoUrls) {
        this.liveVideoUrls = liveVideoUrls;
    }

    public void setPauseState(boolean isPause) {
        if (videoPlayer != null)
            videoPlayer.setOnPauseState(isPause);
    }


    public void setStartTime(long startTime) {
        // Writes the static start time shared by all instances.
        sessionStartTime = startTime;
    }

    public void setServiceDetail(String fromServiceDetail) {
        this.serviceDetail = fromServiceDetail;
    }

    public void setViewScreen(int viewScreen) {
        // viewScreen is static, so this changes the value for every instance.
        this.viewScreen = viewScreen;
    }

    public void setVideoIdAndUrl(String videoId, String videoUrl) {
        this.videoId = videoId;
        this.videoUrl = videoUrl;
    }

    //设置封面URL与尺寸，并计算展示尺寸
    public void setCoverAndSize(String coverUrl, int coverWidth, int CoverHeight) {
        this.coverUrl = coverUrl;
        this.coverWidth = coverWidth;
        this.coverHeight = CoverHeight;
        // Resizes at once, so initView must already have run; otherwise videoContainer is null.
        applyCoverSize(this.coverWidth, this.coverHeight);
    }

    //根据上下滑动调整视频尺寸，101 时缩小，否则放大
    public void adjustVideoSize(int dx, int y, int pointMode) {

        // Needs a portrait source after applyCoverSize; without one the bounds are equal or unset
        // and nothing is resized.
        if (maxHeight <= 0 || minHeight <= 0 || maxHeight <= minHeight) {
            return;
        }

        DisplayMetrics dm = MAppliction.getInstance().getResources()
                .getDisplayMetrics();
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) videoContainer
                .getLayoutParams();
        int height = rl.height;
        int width = rl.width;

        // A container already outside [minHeight, maxHeight] is left alone instead of being
        // clamped.
        if (height > maxHeight || height < minHeight) {
            return;
        }
        int videoHeight = 0;
        int videoWidth = 0;

        switch (pointMode) {
            // Each call moves the height by y / 50 in integer division. Example in portrait with
            // bounds 607..1073, height 1073 and y = 500: mode 101 gives 1073 - 10 = 1063 and width
            // 604 * 1063 / 1073 = 598. Any other mode grows the height by the same step, capped at
            // maxHeight.
            case 101:
                if (isPortrait) {
                    videoHeight = height - y / 50;
                    if (videoHeight < minHeight) {
                        videoHeight = minHeight;
                    }
                    videoWidth = this.videoWidth * videoHeight / this.videoHeight;
                } else {
                    videoHeight = height - y / 50;
                    if (videoHeight < minHeight) {
                        videoHeight = minHeight;
                    }
                    videoWidth = dm.widthPixels;
                }

                break;

            default:
                if (isPortrait) {
                    videoHeight = height + y / 50;
                    if (videoHeight > maxHeight) {
                        videoHeight = maxHeight;
                    }
                    videoWidth = this.videoWidth * videoHeight / this.videoHeight;
                } else {
                    videoHeight = height + y / 50;
                    if (videoHeight > maxHeight) {
                        videoHeight = maxHeight;
                    }
                    videoWidth = dm.widthPixels;
                }
                break;
        }

        // Only the container's height changes; the player and cover get both the computed width
        // and the computed height.
        videoPlayer.setVideoSize(videoWidth, videoHeight);
        rl.height = videoHeight;
        videoContainer.setLayoutParams(rl);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) coverImage
                .getLayoutParams();
        lp.width = videoWidth;
        lp.height = videoHeight;
        coverImage.setLayoutParams(lp);

    }

    //若正在播放则暂停并上报
    public void pauseVideoOnLeave() {

        // Acts only when the shared facade reports a started player: it pauses and reports through
        // the facade, then shows the paused controller state. The saved position and cover are
        // left untouched.
        if (VideoPlayerFacade.playerState == PlayerState.STARTED) {
            VideoPlayerFacade.pauseAndReport(buildStatisticsJson(newsType,
                    articleId, videoId));

            videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK, VideoMediaController.PlayState.PAUSE);
        }

    }

    public void initView(ViewStub stub, View.OnClickListener clickListener) {

        // Inflates the stub only on the first call, so later calls reuse the same views.
        if (videoContainer == null) {
            videoContainer = (RelativeLayout)stub.inflate();
        }
        DisplayMetrics dm = MAppliction.getInstance().getResources().getDisplayMetrics();
        RelativeLayout.LayoutParams r = (RelativeLayout.LayoutParams) videoContainer.getLayoutParams();
        r.width = dm.widthPixels;
        // Example: a 1080 px width gives (int)(1080 * 0.5625) = 607, a 16:9 area that
        // applyCoverSize later uses as the minimum height.
        r.height = (int) ((r.width) * 0.5625f);
        videoContainer.setLayoutParams(r);
        finishIcon = videoContainer.findViewById(R.id.mVideoViewIconFinish);
        replayText = videoContainer.findViewById(R.id.replayTextView);
        playButton = videoContainer.findViewById(R.id.play_btn);
        closeView = videoContainer.findViewById(R.id.show_video_close_view);
        closeView.setOnClickListener(clickListener);

        coverImage = videoContainer.findViewById(R.id.mVideoViewIcon);
        coverImage.setOnClickListener(clickListener);

        videoPlayer = videoContainer.findViewById(R.id.video);
        // The start listener tells the handler to hide the cover once the player actually starts.
        videoPlayer.setOnStartPlayingListener(startPlayingListener);
    }

    //展示视频
    public void showVideo(boolean isClick) {

        // Type "9" shows the page's close view; every other type uses the player's own close
        // control.
        videoContainer.setVisibility(View.VISIBLE);

        // Type "9" uses the page's close view; other types, including a null newsType, use the
        // player's own close control.
        if ("9".equals(newsType)) {
            closeView.setVisibility(View.VISIBLE);
        } else {
            videoPlayer.setVideoClose(View.VISIBLE);
        }

        // The start event is reported even when the activity is unavailable and playback is
        // skipped.
        recordVideoStart();

        // Only here is playing set to true before playVideo, and the ad request is fired on every
        // show.
        if (activityRef != null && ActivityUtil.isAvailable(activityRef.get())) {
            playing = true;
            playVideo(isClick);
            loadAdInfo();
        }

    }

    //播放视频
    public void playVideo(boolean isClick) {

        // A finishing activity stops playback setup. A collected activity passes this check and
        // later reaches showNoWifiTip with a null reference.
        if (activityRef != null && activityRef.get() != null && activityRef.get().isFinishing()){
            return;
        }

        // A visible replay label means the last run completed, so this start is reported as a
        // replay instead of a normal play.
        if (replayText.getVisibility() == View.VISIBLE) {
            recordVideoEvent("replay", "");
        } else {
            recordVideoEvent("video_playing", "");

        }
        coverImage.setVisibility(View.GONE);
        replayText.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        finishIcon.setVisibility(View.GONE);
        videoPlayer.setVisibility(View.VISIBLE);
        videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK, VideoMediaController.PlayState.PLAY);
        int secondPosition = 0;

        // Restores the position saved by pauseVideo, onCloseClick or onPlayToggle; an absent key
        // means starting at 0.
        if (StringUtils.isNotEmpty(articleId) && StateCodeMap.stateCodes.containsKey(articleId)) {
            secondPosition = StateCodeMap.stateCodes.get(articleId);
        }

        //非点击播放时，按是否保留有播放位置决定加载或重新加载
        if (!isClick) {
            if (secondPosition == 0) {//无保留的播放位置，直接加载并播放视频
                videoPlayer.loadAndPlay(buildStatisticsJson(newsType, articleId, videoId),
                        videoUrl, secondPosition);
            } else {//有保留的播放位置，重新加载并从该位置播放
                videoPlayer.reloadAndPlay(buildStatisticsJson(newsType, articleId, videoId),
                        isClick, videoUrl, secondPosition);
            }
        } else {//点击播放时直接加载并播放
            videoPlayer.loadAndPlay(buildStatisticsJson(newsType, articleId, videoId),
                    videoUrl, secondPosition);
        }
        // Callbacks and listeners are installed again on each play, replacing earlier ones on the
        // same player.
        videoPlayer.setVideoPlayCallback(new VideoPlayerCallback(coverImage, videoPlayer, finishIcon, replayText));
        videoPlayer.setNewsContent(true);
        videoPlayer.showNoWifiTip(activityRef.get(),0);
        videoPlayer.setResetVideoSizeImp(new VideoSuperPlayer.ResetVideoSizeListener() {

            @Override
            public void resetVideoSize(MediaPlayer mPlayer) {

            }
        });
        videoPlayer.setVideoChangeScreenCallBack(new VideoSuperPlayer.VideoOrientationListener() {

            @Override
            public void onRotateCounterClockwise(int screenRotation, VideoSuperPlayer.ScreenOrientation orientation) {

                // Recording the counter-clockwise rotation lets a later clockwise rotation to a
                // different value trigger full screen again.
                lastOrientation = screenRotation;
            }

            @Override
            public void onRotateClockwise(int screenRotation, VideoSuperPlayer.ScreenOrientation orientation) {
                // Auto full screen needs active playback, a live activity that is not already
                // locked to landscape, and a rotation different from the last one recorded.
                if (playing && activityRef != null && activityRef.get() != null && activityRef.get().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    // Example: after a clockwise rotation to value R launches full screen,
                    // lastOrientation is R, so a repeated clockwise event with R is ignored until
                    // a counter-clockwise event records another value.
                    if (lastOrientation == screenRotation) {
                        return;
                    }
                    MobclickAgent.onEvent(activityRef.get(),
                            "zixun_video_fullscreen", "auto");
                    recordVideoEvent("fullscreen_on", "");
                    Intent intent = new Intent(activityRef.get(), FullVideoActivity.class);
                    if (orientation == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {
                        intent.putExtra("isVerticalVideo", true);
                    } else {
                        intent.putExtra("isVerticalVideo", false);
                    }
                    NewsItem newsItemObj = new NewsItem();
                    newsItemObj.setAuthor(articleId);
                    newsItemObj.setExtraSeventeen(videoUrl);
                    newsItemObj.setNewsId(sourceId);
                    intent.putExtra("mNewsItem", newsItemObj);
                    // 视频id
                    intent.putExtra("videoId", videoId);
                    // The full-screen activity continues from the player's current position;
                    // listPlayPosition -1 means the video does not come from a list.
                    intent.putExtra("playTime", videoPlayer.getCurrentPosition());
                    intent.putExtra("listPlayPosition", -1);
                    intent.putExtra("fromPageName", activityRef.get().getLocalClassName());
                    intent.putExtra("videoAdName", adName);
                    intent.putExtra("videoAdPrice", adPrice);
                    intent.putExtra("videoAdUrl", adUrl);
                    intent.putExtra("videoAdImage", adImage);
                    if (StringUtils.isNotEmpty(liveVideoName)) {
                        intent.putExtra("liveVideoName", liveVideoName);
                    }
                    if (liveVideoUrls != null && liveVideoUrls.size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("liveVideoUrlInfoList", liveVideoUrls);
                        intent.putExtras(bundle);
                    }
                    activityRef.get().startActivity(intent);
                    // The alpha transition is used only for portrait sources.
                    if (orientation == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {
                        activityRef.get().overridePendingTransition(R.anim.renew_int_alpha, R.anim.renew_out_alpha);
                    }
                    lastOrientation = screenRotation;
                }

            }
        });

    }

    //暂停视频并重置到封面
    public void pauseVideo() {
        // The position is read after pausing and stored under articleId, so the next non-click
        // play resumes there through reloadAndPlay.
        playing = false;
        videoPlayer.pauseVideo();
        int currentPosition = 0;
        if (videoPlayer != null) {
            currentPosition = videoPlayer.getCurrentPosition();
        }

        StateCodeMap.stateCodes.put(articleId, currentPosition);
        // The facade releases the player and reports, so resuming later needs a full reload
        // instead of a simple restart.
        VideoPlayerFacade.releaseAndReport(buildStatisticsJson(newsType,
                articleId, videoId));
        coverImage.setVisibility(View.VISIBLE);
        videoPlayer.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);
        replayText.setVisibility(View.GONE);
        finishIcon.setVisibility(View.VISIBLE);
        videoPlayer
                .setControllerState(VideoMediaController.PageType.SHRINK,
                        VideoMediaController.PlayState.PAUSE);
        // Video and live articles keep the container visible with the cover and play button; other
        // types hide the whole area.
        if (isVideoType()) {
            videoContainer.setVisibility(View.VISIBLE);
        } else if (isLiveType()) {
            videoContainer.setVisibility(View.VISIBLE);
        } else {
            videoContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Handles player events for the inline view, using the views and player given when playVideo
     * creates it.
     */
    class VideoPlayerCallback implements VideoSuperPlayer.VideoPlayCallback {

        ImageView coverView;
        VideoSuperPlayer player;
        ImageView pauseIcon;
        TextView replayView;
        NewsItem newsItem;

        public VideoPlayerCallback(ImageView coverView, VideoSuperPlayer player, ImageView iconFinish, TextView replayView) {
            this.coverView = coverView;
            this.player = player;
            this.pauseIcon = iconFinish;
            this.replayView = replayView;
            // One NewsItem per callback, refilled with the current article, URL and source on each
            // full-screen click.
            this.newsItem = new NewsItem();
        }

        @Override
        public void onRecommendClick(String recommendUrl) {
            // Opens the product page in the web activity and reports the end of viewing; an empty
            // URL or a missing activity does nothing.
            if (StringUtils.isNotEmpty(recommendUrl) && activityRef != null && activityRef.get() != null) {
                MobclickAgent.onEvent(activityRef.get(),
                        "zixun_video_product_buy");
                Intent intent = new Intent(activityRef.get(),
                        MyWebActivity.class);
                intent.putExtra("url", recommendUrl);
                intent.putExtra("textLength", 20);
                activityRef.get().startActivity(intent);
                recordVideoEnd();
            }
        }

        @Override
        public void onPlayCompleted(int recordPosition) {
            recordVideoEvent("play_complete", "");
            // A saved 0 makes the next non-click play start from the beginning with loadAndPlay,
            // and makes onResumeVideo return to the cover.
            StateCodeMap.stateCodes.put(articleId, 0);
            resetToCover();
        }

        @Override
        public void onCloseClick() {
            // A null newsType throws here. Type "9" closes the whole page; other types save the
            // position and return to the cover.
            if (newsType.equals("9")) {
                if (activityRef != null && activityRef.get() != null) {
                    activityRef.get().finish();
                }
            } else {
                int currentPosition = 0;
                if (player != null) {
                    currentPosition = player.getCurrentPosition();
                }
                StateCodeMap.stateCodes.put(articleId, currentPosition);
                resetToCover();
            }
        }

        @Override
        public void onPlayToggle(boolean isPaused) {
            // true is reported as resuming; false saves the current position and reports a pause.
            if (isPaused) {
                recordVideoEvent("continue_play", "");
            } else {
                int currentPosition = 0;
                if (player != null) {
                    currentPosition = player.getCurrentPosition();
                }
                // The position is keyed by articleId, as in every other method that writes
                // StateCodeMap.
                StateCodeMap.stateCodes.put(articleId, currentPosition);
                recordVideoEvent("playing_pause", "");
            }
        }

        @Override
        public void onLanguageClick(Button languageBtn) {
            // 点击码率
            if (liveVideoUrls != null && liveVideoUrls.size() > 0) {
                // The popup opens only when alternative streams exist.
                showQualityPopup(languageBtn, player);
            }

        }

        @Override
        public void onDefinitionClick(Button definitionBtn) {

        }

        @Override
        public void onFullScreenClick(VideoSuperPlayer.ScreenOrientation screenOrientation) {
            // Skipped when the activity is gone or already forced to landscape. The extras match
            // the automatic rotation launch so both entries open the same full-screen state.
            if (activityRef != null && activityRef.get() != null && activityRef.get().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                recordVideoEvent("fullscreen_on", "");
                Intent intent = new Intent(activityRef.get(),
                        FullVideoActivity.class);
                newsItem.setAuthor(articleId);
                newsItem.setExtraSeventeen(videoUrl);
                newsItem.setNewsId(sourceId);
                if (screenOrientation == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {
                    intent.putExtra("isVerticalVideo", true);
                } else {
                    intent.putExtra("isVerticalVideo", false);
                }
                intent.putExtra("mNewsItem", newsItem);
                // 视频id
                intent.putExtra("videoId", videoId);
                intent.putExtra("playTime", player.getCurrentPosition());
                intent.putExtra("listPlayPosition", -1);
                intent.putExtra("fromPageName", activityRef.get().getLocalClassName());
                intent.putExtra("videoAdName", adName);
                intent.putExtra("videoAdPrice", adPrice);
                intent.putExtra("videoAdUrl", adUrl);
                intent.putExtra("videoAdImage", adImage);
                if (StringUtils.isNotEmpty(liveVideoName)) {
                    intent.putExtra("liveVideoName", liveVideoName);
                }
                if (liveVideoUrls != null && liveVideoUrls.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("liveVideoUrlInfoList", liveVideoUrls);
                    intent.putExtras(bundle);
                }
                activityRef.get().startActivity(intent);
                if (screenOrientation == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {
                    activityRef.get().overridePendingTransition(R.anim.renew_int_alpha, R.anim.renew_out_alpha);
                }
            }
        }

        @Override
        public void onSurfaceReleased() {

        }

        private void showQualityPopup(View bindView, VideoSuperPlayer player) {
            if (activityRef != null && activityRef.get() != null) {
                final UrlPopupWindow urlPopup = new UrlPopupWindow(activityRef.get(), player, liveVideoUrls);
                // The Handler is created on the calling thread's looper; the popup closes 2000 ms
                // later even if nothing was picked.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (urlPopup != null) {
                            urlPopup.dismiss();
                        }

                    }
                }, 2000);
                int[] location = new int[2];
                bindView.getLocationOnScreen(location);
                // Centres the popup over the button and places it above it. Example: a button at x
                // 800, y 1500 and 120 wide, with a popup 200 by 300, gives x = 800 + 60 - 100 =
                // 760 and y = 1500 - 300 = 1200.
                urlPopup.showAtLocation(bindView, Gravity.NO_GRAVITY, location[0]
                                + bindView.getWidth()
                                / 2
                                - urlPopup.getWidth()
                                / 2,
                        location[1]
                                - urlPopup.getHeight());
                urlPopup.setOnUrlPickListener(new UrlPopupWindow.OnUrlPickListener() {

                    @Override
                    public void onUrlPicked(int position) {
                        if (liveVideoUrls != null && liveVideoUrls.size() > 0) {
                            recordLiveSwitch();
                            urlPopup.setSelectedIndex(position);
                            // The picked position indexes liveVideoUrls directly, so the popup
                            // list and this list must keep the same order.
                            LiveVideoUrlInfo urlInfo = liveVideoUrls.get(position);
                            String backupUrl = urlInfo.getBackupUrl();
                            String languageText = urlInfo.getUrl();
                            // A non-empty backup URL becomes the playback URL and restarts through
                            // the click path at the saved position; the url value only updates the
                            // language label.
                            if (!TextUtils.isEmpty(backupUrl)) {
                                videoUrl = backupUrl;
                                // 播放视频
                                playVideo(true);
                            }
                            if (!TextUtils.isEmpty(languageText)) {
                                // 设置清晰度
                                setLanguageText(languageText);

                            }
                            if (urlPopup != null) {
                                urlPopup.dismiss();
                            }
                        }

                    }
                });
            }

        }

        //统一重置状态到封面界面
        private void resetToCover() {
            // Shared end state for completion and closing: the cover, finish icon and replay label
            // show, the player is hidden and paused, and the facade releases and reports.
            playing = false;
            player.setControllerState(VideoMediaController.PageType.SHRINK, VideoMediaController.PlayState.PAUSE);
            coverView.setVisibility(View.VISIBLE);
            player.setVisibility(View.GONE);
            pauseIcon.setVisibility(View.VISIBLE);
            replayView.setVisibility(View.VISIBLE);
            player.pauseVideo();
            VideoPlayerFacade.releaseAndReport(buildStatisticsJson(newsType,
                    articleId, videoId));
            // Same visibility rule as pauseVideo: the container stays for video and live articles
            // and is hidden otherwise.
            if (isVideoType()) {
                videoContainer.setVisibility(View.VISIBLE);
            } else if (isLiveType()) {
                videoContainer.setVisibility(View.VISIBLE);
            } else {
                videoContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPlayerError(MediaPlayer mp, int what, int extra) {
            // On an error the handler gets MSG_SET_COVER with View.VISIBLE, then MSG_HIDE_VIDEO,
            // then MSG_RELOAD_LIVE after 10 * 1000 ms = 10 s. Nothing is sent if no handler was set.
            Message msg = new Message();
            msg.what = NewsLiveDetailActivity.LiveHandler.MSG_SET_COVER;
            msg.obj = View.VISIBLE;
            if (handler != null) {
                handler.sendMessage(msg);
                handler.sendEmptyMessage(NewsLiveDetailActivity.LiveHandler.MSG_HIDE_VIDEO);
                handler.sendEmptyMessageDelayed(NewsLiveDetailActivity.LiveHandler.MSG_RELOAD_LIVE, 10 * 1000);

            }
            Logger.logDebug("ht", ">>>>>>>>:onPlayError()>>sendEmptyMessageDelayed");
        }

    }

    //记录视频相关事件统计
    public void recordVideoEvent(String fromAction, String fromActionValue) {
        // Reports one named action with the article and video ids. A missing videoId is replaced
        // by articleId, and any exception, including a null videoId when the type is empty, drops
        // the event silently.
        try {
            JSONObject param = new JSONObject();
            if (StringUtils.isNotEmpty(articleId)) {
                param.put("from_article_id", articleId);
            }
            if (StringUtils.isNotEmpty(videoId)) {
                param.put("from_video_id", videoId);
            } else {
                param.put("from_video_id", articleId);
            }
            // Same type-to-page mapping as buildStatisticsJson, kept separately in each record
            // method.
            String typePage = "";
            if (StringUtils.isNotEmpty(newsType)) {
                if (newsType.equals("9")) {//视频文章
                    typePage = "video_article";
                } else if (newsType.equals("5")) {//直播文章
                    typePage = "live_article";
                } else {//普通文章
                    typePage = "common_article";
                }
            } else if (videoId.contains("v")) {
                typePage = "video_article";
            } else {
                //普通文章
                typePage = "common_article";
            }
            StatisticsReporter.reportVideoEvent(serviceDetail, typePage,
                    fromAction, fromActionValue, sessionStartTime, viewScreen, param);
        } catch (Exception e) {
        }

    }

    //记录视频结束统计
    public void recordVideoEnd() {
        // Builds the same id parameters as the other record methods but passes null to
        // reportVideoEnd, so they are not sent.
        try {
            JSONObject param = new JSONObject();
            if (StringUtils.isNotEmpty(articleId)) {
                param.put("from_article_id", articleId);
            }
            if (StringUtils.isNotEmpty(videoId)) {
                param.put("from_video_id", videoId);
            } else {
                param.put("from_video_id", articleId);
            }
            String typePage = "";
            if (StringUtils.isNotEmpty(newsType)) {
                if (newsType.equals("9")) {//视频文章
                    typePage = "video_article";
                } else if (newsType.equals("5")) {//直播文章
                    typePage = "live_article";
                } else {//普通文章
                    typePage = "common_article";
                }
            } else if (videoId.contains("v")) {
                typePage = "video_article";
            } else {
                //普通文章
                typePage = "common_article";
            }
            // Reports the end with the shared start time and screen value.
            StatisticsReporter.reportVideoEnd(serviceDetail, typePage, sessionStartTime, viewScreen, null);
        } catch (Exception e) {
        }
    }

    //记录直播切换统计
    public void recordLiveSwitch() {
        // Only live articles get a page type; every other type sends an empty one, and no ids are
        // attached.
        String typePage = "";
        if (isLiveType()) {
            typePage = "live_article";
        }
        StatisticsReporter.reportLiveSwitch(serviceDetail, typePage, sessionStartTime, viewScreen, null);
    }

    //记录视频开始统计
    public void recordVideoStart() {
        // Called from showVideo before the activity check, so a start is reported even when
        // playback is then skipped.
        try {
            JSONObject param = new JSONObject();
            if (StringUtils.isNotEmpty(articleId)) {
                param.put("from_article_id", articleId);
            }
            if (StringUtils.isNotEmpty(videoId)) {
                param.put("from_video_id", videoId);
            } else {
                param.put("from_video_id", articleId);
            }
            String typePage = "";
            if (StringUtils.isNotEmpty(newsType)) {
                if (newsType.equals("9")) {//视频文章
                    typePage = "video_article";
                } else if (newsType.equals("5")) {//直播文章
                    typePage = "live_article";
                } else {//普通文章
                    typePage = "common_article";
                }
            } else if (videoId.contains("v")) {
                typePage = "video_article";
            } else {
                //普通文章
                typePage = "common_article";
            }
            StatisticsReporter.reportVideoStart(serviceDetail, typePage, sessionStartTime, viewScreen, param);
        } catch (Exception e) {
        }
    }

}
