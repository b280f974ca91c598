/*
 * Wraps a TextureView-backed video player with an overlay controller, loading and error overlays,
 * a thin bottom progress bar, a logo and a sliding product card. The MediaPlayer itself sits in
 * static fields of VideoPlayerFacade, so every instance shares it. A load goes through
 * loadAndPlay, which prepares a fresh player, or reloadAndPlay, which takes over the current one.
 * Either starts at once when a Surface exists, or defers to a setSourceMessage and to
 * onSurfaceTextureAvailable, and loadingStarted lets only the first of these proceed. From then on
 * player callbacks drive the UI through messageHandler, and touch, click, orientation and
 * lifecycle listeners report user actions to the owner through the interfaces at the end.
 */
package com.obtavel.android.ui.view.VideoView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.ui.update.CommonUtil;
import com.obtavel.android.ui.view.VideoView.command.PlayerState;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.ToastUtils;
import com.obtavel.android.util.image.AppPaths;
import com.obtavel.android.util.net.NetContent;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.json.JsonObject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;

public class VideoSuperPlayer extends RelativeLayout implements
        TextureView.SurfaceTextureListener {
    /**
     * Delays in milliseconds: the controller auto-hides 3 s after a show, progress ticks every 1 s
     * while playing, the product card slides back 2 s after appearing, and the no-Wi-Fi tip clears
     * after 5 s.
     */
    private final int controllerHideDelay = 3000;
    private final int progressUpdateDelay = 1000;
    private final int recommendShowDelay = 2000;
    private final int noWifiTipDelay = 5000;
    /**
     * Message codes read by messageHandler's switch; removeCallbacksAndMessages(null) in both load
     * methods drops any that are still pending.
     */
    private final int hideControllerMessage = 10;
    private final int progressMessage = 11;
    private final int reservedMessage = 12;
    private final int hideRecommendMessage = 13;
    private final int setSourceMessage = 15;
    private final int noWifiMessage = 14;
    private Context context;
    private RelativeLayout innerContainer;
    private TextureView textureView;
    private VideoMediaController mediaController;
    private View progressContainer;
    private View closeView;
    private View alwaysShowCloseView;
    private ProgressBar loadingBar;
    private TextView errorTipsView;
    private VideoPlayCallback playCallback;
    /**
     * SHRINK or EXPAND. It decides how adjustVideoSize fits a landscape video, whether the inner
     * touch listener consumes events, and which play-button images the controller shows. Change it
     * only through setPageType so the controller stays in step.
     */
    private VideoMediaController.PageType pageType = VideoMediaController.PageType.SHRINK;
    /**
     * Wraps the TextureView's current SurfaceTexture. It is null until onSurfaceTextureAvailable
     * and again after onSurfaceTextureDestroyed, and whether it is null decides if a load starts
     * at once or is deferred.
     */
    private Surface surface = null;
    /**
     * Last buffering percentage from bufferingListener, 0 to 100, drawn as secondary progress on
     * each tick.
     */
    private int bufferedPercent = 0;
    private ImageView logoView;
    private PlayStartedListener playStartedListener;
    private ResetVideoSizeListener resizeCallback;
    private SeekBar bottomSeekBar;
    private VideoOrientationListener orientationChangeListener;
    private OrientationEventListener orientationListener;
    private final int animationDuration = 200;
    private RelativeLayout recommendRootLayout;
    private RelativeLayout recommendLayout;
    private ImageView recommendImage;
    private RelativeLayout recommendDetailLayout;
    private TextView recommendDescribe;
    private TextView recommendPrice;
    private ImageView recommendCloseButton;
    private RelativeLayout fullRecommendRootLayout;
    private RelativeLayout fullRecommendLayout;
    private ImageView fullRecommendImage;
    private TextView fullRecommendDescribe;
    private TextView fullRecommendPrice;
    private ImageView fullRecommendCloseButton;
    private Button definitionButton;
    private Button languageButton;

    /**
     * URL handed to the player. While it is null the progress and time updates return early, and
     * an .m3u8 suffix makes each tick hide the controller's controls.
     */
    private String videoUrl;
    /**
     * Times of the current and previous ACTION_DOWN on the inner container; their gap, compared
     * with animationDuration, tells a single tap from a quick second tap.
     */
    private long lastTouchTime = 0;
    private long previousTouchTime = 0;
    /**
     * Identifier passed to the facade's start, pause and release calls; loadAndPlay releases under
     * the previous value before replacing it.
     */
    private String sourcePath;
    /**
     * True once a load is set up. onSurfaceTextureAvailable restarts playback only while it is
     * true, and the orientation listener ignores rotation while it is false.
     */
    private boolean readyToPlay = false;
    /**
     * Milliseconds to seek to once the player is prepared; 0 or less starts from the beginning.
     */
    private int seekPosition = 0;
    /**
     * While set, taps never bring the controller back and only the bottom bar shows progress.
     */
    private boolean alwaysHideController = false;
    private ControllerVisibilityListener controllerVisibilityListener;
    private boolean newsContent;
    /**
     * Set once the product card has slid in, so the 3 to 5 s window in updateTimeDisplay triggers
     * it only once.
     */
    private boolean recommendShown = false;
    /**
     * Link saved by showRecommendProduct and handed to onRecommendClick when the full card is
     * tapped.
     */
    private String recommendUrl = "";
    /**
     * When true, setVolume mutes both channels, and the outer touch listener stops consuming
     * touches.
     */
    private boolean silenced;

    /**
     * Set by adjustVideoSize from the video's aspect ratio and passed along with full-screen and
     * rotation callbacks; LANDSCAPE until a size is known.
     */
    private ScreenOrientation screenOrientation = ScreenOrientation.LANDSCAPE;

    /**
     * Chooses the startPlayback branch for deferred starts. loadAndPlay sets it true, which
     * prepares a new player; reloadAndPlay sets it false, which only rebinds the surface and
     * listeners.
     */
    boolean playOnReady = true;

    /**
     * Guards startPlayback so that, for each load, only the first of the immediate start, the
     * delayed setSourceMessage and onSurfaceTextureAvailable does the work; both load methods
     * clear it.
     */
    public boolean loadingStarted = false;

    /**
     * Default logo address, replaced when loadAdImage receives a non-empty pic value.
     */
    private String logoUrl = "https://icon.media-img.example/app/aiqiyi.png";

    public VideoSuperPlayer(Context context) {
        this(context, null);
    }

    public VideoSuperPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Views are inflated and wired first because the loadAdImage response loads into logoView.
     */
    public VideoSuperPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
        loadAdImage();
    }

   /**
    * Shape of the current video as decided in adjustVideoSize: PORTRAIT when taller than wide,
    * otherwise LANDSCAPE.
    */
   public enum ScreenOrientation{
        PORTRAIT, LANDSCAPE
    }

    private boolean pausedState = false;

    /**
     * Shows the controller and cancels the pending hide, so it stays until the next toggle; the
     * thin bottom bar shows only while the controller is hidden.
     */
    private void showController() {
        messageHandler.removeMessages(hideControllerMessage);
        mediaController.setVisibility(View.VISIBLE);
        bottomSeekBar.setVisibility(View.GONE);
    }

    public void setOnPauseState(boolean pausedState) {
        this.pausedState = pausedState;
    }

    @SuppressLint("CheckResult")
    private void loadCoverBackground(final String url, final int position, final int width, final int height) {
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                try {
                    if (StringUtils.isNotEmpty(url) && url.endsWith(".mp4")) {
                        // extractFrame does blocking I/O through MediaMetadataRetriever, hence the
                        // new thread. A null frame is skipped rather than emitted because RxJava 2
                        // rejects null items.
                        Bitmap bitmap = extractFrame(url, position, width, height);
                        if (bitmap != null) {
                            e.onNext(bitmap);
                        }
                        e.onComplete();
                    }
                } catch (Exception ex) {
                    e.onError(ex);
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Bitmap>() {
            @RequiresApi(api = 16)
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                if (bitmap != null) {
                    // Runs on the main thread because of observeOn, as view changes must.
                    progressContainer.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                }
            }
        });
    }

    /**
     * Centred short toast shown before a fresh prepare; ToastUtils.shouldShowNotWifiTip decides
     * whether it appears at all.
     */
    private void showNotificationToast() {
        if (ToastUtils.shouldShowNotWifiTip(context)) {
            Toast myToast = Toast.makeText(context, R.string.video_notification_message, Toast.LENGTH_SHORT);
            myToast.setGravity(Gravity.CENTER, 0, 0);
            myToast.show();
        }
    }

    /**
     * Hides the loading and error overlays and clears the error text; callers reshow the loading
     * overlay afterwards when a load begins.
     */
    private void resetViews() {
        progressContainer.setVisibility(GONE);
        loadingBar.setVisibility(GONE);
        errorTipsView.setVisibility(GONE);
        errorTipsView.setText("");
    }

    /**
     * Fetches a JSON document and, when data.pic is a non-empty string, stores it as logoUrl and
     * loads it into logoView with the bundled drawable as placeholder and fallback. Parse failures
     * and network errors leave the current logo as it is.
     */
    private void loadAdImage() {
        String url = "http://lib.wap.media.example/ipj/outPutIqiyiPic.php";
        NetContent.getStringWithPv(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (StringUtils.isNotEmpty(response)) {
                    try {
                        JsonObject jsonObject = new JsonObject(response);
                        if (jsonObject.has("data")) {
                            JsonObject data = jsonObject.getJsonObject("data");
                            if (StringUtils.isNotEmpty(data.toString())
                                    && data.has("pic")) {
                                String jsonPic = data.getString("pic");
                                if (StringUtils.isNotEmpty(jsonPic)) {
                                    logoUrl = jsonPic;
                                    Glide.with(context).asBitmap().load(logoUrl).placeholder(R.drawable.aiqiyi).error(R.drawable.aiqiyi).dontAnimate().into(logoView);
                                }
                            }
                        }
                    } catch (Exception e1) {
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * Shared entry point for immediate and deferred starts. With autoPlay it releases the shared
     * player, builds a new one bound to the current surface and prepares it asynchronously, so
     * playback actually begins in preparedListener; an empty path does nothing but still uses up
     * the loadingStarted guard. Without autoPlay it only rebinds an already prepared player to
     * this view and restarts the hide and progress timers.
     */
    private void startPlayback(boolean autoPlay, String videoPath) {
        try {
            if (!loadingStarted) {
                loadingStarted = true;
                if (autoPlay) {
                    if (StringUtils.isNotEmpty(videoPath)) {
                        showNotificationToast();
                        VideoPlayerFacade.release();
                        VideoPlayerFacade.getMediaPlayer();
                        VideoPlayerFacade.setSurface(surface);
                        VideoPlayerFacade.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        VideoPlayerFacade.setDataSource(videoPath);
                        // Listeners are set before prepareAsync so that onPrepared cannot fire
                        // before preparedListener is in place.
                        VideoPlayerFacade.setOnCompletionListener(completionListener);
                        VideoPlayerFacade.setOnPreparedListener(preparedListener);
                        VideoPlayerFacade.setOnInfoListener(infoListener);
                        VideoPlayerFacade.setOnErrorListener(errorListener);
                        VideoPlayerFacade.setOnBufferingUpdateListener(bufferingListener);
                        VideoPlayerFacade.prepareAsync();
                    }
                } else {
                    // No data source and no prepare on this path, so the player must already be
                    // prepared. Listeners are rebound because a MediaPlayer keeps one listener of
                    // each kind, and the last view to set them gets the callbacks.
                    VideoPlayerFacade.setSurface(surface);
                    VideoPlayerFacade.setOnCompletionListener(completionListener);
                    VideoPlayerFacade.setOnPreparedListener(preparedListener);
                    VideoPlayerFacade.setOnInfoListener(infoListener);
                    VideoPlayerFacade.setOnErrorListener(errorListener);
                    VideoPlayerFacade.setOnBufferingUpdateListener(bufferingListener);
                    scheduleHideController();
                    scheduleProgressUpdate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews(Context context) {
        this.context = context;
        inflate(context, R.layout.super_video_view, this);
        innerContainer = findViewById(
                R.id.video_inner_container);
        textureView = findViewById(R.id.video_view);
        textureView.setScaleX(1.00001f);
        mediaController = findViewById(R.id.controller);
        progressContainer = findViewById(R.id.progressbar);
        loadingBar = findViewById(R.id.loading);
        errorTipsView = findViewById(R.id.errorTips);
        errorTipsView.setVisibility(GONE);
        closeView = findViewById(R.id.video_close_view);
        alwaysShowCloseView = findViewById(R.id.alwayshow_video_close_view);
        definitionButton = findViewById(R.id.definition_text);
        languageButton = findViewById(R.id.language_text);
        bottomSeekBar = findViewById(R.id.media_bottom_progress);
        logoView = findViewById(R.id.video_logo_view);

        recommendRootLayout = findViewById(R.id.recommend_product_root_layout);
        recommendLayout = findViewById(R.id.recommend_product_layout);
        recommendImage = findViewById(R.id.recommend_product_img);
        recommendDetailLayout = findViewById(R.id.recommend_product_detail);
        recommendDescribe = findViewById(R.id.recommend_product_describe);
        recommendPrice = findViewById(R.id.recommend_product_price);
        recommendCloseButton = findViewById(R.id.recommend_product_close);
        recommendDetailLayout.setVisibility(GONE);

        fullRecommendRootLayout = findViewById(R.id.full_recommend_product_root_layout);
        fullRecommendLayout = findViewById(R.id.full_recommend_product_layout);
        fullRecommendImage = findViewById(R.id.full_recommend_product_img);
        fullRecommendDescribe = findViewById(R.id.full_recommend_product_describe);
        fullRecommendPrice = findViewById(R.id.full_recommend_product_price);
        fullRecommendCloseButton = findViewById(R.id.full_recommend_product_close);
        fullRecommendRootLayout.setVisibility(GONE);

        mediaController.setMediaControl(controllerListener);
        innerContainer.setOnTouchListener(touchListener);
        closeView.setOnClickListener(clickListener);
        alwaysShowCloseView.setOnClickListener(clickListener);
        definitionButton.setOnClickListener(clickListener);
        languageButton.setOnClickListener(clickListener);
        recommendLayout.setOnClickListener(clickListener);
        recommendCloseButton.setOnClickListener(clickListener);
        fullRecommendLayout.setOnClickListener(clickListener);
        fullRecommendCloseButton.setOnClickListener(clickListener);

        // The loading overlay is visible from inflation, so only the spinner shows until the first
        // frame renders.
        progressContainer.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.VISIBLE);

        textureView.setSurfaceTextureListener(this);
        // Outer touch handler: while not silenced it consumes every touch that reaches this view,
        // and while silenced it passes them on.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return !silenced;
            }
        });
        // Maps raw sensor angles to the four screen rotations using a band of 5 degrees either
        // side; angles between bands are not reported. For example 358 or 3 reports 0, 92 reports
        // 90, and 100 falls between bands and is ignored.
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                KeyguardManager km= (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
                // 判断锁屏是否处于锁定状态
                boolean locked = km.inKeyguardRestrictedInputMode();
                if(locked){
                    return;
                }
                //如果用户界面被锁定，或者锁定屏幕后呼出的页面旋转不会被执行

                int ifOrentation = 0;
                try {
                    // If the setting is missing, ifOrentation stays at 0, which the check below
                    // treats as auto-rotate being off.
                    ifOrentation = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                } catch (Settings.SettingNotFoundException e1) {
                    e1.printStackTrace();
                }
                if (ifOrentation != 1) {
                    //如果设置中没有允许屏幕自动旋转的选项，自动旋转不会被执行。1==允许屏幕自动旋转
                    return;
                }

                // -1 is OrientationEventListener.ORIENTATION_UNKNOWN, reported when the device
                // lies close to flat.
                if (orientation == -1) {
                    return;
                }
                // Rotations are reported only while a player exists and readyToPlay is set.
                if (getPlayer() == null || readyToPlay == false) {
                    return;
                }
                // 0 and 180 go to onRotateCounterClockwise, 90 and 270 to onRotateClockwise, each
                // with the current screenOrientation of the video.
                if (orientation > 355 || orientation < 5) {
                    //0是竖屏
                    if (orientationChangeListener != null)
                        orientationChangeListener.onRotateCounterClockwise(0, screenOrientation);
                } else if (orientation > 85 && orientation < 95) {
                    //90是横屏向左
                    if (orientationChangeListener != null)
                        orientationChangeListener.onRotateClockwise(90, screenOrientation);
                } else if (orientation > 175 && orientation < 185) {
                    if (orientationChangeListener != null)
                        orientationChangeListener.onRotateCounterClockwise(180, screenOrientation);
                } else if (orientation > 265 && orientation < 275) {
                    //270是横屏向右
                    if (orientationChangeListener != null)
                        orientationChangeListener.onRotateClockwise(270, screenOrientation);
                }
            }
        };


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Activity tracking runs only while this view is in a window; onDetachedFromWindow
        // unregisters it so the application no longer holds a reference to this view.
        MAppliction.getInstance().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MAppliction.getInstance().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }


    /**
     * Returns the facade's static player, which may be null and is shared with every other
     * instance.
     */
    public MediaPlayer getPlayer() {
        return VideoPlayerFacade.mediaPlayer;
    }

    /**
     * Restarts the 3 s countdown. Removing first keeps at most one pending hide, so repeated calls
     * don't stack.
     */
    private void scheduleHideController() {
        messageHandler.removeMessages(hideControllerMessage);
        messageHandler.sendEmptyMessageDelayed(hideControllerMessage,
                controllerHideDelay);
    }

    private void scheduleProgressUpdate() {
        // Posts one tick; the handler reposts it only while the player is STARTED, so the chain
        // ends by itself on pause or completion.
        messageHandler.sendEmptyMessageDelayed(progressMessage, progressUpdateDelay);
    }

    public boolean isNewsContent() {
        return newsContent;
    }

    /**
     * Resizes the TextureView to the video's aspect ratio after the next layout pass, once
     * getHeight() is known. A portrait video fills the view height: 720x1280 in a 600 px tall view
     * gets 720*600/1280 = 337 px width. A landscape video uses the same rule in EXPAND; in SHRINK
     * the width comes from AppPaths.counter and the height is scaled, so 1280x720 with counter
     * 1080 gives 720*1080/1280 = 607 px.
     */
    private void adjustVideoSize(final MediaPlayer player) {

        // With newsContent set, the owner's resizeCallback is called first and must already be
        // set; the layout pass below still runs afterwards.
        if (newsContent) {
            resizeCallback.resetVideoSize(player);
        }
        if (null == textureView) {
            return;
        }

        textureView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // One-shot: the listener removes itself on its first call so later layouts don't
                // resize again.
                textureView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                try {
                    int videoWidth = player.getVideoWidth();
                    int videoHeight = player.getVideoHeight();
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) textureView.getLayoutParams();
                    int tempHeight = getHeight();
                    int tempWidth;
                    if (videoHeight > videoWidth) {
                        screenOrientation = ScreenOrientation.PORTRAIT;
                        // The zero check keeps the division from failing while the player reports
                        // no size yet; the width then falls back to videoWidth.
                        tempWidth = videoHeight != 0 ? videoWidth * tempHeight / videoHeight : videoWidth;
                    } else {
                        screenOrientation = ScreenOrientation.LANDSCAPE;
                        if (pageType == VideoMediaController.PageType.EXPAND) {
                            tempWidth = videoHeight != 0 ? videoWidth * tempHeight / videoHeight : videoWidth;
                        } else {
                            // extractFrame fills AppPaths.counter with the display width when it
                            // is still zero.
                            tempWidth = AppPaths.counter;
                            // A zero videoWidth here throws ArithmeticException, which the empty
                            // catch absorbs, leaving the layout params as they were.
                            tempHeight = videoHeight * tempWidth / videoWidth;
                        }
                    }
                    lp.width = tempWidth;
                    lp.height = tempHeight;
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    textureView.setLayoutParams(lp);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Turns the loading overlay into an opaque black error panel with the spinner hidden. The text
     * shows only if progressContainer is already visible, as it is during loading, and resetViews
     * clears it on the next load.
     */
    private void showErrorTip(String tips) {
        progressContainer.setBackgroundResource(android.R.color.black);
        loadingBar.setVisibility(View.GONE);
        errorTipsView.setVisibility(View.VISIBLE);
        errorTipsView.setText(tips);
    }

    /**
     * When the controller is visible, hiding it cancels the pending hide and passes true to the
     * listener. Otherwise, unless alwaysHideController blocks it, the controller is shown, a fresh
     * 3 s hide is scheduled and false is passed. The value is therefore true exactly when the
     * bottom bar has just appeared.
     */
    private void toggleController() {
        if (mediaController.getVisibility() == View.VISIBLE) {
            messageHandler.removeMessages(hideControllerMessage);
            mediaController.setVisibility(View.GONE);
            bottomSeekBar.setVisibility(View.VISIBLE);
            if (controllerVisibilityListener != null) {
                controllerVisibilityListener.onControllerVisibilityChanged(true);
            }
        } else if (!alwaysHideController) {
            mediaController.setVisibility(View.VISIBLE);
            bottomSeekBar.setVisibility(View.GONE);
            scheduleHideController();
            if (controllerVisibilityListener != null) {
                controllerVisibilityListener.onControllerVisibilityChanged(false);
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case hideControllerMessage:
                    // Toggles rather than hides: a visible controller is hidden, and a hidden one
                    // is shown unless alwaysHideController is set.
                    toggleController();
                    break;
                case progressMessage:
                    updateTimeDisplay();
                    updateProgress();
                    // Reposts only while STARTED, so pausing or completion ends the tick chain.
                    if (PlayerState.STARTED == VideoPlayerFacade.playerState) {
                        messageHandler.sendEmptyMessageDelayed(progressMessage, progressUpdateDelay);
                    }
                    break;
                case hideRecommendMessage:
                    showRecommendCard(false);
                    break;
                case setSourceMessage:
                    // Deferred start of a load, which runs only if a surface appeared within the
                    // delay. Otherwise onSurfaceTextureAvailable starts playback when the surface
                    // arrives, since the load has set readyToPlay by then.
                    if (null != surface) {
                        Log.i("ht", "at handler :mSurface!=null");
                        Log.i("ht", "at handler :mSurface.hashcode:" + surface.hashCode());
                        startPlayback(playOnReady, (String) msg.obj);
                    } else {
                        Log.i("ht", "at handler :mSuperVideoView is not Available() hashcode:" + VideoSuperPlayer.this.hashCode());
                    }
                    break;
                case noWifiMessage:
                    // Fired 5 s after the tip is shown. It hides the tip, but only while still off
                    // Wi-Fi, because showNoWifiTip checks that first.
                    showNoWifiTip(context, View.GONE);
                    break;
            }
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_DOWN counts. Taps at 1000 and 1150 ms: the first toggles the controller
            // because its gap from the previous time is large, and the second, 150 ms later and
            // within the 200 ms limit, pauses or resumes.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastTouchTime = System.currentTimeMillis();
                // 单击切换控制栏，快速双击切换播放/暂停
                if (lastTouchTime - previousTouchTime > animationDuration) {
                    if (!alwaysHideController) {
                        toggleController();
                    }
                } else {
                    if (getPlayer() != null) {
                        try {
                            if (getPlayer().isPlaying()) {
                                pauseIfPlaying();
                            } else {
                                resumePlayback();
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }
                }
                previousTouchTime = lastTouchTime;
            }
            // The touch is consumed only in EXPAND; in SHRINK, returning false lets it fall
            // through to this view's own listener.
            return pageType == VideoMediaController.PageType.EXPAND;
        }
    };

    private VideoMediaController.ControllerCallback controllerListener = new VideoMediaController.ControllerCallback() {
        @Override
        public void onBackClick() {
            // A back press only shows the controller, leaving the hide timer cancelled.
            showController();
        }

        @Override
        public void onScreenToggle() {
            // Full screen is handled by the owner; nothing changes here, and the analytics event
            // is logged only when a callback is set.
            if (playCallback != null) {
                playCallback.onFullScreenClick(screenOrientation);
                MobclickAgent.onEvent(context, "zixun_video_fullscreen","manual");
            }
        }

        @Override
        public void onPlayPauseClick() {
            // Without a playCallback the button does nothing; with one, the owner is told first
            // and then the facade is paused or resumed.
            if (getPlayer() != null && mediaController != null && playCallback != null) {
                try {
                    if (PlayerState.STARTED == VideoPlayerFacade.playerState) {
                        playCallback.onPlayToggle(false);
                        pauseIfPlaying();
                    } else {
                        playCallback.onPlayToggle(true);
                        resumePlayback();
                    }
                } catch (IllegalStateException ignored) {
                }
            }
        }

        @Override
        public void onSeekChanged(VideoMediaController.SeekState seekState, int progress) {
            // START keeps the controller up while dragging, STOP restarts the hide countdown, and
            // any other state seeks. A progress of 35 on a 200000 ms video seeks to 200000*35/100
            // = 70000 ms; seeking is skipped unless the player is STARTED.
            if (seekState.equals(VideoMediaController.SeekState.START)) {
                messageHandler.removeMessages(hideControllerMessage);
            } else if (seekState.equals(VideoMediaController.SeekState.STOP)) {
                scheduleHideController();
            } else {
                if (getPlayer() != null && PlayerState.STARTED == VideoPlayerFacade.playerState) {
                    int playPosition;
                    try {
                        playPosition = ((getPlayer().getDuration() * progress) / 100);
                        getPlayer().seekTo(playPosition);
                        updateTimeDisplay();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Maps buffering info to the loading overlay, made transparent so the last frame stays visible
     * behind the spinner. Each handled case returns true; other codes return false.
     */
    private MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            switch (what) {

                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                    if (progressContainer.getVisibility() == GONE) {
                        progressContainer.setBackgroundResource(android.R.color.transparent);
                        progressContainer.setVisibility(VISIBLE);
                        loadingBar.setVisibility(VISIBLE);
                    }
                    return true;
                case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                    if (progressContainer.getVisibility() == VISIBLE) {
                        progressContainer.setVisibility(GONE);
                        loadingBar.setVisibility(GONE);
                    }
                    return true;
                // The first frame hides the overlay and notifies playStartedListener only if the
                // overlay was still up. If buffering end or MEDIA_INFO_UNKNOWN already hid it,
                // nothing is reported.
                case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    if (progressContainer.getVisibility() == VISIBLE) {
                        progressContainer.setVisibility(GONE);
                        loadingBar.setVisibility(GONE);
                        if (playStartedListener != null) {
                            playStartedListener.onPlayStarted();
                        }
                    }
                    return true;
                case MediaPlayer.MEDIA_INFO_UNKNOWN:
                    if (progressContainer.getVisibility() == VISIBLE) {
                        progressContainer.setVisibility(GONE);
                        loadingBar.setVisibility(GONE);
                    }
                    return true;
            }
            return false;
        }

    };

    /**
     * Runs once prepareAsync finishes. Size is adjusted first, then the start goes through the
     * facade, whose playerState the tick and seek code check. The saved position is applied after
     * that, then the hide and progress timers begin, and mute is applied last.
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mpMediaPlayer) {
            try {
                Log.e("ht", "mOnPreparedListener->onPrepared_269:" + seekPosition);
                adjustVideoSize(mpMediaPlayer);
                VideoPlayerFacade.startPlayback(sourcePath);
                seekAndPlay(seekPosition);
                scheduleHideController();
                scheduleProgressUpdate();
                logoView.setVisibility(View.VISIBLE);
                setVolume(silenced);
            } catch (IllegalStateException e) {
                Log.e("loadvedio", "error:" + e.toString());
                e.printStackTrace();
            }
        }
    };

    /**
     * Stops the tick chain, shows the controller at the end position, hides the logo and reports
     * the duration, all before the shared player is released. onPlayCompleted is called without a
     * null check, so playCallback must be set before any video can finish.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            messageHandler.removeMessages(progressMessage);
            Log.e("ht", "onCompletion->mediaPlayer->hashcode:" + mp.hashCode());
            resetControllerState();

            mediaController.resetProgress(getPlayer().getDuration());
            logoView.setVisibility(View.GONE);
            playCallback.onPlayCompleted(getPlayer().getDuration());
            VideoPlayerFacade.releaseAndReport(sourcePath);
        }

    };

    /**
     * Applies the saved start after the player has started, then marks the view ready and switches
     * the button to its PLAY image.
     */
    private void seekAndPlay(int position) {
        if (position > 0) {
            getPlayer().seekTo(position);
        }
        readyToPlay = true;
        mediaController.setPlayState(VideoMediaController.PlayState.PLAY);
        mediaController.setPlayButtonImage(pageType, VideoMediaController.PlayState.PLAY);
        requestLayout();
        invalidate();
    }

    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            // Only stored here; the next progress tick draws it.
            bufferedPercent = percent;
        }
    };


    /**
     * Shows an error tip only while the view is attached, since a detached view has no window
     * token. The what switch compares against MEDIA_INFO constants, and of these only
     * VIDEO_TRACK_LAGGING and NOT_SEEKABLE show a tip. From extra, I/O errors show a tip and
     * notify playCallback, while progressive-playback and timeout errors only show a tip.
     */
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (getWindowToken() != null) {
                Log.d("VideoSuperPlayer", "OnError - Error code: " + what
                        + " Extra code: " + extra);
                switch (what) {

                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        Log.d("Streaming Media", "MEDIA_INFO_VIDEO_RENDERING_START");
                        break;
                    case MediaPlayer.MEDIA_INFO_UNKNOWN:
                        Log.d("Streaming Media", "MEDIA_INFO_UNKNOWN");
                        break;
                    case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                        Log.d("Streaming Media", "MEDIA_INFO_VIDEO_TRACK_LAGGING");
                        showErrorTip("解码错误，700");
                        break;

                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        Log.d("Streaming Media", "MEDIA_INFO_METADATA_UPDATE");
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        Log.d("Streaming Media", "MEDIA_INFO_BUFFERING_END");
                        break;
                    case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                        Log.d("Streaming Media", "MEDIA_INFO_BAD_INTERLEAVING");
                        break;

                    case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                        Log.d("Streaming Media", "MEDIA_INFO_NOT_SEEKABLE");
                        showErrorTip("媒体不支持，801");
                        break;
                    case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                        Log.d("Streaming Media", "MEDIA_INFO_METADATA_UPDATE");
                        break;
                }

                switch (extra) {
                    case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                        Log.d("Streaming Media", "MEDIA_ERROR_SERVER_DIED");
                        break;

                    case MediaPlayer.MEDIA_ERROR_IO:
                        Log.d("Streaming Media", "MEDIA_ERROR_IO");
                        showErrorTip("直播未在进行中哦~，-1004");
                        if (playCallback != null) {
                            playCallback.onPlayerError(mp, what, extra);
                        }
                        break;
                    case MediaPlayer.MEDIA_ERROR_MALFORMED:
                        Log.d("Streaming Media", "MEDIA_ERROR_MALFORMED");
                        break;
                    case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                        Log.d("Streaming Media", "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
                        showErrorTip("播放错误，200");
                        break;
                    case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                        Log.d("Streaming Media", "MEDIA_ERROR_TIMED_OUT");
                        showErrorTip("超时错误，-110");
                        break;
                    case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                        Log.d("Streaming Media", "MEDIA_ERROR_UNKNOWN");
                        break;

                    case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                        Log.d("Streaming Media", "MEDIA_ERROR_UNSUPPORTED");
                        break;

                }

            }
            // Returning true tells MediaPlayer the error was handled, so it does not go on to call
            // the completion listener.
            return true;
        }
    };

    /**
     * Shows the controller with no hide scheduled, unless alwaysHideController is set, so after a
     * pause or completion it stays on screen.
     */
    private void resetControllerState() {
        messageHandler.removeMessages(hideControllerMessage);
        if (!alwaysHideController) {
            mediaController.setVisibility(View.VISIBLE);
            bottomSeekBar.setVisibility(View.GONE);
        }
        mediaController.clearAnimation();
    }

    /**
     * Converts the position to a 0 to 100 percentage for both seek bars. With duration 120000 and
     * position 30000 the bar gets 30000*100/120000 = 25. When duration is 0 the divisor becomes
     * position+100, so 900 ms gives 90000/1000 = 90, creeping towards 100 as time passes.
     */
    private void updateProgress() {
        if (getPlayer() != null && PlayerState.STARTED == VideoPlayerFacade.playerState) {
            if (videoUrl == null) {
                return;
            }
            int playPosition;
            int duration;

            try {
                duration = getPlayer().getDuration();
                playPosition = getPlayer().getCurrentPosition();
                if (videoUrl.endsWith(".m3u8")) {
                    mediaController.hideControls();
                }
                playPosition = (playPosition * 100) / (duration == 0 ? playPosition + 100 : duration);
                mediaController.updateProgress(playPosition, bufferedPercent);
                bottomSeekBar.setProgress(playPosition);
                bottomSeekBar.setSecondaryProgress(bufferedPercent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Updates the time text, using position+100 as the total when duration is 0, and slides in the
     * product card when the position is past 3 s but still under 5 s. That window is 2 s wide, so
     * the 1 s tick reaches it unless playback jumps past it.
     */
    private void updateTimeDisplay() {
        if (getPlayer() != null && PlayerState.STARTED == VideoPlayerFacade.playerState) {
            if (videoUrl == null) {
                return;
            }
            int playTime;
            int duration;
            try {
                duration = getPlayer().getDuration();
                playTime = getPlayer().getCurrentPosition();
                if (videoUrl.endsWith(".m3u8")) {
                    mediaController.hideControls();
                    // Resets the saved start for .m3u8 sources, so a later prepare starts from the
                    // beginning.
                    seekPosition = 0;
                }
                mediaController.updateTimeText(playTime, duration == 0 ? playTime + 100 : duration);
                if (playTime > 3000 && playTime < 5000 && !recommendShown) {
                    showRecommendCard(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resumes through the facade and restarts both the hide countdown and the progress tick chain,
     * which ended by itself during the pause.
     */
    private void resumePlayback() {
        try {
            VideoPlayerFacade.startPlayback(sourcePath);
            scheduleHideController();
            scheduleProgressUpdate();
            mediaController.setPlayState(VideoMediaController.PlayState.PLAY);
            mediaController.setPlayButtonImage(pageType, VideoMediaController.PlayState.PLAY);
            requestLayout();
            invalidate();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies silenced as full mute or full volume; called on prepare and on reload, because
     * setSilence alone only stores the flag.
     */
    private void setVolume(boolean silence) {
        if (silence) {
            VideoPlayerFacade.setVolume(0.0f, 0.0f);
        } else {
            VideoPlayerFacade.setVolume(1.0f, 1.0f);
        }
    }

    /**
     * Does nothing unless the player is STARTED. Otherwise it pauses with reporting, shows the
     * PAUSE image and pins the controller on screen.
     */
    public void pauseIfPlaying() {
        if (PlayerState.STARTED == VideoPlayerFacade.playerState) {
            try {
                VideoPlayerFacade.pauseAndReport(sourcePath);
                mediaController.setPlayState(VideoMediaController.PlayState.PAUSE);
                mediaController.setPlayButtonImage(pageType, VideoMediaController.PlayState.PAUSE);
                resetControllerState();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the TextureView size explicitly, centred; a later adjustVideoSize pass replaces it.
     */
    public void setVideoSize(int width, int height) {
        if (textureView != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) textureView.getLayoutParams();
            lp.width = width;
            lp.height = height;
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            textureView.setLayoutParams(lp);
        }
    }

    /**
     * Changes only the UI to the paused look and hides the TextureView; the player itself is not
     * touched here.
     */
    public void pauseVideo() {
        mediaController.setPlayState(VideoMediaController.PlayState.PAUSE);
        mediaController.setPlayButtonImage(pageType, VideoMediaController.PlayState.PAUSE);
        resetControllerState();
        textureView.setVisibility(GONE);
    }

    /**
     * Returns 0 when there is no player; otherwise whatever the player reports, whatever its
     * state.
     */
    public int getVideoDuration() {
        return getPlayer() != null ? getPlayer().getDuration() : 0;
    }


    /**
     * Returns 0 unless the player is STARTED and reports a positive duration, so callers can read
     * 0 as "no position".
     */
    public int getCurrentPosition() {
        if (getPlayer() != null && PlayerState.STARTED == VideoPlayerFacade.playerState) {
            try {
                int duration = getPlayer().getDuration();
                return duration > 0 ? getPlayer().getCurrentPosition() : 0;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    @TargetApi(14)
    public Bitmap extractFrame(String videoPath, int position, final int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The overload that takes headers exists from API 14 on; older devices use the plain
            // overload.
            if (Build.VERSION.SDK_INT >= 14) {
                retriever.setDataSource(videoPath, new HashMap<String, String>());
            } else {
                retriever.setDataSource(videoPath);
            }
            // getFrameAtTime takes microseconds. A position of 5000 ms asks for 5,000,000 µs,
            // while any position under 2000 asks for 2000 µs.
            if (position < 2000) {
                bitmap = retriever.getFrameAtTime(2000, MediaMetadataRetriever.OPTION_CLOSEST);
            } else {
                bitmap = retriever.getFrameAtTime(position * 1000, MediaMetadataRetriever.OPTION_CLOSEST);
            }

        } catch (RuntimeException ex) {
        } finally {
            try {
                retriever.release();
            } catch (RuntimeException | java.io.IOException ex) {
            }
        }

        // With a frame in hand, a height of 0 becomes 202 dp, and a width of 0 or less becomes the
        // display width, or 56% of it for a portrait frame. With a 1080 px display a portrait
        // frame gets (int)(1080*0.56) = 604 px.
        if (bitmap != null) {
            if (height == 0) {
                height = DensityUtils.dpToPx(202.0f);
            }
            int wid = width;
            if (wid <= 0) {
                // Fills AppPaths.counter with the display width on first use; adjustVideoSize
                // reads the same value.
                if (AppPaths.counter == 0) {
                    DisplayMetrics dm = new DisplayMetrics();
                    ((WindowManager) MAppliction.getInstance()
                            .getApplicationContext().getSystemService(
                                    Context.WINDOW_SERVICE)).getDefaultDisplay()
                            .getMetrics(dm);
                    AppPaths.counter = dm.widthPixels;
                }
                if (bitmap.getHeight() > bitmap.getWidth()) {
                    wid = (int) (AppPaths.counter * 0.56);
                } else {
                    wid = AppPaths.counter;
                }
            }

            // Center-crops to wid x height. OPTIONS_RECYCLE_INPUT recycles the source bitmap, so
            // only the returned bitmap may be used.
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, wid, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }

        return bitmap;
    }

    /**
     * Dispatches by view id. Both close views and the definition and language buttons go to
     * playCallback. The small product card opens the full card and logs an analytics event, and
     * tapping the full card closes it and passes recommendUrl on.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.video_close_view) {
                if (playCallback != null) {
                    playCallback.onCloseClick();
                }
            } else if (v.getId() == R.id.alwayshow_video_close_view) {
                if (playCallback != null) {
                    playCallback.onCloseClick();
                }
            } else if (v.getId() == R.id.definition_text) {
                if (playCallback != null) {
                    playCallback.onDefinitionClick(definitionButton);
                }
            } else if (v.getId() == R.id.language_text) {
                if (playCallback != null) {
                    playCallback.onLanguageClick(languageButton);
                }
            } else if (v.getId() == R.id.recommend_product_layout) {
                fullRecommendRootLayout.setVisibility(View.VISIBLE);
                MobclickAgent.onEvent(context, "zixun_video_product_detail");
            } else if (v.getId() == R.id.full_recommend_product_close) {
                fullRecommendRootLayout.setVisibility(GONE);
            } else if (v.getId() == R.id.recommend_product_close) {
                recommendRootLayout.setVisibility(GONE);
            } else if (v.getId() == R.id.full_recommend_product_layout) {
                fullRecommendRootLayout.setVisibility(GONE);
                if (playCallback != null) {
                    playCallback.onRecommendClick(recommendUrl);
                }
            }
        }
    };

    public void setCloseBtnView(int visibility) {
        closeView.setVisibility(visibility);
    }

    public void setDefinitionText(String definitionText) {
        mediaController.setDefinitionText(definitionText);
    }

    public void setLanguageText(String languageText) {
        mediaController.setLanguageText(languageText);
    }

    /**
     * Acts only when not on Wi-Fi. Passing VISIBLE shows the tip and queues noWifiMessage, which
     * calls back here with GONE 5 s later.
     */
    public void showNoWifiTip(Context context, int state) {
        if (!CommonUtil.isWifiConnected(context)) {
            if (controllerListener != null && messageHandler != null) {
                mediaController.setVideoNoWifiStateTips(state);
                if (state == View.VISIBLE) {
                    messageHandler.sendEmptyMessageDelayed(noWifiMessage, noWifiTipDelay);
                }
            }
        }
    }

    // TextureView.SurfaceTextureListener
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture,
                                          int i, int i1) {
        // Rotation sensing runs only while a surface exists; onSurfaceTextureDestroyed disables it
        // again.
        if (orientationListener != null)
            orientationListener.enable();
        // A new Surface wraps each SurfaceTexture, and startPlayback binds it to the shared
        // player.
        surface = new Surface(surfaceTexture);
        Log.i("ht", ">>>>>onSurfaceTextureAvailable");
        if (readyToPlay) {
            //重设surface时，会调用surfacetureavaiable,从而重新播放视频
            startPlayback(playOnReady, videoUrl);
        }
    }

    public void setVideoTitle(String videoTitle) {
        mediaController.setPlayTitle(videoTitle);
    }

    public void setVideoTitleBack(int resId) {
        mediaController.setPlayTitleBack(resId);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Log.i("ht", ">>>>>onSurfaceTextureDestroyed  surface.hashcode" + surfaceTexture.hashCode());
        if (orientationListener != null)
            orientationListener.disable();
        // The owner is told before the Surface is released.
        if (playCallback != null)
            playCallback.onSurfaceReleased();
        if (surface != null) {
            surface.release();
        }
        surface = null;
        readyToPlay = false;
        // Returning true lets the TextureView release the SurfaceTexture. Clearing surface and
        // readyToPlay makes a pending setSourceMessage skip
        // playback, and stops the next onSurfaceTextureAvailable from restarting it until a load
        // sets readyToPlay again.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
        Log.i("ht", ">>>>>onSurfaceTextureSizeChanged  surface.hashcode" + surfaceTexture.hashCode());
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * Tracks whether any activity of the application is in front. Created, started and resumed set
     * activityVisible, paused clears it, and the other callbacks change nothing.
     */
    class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityVisible = true;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityVisible = true;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            activityVisible = true;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            activityVisible = false;
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    private AppForegroundTracker lifecycleCallbacks = new AppForegroundTracker();

    private boolean activityVisible = true;

    /**
     * Starts a new video from scratch. It releases the current player under the old sourcePath,
     * resets the overlays to black with a spinner, starts the cover-frame fetch and drops every
     * pending handler message. It then starts at once, or, with no surface yet, posts
     * setSourceMessage 100 ms later. seekTo is in milliseconds and is applied in onPrepared.
     */
    public void loadAndPlay(String path, String videoUrl, final int seekTo) {
        try {
            // Cleared first so the coming startPlayback is not skipped.
            loadingStarted = false;
            VideoPlayerFacade.releaseAndReport(sourcePath);
            sourcePath = path;
            resetViews();
            textureView.setVisibility(View.VISIBLE);
            readyToPlay = false;
            seekPosition = seekTo;
            this.videoUrl = videoUrl;
            progressContainer.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.VISIBLE);
            progressContainer.setBackgroundResource(android.R.color.black);
            loadCoverBackground(videoUrl, seekTo, 0, 0);
            // Checked after the overlays are reset, so an empty URL leaves the loading overlay up;
            // the exception is caught below and only printed.
            if (TextUtils.isEmpty(videoUrl)) {
                throw new RuntimeException("videoUrl should not be null");
            }
            int[] location = new int[2];
            progressContainer.getLocationOnScreen(location);
            Log.d("ht", "loadAndPlay-start11   hashcode:   " + hashCode());
            Log.d("ht", "location_x:" + location[0] + "  location_y:" + location[1]);
            Log.d("ht", "mTextureView.getVisibility():" + textureView.getVisibility());
            // Clears pending hides, ticks, card returns and deferred starts left from the previous
            // load so they can't act on this one.
            messageHandler.removeCallbacksAndMessages(null);
            adjustVideoSize(getPlayer());
            playOnReady = true;
            if (null != surface) {
                startPlayback(true, videoUrl);
            } else if (null != textureView) {
                //设置完surface后会播放
                Message message = messageHandler.obtainMessage(setSourceMessage);
                message.obj = videoUrl;
                messageHandler.sendMessageDelayed(message, 100);
            }

            // Set once the start is arranged, so a surface that appears later restarts this load
            // through onSurfaceTextureAvailable.
            readyToPlay = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @SuppressLint("NewApi")
    public void reloadAndPlay(String path, boolean autoPlay, String videoUrl, final int seekTo) {
        try {
            loadingStarted = false;
            sourcePath = path;
            VideoPlayerFacade.startPlayback(sourcePath);
            resetViews();
            setVolume(silenced);
            textureView.setVisibility(View.VISIBLE);
            readyToPlay = true;
            seekPosition = seekTo;
            this.videoUrl = videoUrl;
            if (TextUtils.isEmpty(videoUrl)) {
                throw new RuntimeException("videoUrl should not be null");
            }
            messageHandler.removeCallbacksAndMessages(null);
            adjustVideoSize(getPlayer());
            // Makes deferred starts also take the rebind branch rather than prepare anew.
            playOnReady = false;
            Log.i("ht", "surface@reloadAndPlay:" + (surface != null ? surface.hashCode() : "null"));
            if (null != surface) {
                startPlayback(false, videoUrl);
            } else if (null != textureView) {
                //设置完surface后会播放
                Message message = messageHandler.obtainMessage(setSourceMessage);
                message.obj = videoUrl;
                messageHandler.sendMessageDelayed(message, 500);
            }
            if (autoPlay) {
                animatePlayView(textureView);
            }
            readyToPlay = true;
            logoView.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 切换全屏播放器 播放暂停状态
     */
    public void setControllerState(VideoMediaController.PageType pageType, VideoMediaController.PlayState state) {
        mediaController.setPlayButtonImage(pageType, state);
    }

    /**
     * Animates scaleX and scaleY together from 0.6 to 1 over 400 ms, slowing towards the end.
     */
    public void animatePlayView(View mLayoutView) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mLayoutView, "scaleX", 0.6f, 1f);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(mLayoutView, "scaleY", 0.6f, 1f);
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet
                .play(alpha)
                .with(translationY);
        animatorSet.start();
    }

    /**
     * With true, slides recommendLayout left by its own width, marks the card as shown and queues
     * its return 2 s later. With false, slides it to a translationX equal to the detail panel's
     * width. Both leave the detail panel visible.
     */
    private void showRecommendCard(boolean animate) {
        if (animate) {
            ObjectAnimator.ofFloat(recommendLayout, "translationX", -recommendLayout.getWidth()).start();
            recommendShown = true;
            messageHandler.sendEmptyMessageDelayed(hideRecommendMessage, recommendShowDelay);
        } else {
            ObjectAnimator.ofFloat(recommendLayout, "translationX", recommendDetailLayout.getWidth()).start();
        }
        recommendDetailLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Fills both the small and the full product card, but only when all four strings are
     * non-empty; otherwise nothing changes. The small card becomes visible, while the full card
     * stays hidden until the small one is tapped.
     */
    public void showRecommendProduct(String imageUrl, String describe, String price, String url) {
        if (StringUtils.isNotEmpty(imageUrl) && StringUtils.isNotEmpty(describe)
                && StringUtils.isNotEmpty(price) && StringUtils.isNotEmpty(url)) {
            recommendUrl = url;
            if (recommendRootLayout != null) {
                recommendRootLayout.setVisibility(View.VISIBLE);
                recommendDescribe.setText(describe);
                recommendPrice.setText(price);
                Glide.with(context).asBitmap().load(imageUrl).thumbnail(0.1f)
                        .placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).dontAnimate().into(recommendImage);
            }
            if (fullRecommendRootLayout != null) {
                fullRecommendDescribe.setText(describe);
                fullRecommendPrice.setText(price);
                Glide.with(context).asBitmap().load(imageUrl).thumbnail(0.1f)
                        .placeholder(R.drawable.pdplaceholder).error(R.drawable.pdplaceholder).dontAnimate().into(fullRecommendImage);
            }
        }
    }

    /**
     * Updates the controller and the local copy together, because sizing, touch consumption and
     * button images read the local one.
     */
    public void setPageType(VideoMediaController.PageType pageType) {
        mediaController.setPageType(pageType);
        this.pageType = pageType;
    }

    /**
     * True hides the controller at once and keeps taps from showing it again. False only lifts
     * that block; the controller stays hidden until the next tap.
     */
    public void setAlwaysHideController(boolean alwaysHideController) {
        this.alwaysHideController = alwaysHideController;
        if (alwaysHideController) {
            messageHandler.removeMessages(hideControllerMessage);
            mediaController.setVisibility(View.GONE);
            bottomSeekBar.setVisibility(View.VISIBLE);
        }
    }

    public void setSilence(boolean silence) {
        // Only stored; it reaches the audio at the next prepare or reload through setVolume, but
        // immediately changes whether the outer listener consumes touches.
        this.silenced = silence;
    }

    public void setOnShowHideControllerListener(ControllerVisibilityListener controllerVisibilityListener) {
        this.controllerVisibilityListener = controllerVisibilityListener;
    }

    public void setVideoClose(int visibility) {
        mediaController.setVideoClose(visibility);
    }

    public void setResetVideoSizeImp(ResetVideoSizeListener resetVideoSize) {
        this.resizeCallback = resetVideoSize;
    }

    public boolean isSilenced() {
        return silenced;
    }

    public void setNewsContent(boolean newsContent) {
        this.newsContent = newsContent;
    }

    public void setOnStartPlayingListener(PlayStartedListener playStartedListener) {
        this.playStartedListener = playStartedListener;
    }


    public void setVideoChangeScreenCallBack(VideoOrientationListener videoOrientationListener) {
        this.orientationChangeListener = videoOrientationListener;
    }

    public void setVideoPlayCallback(VideoPlayCallback videoPlayCallback) {
        playCallback = videoPlayCallback;
    }


    /**
     * Called after each toggle; the value is true when the controller has just been hidden and the
     * bottom bar shown.
     */
    public interface ControllerVisibilityListener {
        void onControllerVisibilityChanged(boolean visible);
    }

    public interface ResetVideoSizeListener {
        void resetVideoSize(MediaPlayer mp);
    }

    /**
     * Owner hooks for user actions and player events. onSurfaceReleased arrives before this view
     * releases its surface, and onPlayCompleted carries the duration in milliseconds.
     */
    public interface VideoPlayCallback {
        void onSurfaceReleased();

        void onPlayToggle(boolean play);

        void onCloseClick();

        void onFullScreenClick(ScreenOrientation state);

        void onDefinitionClick(Button button);

        void onLanguageClick(Button button);

        void onPlayerError(MediaPlayer mp, int what, int extra);

        void onRecommendClick(String url);

        void onPlayCompleted(int duration);
    }

    /**
     * Receives rotations only while the screen is unlocked, auto-rotate is on and a load is set
     * up.
     */
    public interface VideoOrientationListener {
        /**
         * 视为水平旋转0、180
         * @param stateDegree
         */
        void onRotateCounterClockwise(int stateDegree, ScreenOrientation screenState);

        /**
         * 视为垂直旋转90、270
         * @param stateDegree
         */
        void onRotateClockwise(int stateDegree, ScreenOrientation screenState);
    }

    /**
     * Fired when the first video frame renders while the loading overlay is still up.
     */
    public interface PlayStartedListener {
        void onPlayStarted();
    }
}
