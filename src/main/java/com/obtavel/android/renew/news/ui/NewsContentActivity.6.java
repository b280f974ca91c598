package com.obtavel.android.renew.news.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.bbs.cache.BbsDataHelper;
import com.obtavel.android.data.ApiUrls;
import com.obtavel.android.data.ShareRequestHelper;
import com.obtavel.android.manager.UserInfoStore;
import com.obtavel.android.receiver.VideoFullScreenBroadcastReceiver;
import com.obtavel.android.renew.news.model.NewsItem;
import com.obtavel.android.share.component.core.model.share.ArticalAdvanceShareModel;
import com.obtavel.android.share.component.core.model.share.NormalShareModel;
import com.obtavel.android.share.component.core.model.share.ShareConstructor;
import com.obtavel.android.ui.view.VideoView.FullVideoActivity;
import com.obtavel.android.ui.view.VideoView.StateCodeMap;
import com.obtavel.android.ui.view.VideoView.VideoMediaController;
import com.obtavel.android.ui.view.VideoView.VideoPlayerFacade;
import com.obtavel.android.ui.view.VideoView.VideoPlayerStatus;
import com.obtavel.android.ui.view.VideoView.VideoSuperPlayer;
import com.obtavel.android.ui.view.layout.imm.InputComplateEditext;
import com.obtavel.android.ui.view.layout.imm.MonitorIMMLayout;
import com.obtavel.android.util.ChannelData;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.android.util.StringHelper;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.util.nettools.ZHActivity;
import com.obtavel.android.widget.NestedScrollWebView;
import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

@SuppressLint("NewApi")
public class NewsContentActivity extends ZHActivity implements View.OnClickListener {

    protected String articleId;
    Context context;
    public static String classId;
    public static String videoId = "";
    public static String articleType = "";
    protected NestedScrollWebView webView;
    private String channelId;
    private TextView titleView;
    private TextView moreButton;
    private ShareConstructor<NormalShareModel, ArticalAdvanceShareModel> shareConstructor;
    private Button shareButton;
    private ProgressBar progressBar = null;
    private boolean isReady = false;
    TextView fontSizeView;
    private ImageView favoriteIcon;
    private String commentCount = "0";
    private boolean isFavorite = true;// 记录当前是否是未收藏状态
    private boolean isTaskRunning = false;
    boolean isEditing = false; // 是否关闭评论

    private boolean isContentLoaded = false;
    Handler handler;
    private int pageOffset;
    private int contentHeight;
    private String articleTitle;

    private static long startTime = System.currentTimeMillis();
    private String videoUrl;
    private VideoSuperPlayer videoPlayer;
    private AudioManager audioManager;
    boolean isFromVideoRelatedActivity;
    private FrameLayout videoContainer;
    private VideoFullScreenBroadcastReceiver fullScreenReceiver;
    private FrameLayout articleNumberLayout;
    private RelativeLayout contentLayout;
    LinearLayout commentPanel;
    RelativeLayout bottomBar2;
    InputComplateEditext commentInput;
    RelativeLayout inputContainer;
    private MonitorIMMLayout keyboardLayout;
    private TextView commentCountView2;
    private boolean canCollect;
    private RelativeLayout bottomBar;

    // 播放广告

    private String videoAdName="";
    private String videoAdPrice="";
    private String videoAdUrl="";
    private String videoAdImage="";

    private boolean hasAudio = false;

    private int displayMode = 1;
    private int lastTouchY2 = 0;
    public MAppliction app;

    private boolean isCommentOpen = true;
    String pendingText = "";
    boolean isCommentClicked = false;

