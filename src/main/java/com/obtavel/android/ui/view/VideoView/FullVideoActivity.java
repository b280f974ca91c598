/*
 * Plays one news video full screen. onCreate reads the news item, start offset, ad fields and
 * optional alternate streams from the intent extras and fixes the orientation; initViews then
 * starts playback, and setListeners wires the player, the back button and a screen/home receiver.
 * Each exit path copies the player's position into currentPosition before calling finish, and
 * finish stores it in StateCodeMap under the item's author value. onPause blocks VideoPlayerFacade
 * playback and reports the pause, and on its first run it also posts the position as a ChannelData
 * event. buildPlayKey and trackEvent choose their behaviour from the page name the launcher
 * passed.
 */
package com.obtavel.android.ui.view.VideoView;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.checkprice.utils.LiveSubscribeUtil;
import com.obtavel.android.receiver.VideoFullScreenBroadcastReceiver;
import com.obtavel.android.renew.news.model.LiveVideoUrlInfo;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.renew.news.ui.NewsContentActivity;
import com.obtavel.android.renew.news.ui.VideoRelatedNewsListActivity;
import com.obtavel.android.statistics.event.StatisticsReporter;
import com.obtavel.android.util.ChannelData;
import com.obtavel.android.util.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class FullVideoActivity extends Activity {
    private VideoSuperPlayer videoPlayer;// 播放器自定义类
    private Button backButton;// 返回键
    private NewsItem newsItem;
    /**
     * Read by finish, which stores it, and by onPause, which posts it, so each exit path copies
     * the player's position here before finish; onPlayCompleted sets 0 instead.
     */
    private int currentPosition = 0;// 退出播放时的毫秒记录
    /**
     * Start offset taken from the extras; Bundle.getInt yields 0 when the key is absent, and a
     * stream switch also restarts from this offset.
     */
    private int playTime = 0;
    /**
     * The four ad fields are overwritten from the extras, so a missing key turns the empty default
     * into null; the product card appears only when all four are non-empty.
     */
    String videoAdName = "";
    String videoAdPrice = "";
    String videoAdUrl = "";
    String videoAdImage = "";
    /**
     * Last 'from' value seen by onRotateCounterClockwise, -1 until then; an event repeating the
     * stored value is ignored.
     */
    private int screenType = -1;
    /**
     * Makes onPause post its ChannelData event at most once per activity instance.
     */
    private boolean isPaused = false;
    private String videoId = "";
    /**
     * Set only by the home-key callback; onPause forwards it in the ChannelData event.
     */
    private boolean isFinishFromReceiver = false;
    private String fromPageName;
    /**
     * Passed back unchanged in the ChannelData event; the extras overwrite the -1 default, with 0
     * when the key is absent.
     */
    private int listPlayPosition = -1;
    private VideoFullScreenBroadcastReceiver fullScreenReceiver;
    private boolean isVerticalVideo = false;
    /**
     * Start of the current visible period, handed to every statistics report; onResume resets it.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * Never changed in this class, so reports always send 1.
     */
    private int pageIndex = 1;
    private String liveVideoName;
    /**
     * Alternate streams from the extras; each entry's getUrl value serves as its language label
     * and its getBackupUrl value as the address to play.
     */
    private ArrayList<LiveVideoUrlInfo> liveVideoUrlInfos;
    private LiveSubscribeUtil liveSubscribeUtil;

    /**
     * Requires extras holding a NewsItem, because initViews and finish dereference it. The window
     * feature and flags are set before setContentView, and setListeners must follow initViews
     * because it uses the player found there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lifts the block on the shared facade that onPause sets, so this screen's player may
        // start.
        VideoPlayerFacade.playbackBlocked = false;
        Bundle extras = getIntent().getExtras();
        newsItem = (NewsItem) extras.getSerializable("mNewsItem");
        playTime = extras.getInt("playTime");
        videoId = extras.getString("videoId");
        listPlayPosition = extras.getInt("listPlayPosition");
        fromPageName = extras.getString("fromPageName");
        isVerticalVideo = extras.getBoolean("isVerticalVideo");
        videoAdName = extras.getString("videoAdName");
        videoAdPrice = extras.getString("videoAdPrice");
        videoAdUrl = extras.getString("videoAdUrl");
        videoAdImage = extras.getString("videoAdImage");
        liveVideoName = extras.getString("liveVideoName");
        liveVideoUrlInfos = extras.getParcelableArrayList("liveVideoUrlInfoList");
        // 设置屏幕模式为全屏模式
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // --------判断竖屏播放--------
        if (isVerticalVideo) {
            // Sensor orientations allow flipping between the two portrait (or two landscape)
            // directions but never switching between them.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        MobclickAgent.onEvent(this, "zixun_video_play_fullscreen");
        setContentView(R.layout.activity_video_full);
        initViews();
        setListeners();
        // Released in onDestroy.
        registerFullScreenReceiver();
    }

    /**
     * Both active callbacks save the position and finish, but only the home-key path sets
     * isFinishFromReceiver; screen-on and unlock events are ignored.
     */
    private void registerFullScreenReceiver() {
        fullScreenReceiver = new VideoFullScreenBroadcastReceiver(this);
        fullScreenReceiver.start(new VideoFullScreenBroadcastReceiver.ScreenListener() {
            @Override
            public void onScreenOn() {

            }

            @Override
            public void onScreenOff() {
                //移除屏幕后播放停止
                if (videoPlayer != null) {
                    currentPosition = videoPlayer.getCurrentPosition();
                }
                finish();
            }

            @Override
            public void onUserPresent() {

            }
            @Override
            public void onHomeKeyPressed() {
                isFinishFromReceiver = true;
                if (videoPlayer != null) {
                    currentPosition = videoPlayer.getCurrentPosition();
                }
                finish();
            }

        });
    }

    /**
     * Sets the player up for expanded mode with title, back button and play state, then reports
     * 'play' and starts playback from playTime with newsItem's extra-seventeen value as the
     * source.
     */
    private void initViews() {
        videoPlayer = findViewById(R.id.mVideoSuperPlayer);
        backButton = findViewById(R.id.video_back);
        if (videoPlayer != null) {
            videoPlayer.setPageType(VideoMediaController.PageType.EXPAND);
            if (StringUtils.isNotBlank(newsItem.getNewsId())) {
                videoPlayer.setVideoTitle(newsItem.getNewsId());
            }
            videoPlayer.setVideoTitleBack(View.VISIBLE);
            videoPlayer.setControllerState(VideoMediaController.PageType.EXPAND, VideoMediaController.PlayState.PLAY);
            if (videoPlayer != null && StringUtils.isNotEmpty(videoAdName) && StringUtils.isNotEmpty(videoAdPrice)
                    && StringUtils.isNotEmpty(videoAdUrl) && StringUtils.isNotEmpty(videoAdImage)) {
                videoPlayer.showRecommendProduct(videoAdImage, videoAdName, videoAdPrice, videoAdUrl);
            }
            // Must run before reloadAndPlay, because it may replace newsItem's extra-seventeen
            // value with the address of the stream matching liveVideoName.
            restoreLanguage();
            trackEvent("play", "");
            String jsonStr = buildPlayKey();
            videoPlayer.reloadAndPlay(jsonStr, isVerticalVideo, newsItem.getExtraSeventeen(), playTime);
        }
    }

    // 语言切换弹窗
    private void showLanguagePopup(final View view, final VideoSuperPlayer videoSuperPlayer) {
        // Shows the stream list above the language button and dismisses it after 2 seconds,
        // whether or not a row was picked.
        final UrlPopupWindow urlPopupWindow = new UrlPopupWindow(this, videoSuperPlayer, liveVideoUrlInfos);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (urlPopupWindow != null) {
                    urlPopupWindow.dismiss();
                }
            }
        }, 2000);
        int[] location = new int[2];
        view.getLocationOnScreen(location);//获取控件左上角的坐标
        // Centres the popup over the button with its bottom edge at the button's top; for example,
        // a button at x 500 that is 100 px wide, with a popup 190 px wide, gives x 500 + 50 - 95 =
        // 455.
        urlPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - urlPopupWindow.getWidth() / 2, location[1] - urlPopupWindow.getHeight());
        urlPopupWindow.setOnUrlPickListener(new UrlPopupWindow.OnUrlPickListener() {
            @Override
            public void onUrlPicked(int position) {
                // With no streams a pick is ignored and the popup stays open until its timer
                // closes it.
                if (liveVideoUrlInfos == null || liveVideoUrlInfos.size() <= 0) {

                } else {
                    // Stores the pick in the popup's static index, so the next popup opens with
                    // this row highlighted.
                    urlPopupWindow.setSelectedIndex(position);
                    LiveVideoUrlInfo liveVideoUrlInfo = liveVideoUrlInfos.get(position);
                    String videoUrl = liveVideoUrlInfo.getBackupUrl();
                    String videoName = liveVideoUrlInfo.getUrl();
                    // An entry with an empty address keeps the current stream but may still update
                    // the label; a new address restarts at playTime, not at the current position.
                    if (!TextUtils.isEmpty(videoUrl)) {
                        String jsonStr = buildPlayKey();
                        videoPlayer.loadAndPlay(jsonStr, videoUrl, playTime);//设置播放地址
                    }
                    if (!TextUtils.isEmpty(videoName)) {
                        videoSuperPlayer.setLanguageText(videoName);
                    }
                    if (urlPopupWindow != null) {
                        urlPopupWindow.dismiss();
                    }
                }

            }
        });
    }

    /**
     * Scans for the first stream whose label equals liveVideoName, skipping null entries. On a
     * match, that stream's address becomes newsItem's extra-seventeen value, and the label is
     * shown only when there are several streams. With no streams or no match, the item is left as
     * passed.
     */
    private void restoreLanguage() {
        if (liveVideoUrlInfos == null || liveVideoUrlInfos.size() <= 0) {

        } else {
            for (int i = 0; i < liveVideoUrlInfos.size(); i++) {
                LiveVideoUrlInfo liveVideoUrlInfo = liveVideoUrlInfos.get(i);
                if (liveVideoUrlInfo == null) {
                    continue;
                }
                String videoUrl = liveVideoUrlInfo.getBackupUrl();
                String videoName = liveVideoUrlInfo.getUrl();
                if (StringUtils.isNotEmpty(liveVideoName)
                        && StringUtils.isNotEmpty(videoName)
                        && liveVideoName.equals(videoName)) {
                    liveVideoName = videoName;
                    newsItem.setExtraSeventeen(videoUrl);
                    if (liveVideoUrlInfos.size() > 1) {
                        videoPlayer.setLanguageText(liveVideoName);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Wires the player's rotation and play callbacks and the back button; every exit callback
     * saves the position before finish.
     */
    private void setListeners() {
        videoPlayer.setVideoChangeScreenCallBack(new VideoSuperPlayer.VideoOrientationListener() {
            @Override
            public void onRotateClockwise(int from, VideoSuperPlayer.ScreenOrientation orientation) {

            }

            @Override
            public void onRotateCounterClockwise(int from, VideoSuperPlayer.ScreenOrientation orientation) {
                // Vertical videos and a repeated 'from' value do not close the screen.
                if (isVerticalVideo) {
                    return;
                }
                if (screenType == from) {
                    return;
                }
                if (videoPlayer != null) {
                    currentPosition = videoPlayer.getCurrentPosition();
                    // The player is cleared after finish so later null checks, including the one
                    // in onPause, skip reading the position again and keep the value saved here.
                    FullVideoActivity.this.finish();
                    videoPlayer = null;
                }
                screenType = from;
            }
        });
        videoPlayer.setVideoPlayCallback(new VideoSuperPlayer.VideoPlayCallback() {
            @Override
            public void onCloseClick() {
                if (videoPlayer != null) {
                    currentPosition=videoPlayer.getCurrentPosition();
                }
                finish();
            }

            @Override
            public void onSurfaceReleased() {

            }

            @Override
            public void onPlayerError(MediaPlayer mediaPlayer, int i, int i1) {

            }

            // On pause, the position is saved at once under the item's author value and
            // 'playing_pause' is reported; the local variable shadows the field, so
            // currentPosition is left unchanged.
            @Override
            public void onPlayToggle(boolean isplay) {
                if (!isplay) {
                    int currentPosition = 0;
                    if (videoPlayer != null) {
                        currentPosition = videoPlayer.getCurrentPosition();
                    }
                    StateCodeMap.stateCodes.put(newsItem.getAuthor(), currentPosition);
                    trackEvent("playing_pause", "");
                } else {
                    trackEvent("continue_play", "");
                }
            }

            @Override
            public void onLanguageClick(Button view) {
                // The language popup opens only when streams exist.
                if (videoPlayer != null && liveVideoUrlInfos != null && liveVideoUrlInfos.size() > 0) {
                    showLanguagePopup(view, videoPlayer);
                }
            }

            @Override
            public void onDefinitionClick(Button view) {

            }

            @Override
            public void onFullScreenClick(VideoSuperPlayer.ScreenOrientation screenOrientation) {
                //点击全屏按钮
                if (videoPlayer != null) {
                    currentPosition=videoPlayer.getCurrentPosition();
                }
                finish();
            }
            @Override
            public void onPlayCompleted(int currentPosition) {
                // Stores 0 instead of the final position, so finish records 0 for this item.
                FullVideoActivity.this.currentPosition = 0;
                FullVideoActivity.this.finish();
            }

            @Override
            public void onRecommendClick(String url) {
                // Empty ad URLs are ignored; otherwise the page opens in MyWebActivity with the
                // URL and a text length of 20.
                if (StringUtils.isNotEmpty(url)) {
                    MobclickAgent.onEvent(FullVideoActivity.this, "zixun_video_product_buy");
                    Intent intent = new Intent(FullVideoActivity.this, MyWebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("textLength", 20);
                    startActivity(intent);
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoPlayer != null) {
                    currentPosition = videoPlayer.getCurrentPosition();
                }
                FullVideoActivity.this.finish();
            }
        });
    }

    /**
     * Builds the exit-play JSON from the item's author value and videoId. All three recognised
     * page names produce it the same way, and a null, empty or unrecognised fromPageName returns
     * an empty string; for example, a fromPageName containing NewsContentActivity yields
     * buildExitPlayJson(author, videoId).
     */
    private String buildPlayKey() {
        String articleId = "";
        if (newsItem != null) {
            articleId = newsItem.getAuthor();
        }
        String jsonStr = "";
        if (StringUtils.isNotEmpty(fromPageName)) {
            if (fromPageName.contains("VideoRelatedNewsListActivity")) {
                jsonStr = VideoRelatedNewsListActivity.buildExitPlayJson(articleId, videoId);
            } else if (fromPageName.contains("VideoNewsListFragment")) {
                jsonStr = VideoRelatedNewsListActivity.buildExitPlayJson(articleId, videoId);
            } else if (fromPageName.contains("NewsContentActivity")) {
                jsonStr = VideoRelatedNewsListActivity.buildExitPlayJson(articleId, videoId);
            }
        }
        return jsonStr;
    }

    /**
     * Reports the event according to the launching page: the related-list page sends a fixed list
     * report, the list fragment sends a JSON holding only the non-empty ids, and the article page
     * reports with its class id. Exceptions in the last two paths are dropped, and any other page
     * reports nothing.
     */
    private void trackEvent(String event, String from) {
        String articleId = "";
        if (newsItem != null) {
            articleId = newsItem.getAuthor();
        }

        if (StringUtils.isNotEmpty(fromPageName)) {
            if (fromPageName.contains("VideoRelatedNewsListActivity")) {
                StatisticsReporter.reportVideoClick("sub_list", "video_middle_list", event, from, startTime, pageIndex);
            } else if (fromPageName.contains("VideoNewsListFragment")) {
                try {
                    JSONObject extraJo = new JSONObject();
                    if (StringUtils.isNotEmpty(articleId)) {
                        extraJo.put("from_article_id", articleId);
                    }
                    if (StringUtils.isNotEmpty(videoId)) {
                        extraJo.put("from_video_id", videoId);
                    }
                    StatisticsReporter.report(event, from, startTime, pageIndex, extraJo);
                } catch (Exception e) {

                }
            } else if (fromPageName.contains("NewsContentActivity")) {
                try {
                    NewsContentActivity.reportArticleEvent(NewsContentActivity.classId, event, from, articleId, videoId);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Every exit path ends here; the saved position is recorded only when the item's author value
     * is non-empty, and newsItem must not be null.
     */
    @Override
    public void finish() {
        String articleId = newsItem.getAuthor();
        if (StringUtils.isNotEmpty(articleId)) {
            StateCodeMap.stateCodes.put(articleId, currentPosition);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The receiver exists only if onCreate reached registerFullScreenReceiver.
        if (fullScreenReceiver != null) {
            fullScreenReceiver.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed after saving the position; other keys return false without calling
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (videoPlayer != null) {
                currentPosition = videoPlayer.getCurrentPosition();
            }
            finish();
            return true;
        }
        return false;
    }

    /**
     * Each pause blocks the facade and reports the pause with the current play key, but the
     * ChannelData event carrying the position is posted only on the first pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayerFacade.playbackBlocked = true;
        String jsonStr = buildPlayKey();
        VideoPlayerFacade.pauseAndReport(jsonStr);
        if (!isPaused) {
            isPaused = true;
            if (videoPlayer != null) {
                currentPosition = videoPlayer.getCurrentPosition();
            }
            // The position travels as a string, so 12345 ms becomes "12345".
            ChannelData data = new ChannelData("video_zoom_type", "" + currentPosition, listPlayPosition, fromPageName, isFinishFromReceiver);
            EventBus.getDefault().post(data);
        }
    }

    /**
     * Restarts the reporting clock and unblocks the facade that onPause blocked.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startTime = System.currentTimeMillis();
        VideoPlayerFacade.playbackBlocked = false;
    }

}