    @SuppressLint("NewApi")
    @Override
    protected void onDestroy() {
        if (!isFromVideoRelatedActivity) {
            VideoPlayerFacade.release();
        }
        EventBus.getDefault().unregister(this);
        webView.stopLoading();
        if (hasAudio) {
            if (audioManager == null) {
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            }
            int result = audioManager.requestAudioFocus(audioFocusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                if (audioManager != null)
                    audioManager.abandonAudioFocus(audioFocusListener);
            }
            hasAudio = false;
        }
        if (fullScreenReceiver != null) {
            fullScreenReceiver.release();
        }
        super.onDestroy();
    }

    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the reply box open only closes the box and consumes the key; the activity
        // stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK// 回复框显示时按下返回键
                && inputContainer.getVisibility() == View.VISIBLE) {
            hideReplyPanel();
            // Video articles (id starting with "v" or the special type) save the playback position
            // under the article id so a later play can resume there.
            if (articleId.startsWith("v") || isSpecialType()) {
                int state = videoPlayer.getCurrentPosition();
                StateCodeMap.stateCodes.put(articleId, state);
                // The shared player is kept alive when this page was opened from the related-video
                // screen.
                if (!isFromVideoRelatedActivity) {
                    VideoPlayerFacade.release();
                }
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(ChannelData data) {
        if (data != null) {
            String key = data.getKey();
            // Only "video_zoom_type" events are handled, and only those whose source page equals
            // this activity's local class name, which onFullScreenClick passes as "fromPageName";
            // events from other pages are ignored.
            if (StringUtils.isNotBlank(key)
                    && key.equals("video_zoom_type")) {
                String typeStr = data.getValue();
                int type = 0;
                String fromLocal = data.getFromPage();
                if (StringUtils.isNotEmpty(fromLocal)
                        && fromLocal.equals(NewsContentActivity.this
                        .getLocalClassName())) {
                    if (StringUtils.isNotEmpty(typeStr)) {
                        // A value that does not parse leaves type at 0 and takes the branch below.
                        try {
                            type = Integer.valueOf(typeStr);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // A positive type resumes inline playback in the shrunk player and passes type
                    // on to reloadAndPlay.
                    if (type > 0) {
                        isReady = true;
                        videoPlayer.setControllerState(
                                VideoMediaController.PageType.SHRINK,
                                VideoMediaController.PlayState.PLAY);
                        videoPlayer.reloadAndPlay(
                                buildExitPlayingJson(articleType, articleId,
                                        videoId), false, videoUrl, type);
                    } else {
                        // Type 0 is reported as play_complete; only article type "5" keeps
                        // playing, and only when the event is not marked completed.
                        reportArticleEvent(classId,
                                "play_complete", "",
                                articleId, videoId);
                        if (articleType.equals("5")) {
                            if (data.isCompleted()) {
                                pauseVideo();
                            } else {
                                isReady = true;
                                videoPlayer
                                        .setControllerState(
                                                VideoMediaController.PageType.SHRINK,
                                                VideoMediaController.PlayState.PLAY);
                                videoPlayer
                                        .reloadAndPlay(
                                                buildExitPlayingJson(
                                                        articleType,
                                                        articleId,
                                                        videoId),
                                                false, videoUrl, type);
                            }
                        } else {
                            pauseVideo();
                        }
                    }
                    // fullscreen_off is reported in every case once the event belongs to this
                    // page.
                    reportArticleEvent(classId,
                            "fullscreen_off", "",
                            articleId, videoId);
                    return;
                }
            }
        }
    }

    @Override
    protected void onPause() {
        // Set before super.onPause() so the shared player refuses playback during the pause.
        VideoPlayerFacade.playbackBlocked = true;
        super.onPause();
        canCollect = false;
        isReady = false;
        // The unsent comment draft is kept on the application together with the article id;
        // onResume restores it only for the same article.
        app.setSessionToken(commentInput.getText().toString().toString());
        app.setDeviceId(articleId);
        // The web view is paused only while isCommentOpen is true; the flag is then set back to
        // true for the next pause.
        if (isCommentOpen) {
            webView.onPause();
        }
        isCommentOpen = true;
        if (articleId.startsWith("v") || isSpecialType()) {
            // Exceptions from the shared media player are ignored, so saving the position is best
            // effort.
            try {
                if (VideoPlayerFacade.mediaPlayer.isPlaying()) {
                    int state = videoPlayer.getCurrentPosition();
                    StateCodeMap.stateCodes.put(articleId, state);
                }
                videoPlayer.setOnPauseState(true);
            } catch (Exception ex) {

            }
        }
        // A player still in STARTED is paused and reported, and the controller is shown in the
        // paused, shrunk state.
        if (VideoPlayerFacade.playerState == VideoPlayerStatus.PlayerState.STARTED) {
            VideoPlayerFacade
                    .pauseAndReport(buildExitPlayingJson(articleType, articleId,
                            videoId));
            videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK,
                    VideoMediaController.PlayState.PAUSE);
        }

        updateArticleHeight(true);
        reportPageExit();
        if (isSpecialType()) {
            recordWebviewStat();
        }
    }

    @Override
    protected void onResume() {
        // Cleared before super.onResume() and again before resumeVideo(), so playback is allowed
        // again by the time the video resumes.
        VideoPlayerFacade.playbackBlocked = false;
        super.onResume();
        startTime = System.currentTimeMillis();
        canCollect = true;
        isCommentClicked = false;
        // The draft is restored only when both ids are present and equal; otherwise the stored
        // draft is cleared.
        if (!TextUtils.isEmpty(app.getSessionToken())) {
            if (TextUtils.isEmpty(articleId)
                    || TextUtils.isEmpty(app.getDeviceId())
                    || !articleId.equals(app.getDeviceId())) {
                app.setSessionToken("");
            } else {
                commentInput.setText(app.getSessionToken());
            }
        } else {
            commentInput.setText("");
        }

        // For non-21 articles the font and more buttons stay disabled until CommentCountTask
        // finishes and enables them again.
        if (!isType21()) {
            fontSizeView.setEnabled(false);
            moreButton.setEnabled(false);
            new CommentCountTask().execute();

        }
        webView.onResume();
        VideoPlayerFacade.playbackBlocked = false;
        resumeVideo();

    }

    /**
     * Null-safe: a null articleType counts as not 21.
     */
    public boolean isType21() {
        if (articleType != null)
            return articleType.equals("21");
        return false;
    }

    ArticleLoadTask fetchTask;

    public void loadArticle() {
        // An AsyncTask instance can be executed only once, so a fresh task is always built, and
        // any earlier one is cancelled first.
        if (fetchTask == null) {
            fetchTask = new ArticleLoadTask();
        } else {
            if (!fetchTask.isCancelled()) {
                fetchTask.cancel(true);
            }
            fetchTask = null;
            fetchTask = new ArticleLoadTask();
        }
        fetchTask.execute();
        // shareConstructor is filled asynchronously and stays unset until this callback arrives.
        ShareRequestHelper.requestTypedShare(articleId, articleType,
                new ShareRequestHelper.ShareCallback<Activity>(NewsContentActivity.this) {
                    @Override
                    protected void onShareLoaded(ShareConstructor constructor) {
                        shareConstructor = constructor;
                    }
                });
    }

    class VideoPlayerListener implements VideoSuperPlayer.VideoCallback {
        VideoSuperPlayer videoPlayer;
        ImageView coverView;
        ImageView playButton;
        TextView hintView;
        NewsItem newsItem;

        public VideoPlayerListener(ImageView coverView,
                                   VideoSuperPlayer videoPlayer, ImageView playButton,
                                   TextView hintView) {
            this.coverView = coverView;
            this.videoPlayer = videoPlayer;
            this.playButton = playButton;
            this.hintView = hintView;
            newsItem = new NewsItem();
        }

        /**
         * Returns to the cover image with the play button, releases the shared player and reports
         * the exit; the bottom bar is shown only for the special type.
         */
        private void resetPlayer() {
            isReady = false;
            videoPlayer.setControllerState(VideoMediaController.PageType.SHRINK,
                    VideoMediaController.PlayState.PAUSE);
            coverView.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.VISIBLE);
            videoPlayer.pauseVideo();
            VideoPlayerFacade.releaseAndReport(buildExitPlayingJson(articleType, articleId, videoId));
            if (isSpecialType()) {
                bottomBar.setVisibility(View.VISIBLE);
            } else {
                bottomBar.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSurfaceReleased() {

        }

        @Override
        public void onPlayerError(MediaPlayer player, int whatError,
                                  int moreError) {

        }

        @Override
        public void onPlayCompleted(int playLength) {
            reportArticleEvent(classId, "play_complete",
                    "", articleId, videoId);
            // A finished video stores position 0, so the next play starts from the beginning.
            StateCodeMap.stateCodes.put(articleId, 0);
            resetPlayer();
        }

        @Override
        public void onCloseClick() {
            // For article type "9", closing the player closes the whole page.
            if (articleType.equals("9")) {
                finish();
                return;
            }
            int playLength = 0;
            if (videoPlayer != null) {
                playLength = videoPlayer.getCurrentPosition();
            }
            StateCodeMap.stateCodes.put(articleId, playLength);
            resetPlayer();

        }

        @Override
        public void onPlayToggle(boolean isPlay) {
            if (isPlay) {
                reportArticleEvent(classId, "continue_play", "",
                        articleId, videoId);
            } else {
                int yuanding = 0;
                if (videoPlayer != null) {
                    yuanding = videoPlayer.getCurrentPosition();
                }
                // The key is the author field, which onFullScreenClick fills with articleId.
                StateCodeMap.stateCodes.put(newsItem.getAuthor(), yuanding);
                reportArticleEvent(classId, "playing_pause", "",
                        articleId, videoId);
            }
        }

        @Override
        public void onFullScreenClick(VideoSuperPlayer.ScreenOrientation orientation) {


            // Full screen is opened only when this activity is not already locked to landscape.
            if (NewsContentActivity.this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                reportArticleEvent(classId, "fullscreen_on", "",
                        articleId, videoId);
                Intent intent = new Intent(NewsContentActivity.this,
                        FullVideoActivity.class);
                // NewsItem fields carry other values here: author holds the article id and newsId
                // holds the title.
                newsItem.setAuthor(articleId);
                newsItem.setVideoUrl(videoUrl);
                newsItem.setNewsId(articleTitle);
                if (orientation == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {
                    intent.putExtra("isVerticalVideo", true);
                } else {
                    intent.putExtra("isVerticalVideo", false);
                }
                intent.putExtra("mNewsItem", newsItem);
                intent.putExtra("videoId", videoId);
                intent.putExtra("playTime", videoPlayer.getCurrentPosition());
                // -1 marks a launch that does not come from a list position.
                intent.putExtra("listPlayPosition", -1);
                // Echoed back in the "video_zoom_type" event so onMessageEventMainThread can tell
                // the event is for this page.
                intent.putExtra("fromPageName", getLocalClassName());
                intent.putExtra("videoAdName",videoAdName );
                intent.putExtra("videoAdPrice",videoAdPrice);
                intent.putExtra("videoAdUrl",videoAdUrl);
                intent.putExtra("videoAdImage",videoAdImage);
                startActivity(intent);
                if (orientation == VideoSuperPlayer.ScreenOrientation.PORTRAIT) {
                    overridePendingTransition(R.anim.renew_int_alpha,
                            R.anim.renew_out_alpha);
                }

            }

        }

        @Override
        public void onLanguageClick(Button btn) {

        }

        @Override
        public void onDefinitionClick(Button btn) {

        }

        @Override
        public void onRecommendClick(String url) {
            // An empty url is ignored and nothing is opened.
            if (StringUtils.isNotEmpty(url)) {
                MobclickAgent.onEvent(NewsContentActivity.this, "zixun_video_product_buy");
                Intent intent = new Intent(NewsContentActivity.this, MyWebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("textLength", 20);
                startActivity(intent);
            }
        }
    }

    /**
     * 收藏
     */
    class FavoriteTask extends AsyncTask<Integer, Void, Boolean> {
        private int actionType = 0;// 0，表示取消收藏，1表示收藏

        @Override
        protected Boolean doInBackground(Integer... params) {
            // params[0] is 1 to add the favourite and 0 to remove it; other values upload but show
            // no toast.
            actionType = params[0];
            List<String> idList = new ArrayList<String>();
            idList.add(articleId);
            return BbsDataHelper.uploadArticleStore(UserInfoStore.getSsid(),
                    idList, actionType);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Cleared before the result is handled.
            isTaskRunning = false;
            if (actionType == 1) {
                if (result) {
                    Toast.makeText(NewsContentActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    // isFavorite is inverted: false means the article is now saved, true means it
                    // is not.
                    isFavorite = false;
                    reportCloseStat();
                } else {
                    Toast.makeText(NewsContentActivity.this, "收藏失败", Toast.LENGTH_SHORT).show();
                }
            } else if (actionType == 0) {
                if (result) {
                    Toast.makeText(NewsContentActivity.this, "删除收藏", Toast.LENGTH_SHORT).show();
                    isFavorite = true;
                } else {
                    Toast.makeText(NewsContentActivity.this, "取消收藏失败", Toast.LENGTH_SHORT).show();
                }
            }
            updateCollectIcon();
            postBottomReplyCollectEvent();
        }

    }

    class ShareClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            checkShareAndShare("");
            MobclickAgent.onEvent(NewsContentActivity.this,
                    "zixun_article",
                    "zixun_article_share");
        }

    }

    class CommentCountTask extends AsyncTask<Void, Void, String> {
        String resultText;

        @Override
        protected String doInBackground(Void... params) {
            try {
                Map<String, String> resultMap = ApiUrls.getArticleInfo(context,
                        articleId);
                if (resultMap != null && resultMap.size() > 0) {
                    // A missing "comment_num" key gives null here, which the check below turns
                    // into "0".
                    commentCount = resultMap.get("comment_num");
                }
                if (resultMap != null && resultMap.containsKey("title")) {
                    articleTitle = resultMap.get("title");
                }
                // Non-numeric or empty counts fall back to "0", so the Integer.valueOf calls in
                // onPostExecute parse a numeric string.
                if (TextUtils.isEmpty(commentCount)
                        || !StringHelper.isNumeric(commentCount)) {
                    commentCount = "0";
                }
                if (resultMap != null && resultMap.containsKey("closeComment")) {
                    String isClose = resultMap.get("closeComment");
                    // "closeComment" equal to "1" sets isEditing, which hides the comment count
                    // views and disables the swipe to comments.
                    if (!TextUtils.isEmpty(isClose) && isClose.equals("1")) {
                        isEditing = true;
                    } else {
                        isEditing = false;
                    }
                }

            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // resultText is never assigned, so the result is always null; the work is done through
            // the fields.
            return resultText;
        }

        @Override
        protected void onPostExecute(String result) {
            fontSizeView.setEnabled(true);
            moreButton.setEnabled(true);
            if (isEditing) {
                findViewById(R.id.show1).setVisibility(View.GONE);
                fontSizeView.setVisibility(View.INVISIBLE);
                articleNumberLayout.setVisibility(View.INVISIBLE);
                // show1 is hidden at once and shown again 500 ms later.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.show1).setVisibility(View.VISIBLE);
                    }
                }, 500);
            } else {
                if (commentCount == null
                        || commentCount.trim().length() == 0) {
                    commentCountView2.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(commentCount)) {
                        commentCountView2.setVisibility(View.VISIBLE);
                        // One decimal place, truncated toward zero: 12345 gives "1.2W", 1999 gives
                        // "1.9k".
                        DecimalFormat df = new DecimalFormat("#.0");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                            df.setRoundingMode(RoundingMode.DOWN);
                        }
                        // Counts above 9999 are shown in units of 10000 with "W", counts above 999
                        // in thousands with "k", smaller counts unchanged.
                        if (Integer.valueOf(commentCount) > 9999) {

                            float flonum = Integer.valueOf(commentCount) / 10000F;
                            String tempText = df.format(flonum);
                            commentCountView2.setText(tempText + "W");
                        } else if (Integer.valueOf(commentCount) > 999) {
                            float flonum = Integer.valueOf(commentCount) / 1000F;
                            String tempText = df.format(flonum);
                            commentCountView2.setText(tempText + "k");
                        } else if (Integer.valueOf(commentCount) > 0) {
                            commentCountView2.setText(commentCount);
                        } else {
                            commentCountView2.setText(commentCount);
                        }
                    }
                }
            }
            super.onPostExecute(result);
        }

    }

    /**
     * 手势操作的代理类
     */
    @SuppressLint("NewApi")
    class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Returns false in every case, so double taps never consume the event.
            if (!"file:///android_asset/failure".equals(webView.getUrl())) {
                boolean loaded = isContentLoaded;
            }
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            if (app.isGestureEnabled()) {
                // The horizontal swipe threshold in dp depends on AppPaths.counter: under 540
                // gives 30, under 640 gives 25, under 720 gives 20, otherwise 10.
                int disx = 10;
                int counter = AppPaths.counter;
                if (counter < 480 || counter < 540) {
                    disx = 30;
                } else if (counter < 640) {
                    disx = 25;
                } else if (counter < 720) {
                    disx = 20;
                }
                // A positive distanceX is a leftward swipe; it must pass the threshold while
                // vertical movement stays under 15.
                if (distanceX > DensityUtil.dip2px(getApplicationContext(), disx)
                        && Math.abs(distanceY) < 15) {
                    // Comments open only for non-video, non-21 articles whose comments are not
                    // closed; the swipe is consumed even when they do not open.
                    if (!isVideoType() && !isType21() && !isEditing) {
                        showComments();
                    }
                    return true;
                }
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

    }
}
