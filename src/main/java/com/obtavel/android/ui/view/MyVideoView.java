/*
 * An inline video player that inflates a VideoView with controller, loading, close and resize
 * areas and drives playback, a progress refresh once per second and resizing by orientation.
 * setPlayUrl sets the source. When the player is prepared, it hides the loading view, shows
 * controls and total time, starts playback and begins a Handler tick that reposts itself only
 * while playing. The seek bar and time labels work in whole seconds, while VideoView works in
 * milliseconds. Closing or completion returns a landscape Activity to portrait, then releases the
 * player and hides the view after a short delay.
 */
package com.obtavel.android.ui.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.obtavel.android.R;
import com.obtavel.android.util.DisplayUtil;

public class MyVideoView extends RelativeLayout implements View.OnClickListener {
    private VideoView videoView;
    private View startLayout;
    private ImageView zoomButton;
    private ImageView playPauseButton;
    private SeekBar progressBar;
    private View closeLayout;// 关闭视频的按钮布局
    private View controllerLayout;// 视频控制条
    private View maxResumeLayout;// right:最大化 or 恢复
    private View loadingLayout;// 初始化播放时显示的布局
    private TextView currentTimeText;
    private TextView allTimeText;
    private String playUrl;// 当前的播放路径
    /**
     * The inflated player layout. The resize methods rewrite its LayoutParams and skip the work
     * when it is null.
     */
    private View rootView;

    public MyVideoView(Context context) {
        super(context);
        init();
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Dispatches clicks by view id from the three areas that setupListeners registers. Any other
     * id falls through and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_layout:
                togglePlayback();
                break;
            case R.id.max_resume_layout:
                toggleOrientation();
                break;
            case R.id.close_layout:
                onCloseClick();
                break;
        }
    }

    /**
     * Every constructor calls this. setupViews must run first, because setupListeners attaches to
     * the views it finds.
     */
    private void init() {
        setupViews();
        setupListeners();
    }

    private void setupViews() {
        // Inflated with a null parent, so the XML root's layout params are ignored and the size
        // comes from the params passed to addView below.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_my_video_view_layout, null);
        videoView = rootView.findViewById(R.id.video_view);
        playPauseButton = rootView.findViewById(R.id.btn_start_pause);
        zoomButton = rootView.findViewById(R.id.max_resume);
        progressBar = rootView.findViewById(R.id.progress);
        loadingLayout = rootView.findViewById(R.id.loading_layout);
        currentTimeText = rootView.findViewById(R.id.current_time);
        allTimeText = rootView.findViewById(R.id.all_time);
        controllerLayout = rootView.findViewById(R.id.controler_layout);
        startLayout = rootView.findViewById(R.id.start_layout);
        maxResumeLayout = rootView.findViewById(R.id.max_resume_layout);
        closeLayout = rootView.findViewById(R.id.close_layout);
        int[] screens = DisplayUtil.getScreenSize();
        int width = screens[0];
        // Height is 9/16 of the first value of DisplayUtil.getScreenSize(), truncated. For example, 1080 gives 9720 /
        // 16f = 607.5, which becomes 607.
        int height = (int) (width * 9 / 16f);
        setVideoSize(width, height);
        // The MATCH_PARENT and WRAP_CONTENT defaults are replaced at once with the computed pixel
        // size.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = width;
        params.height = height;
        addView(rootView, params);
    }

    private void setupListeners() {
        startLayout.setOnClickListener(this);
        maxResumeLayout.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Duration is converted from milliseconds to whole seconds, so 95500 becomes 95.
                // That value is the seek bar maximum and the total time label "01:35".
                int duration = mp.getDuration() / 1000;
                hideLoading();
                showControls();
                setProgressMax(duration);
                setVideoAllTime(duration);
                startPlayback();
                scheduleProgressUpdate();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false lets VideoView show its own error dialog; dismissing that dialog
                // calls the completion listener, which closes and releases this view.
                return false;
            }
        });
        // Repeats the onCloseClick sequence: reset icons, show loading, and return a landscape
        // Activity to 16:9 and portrait.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setPlayOrPauseImg(false);
                setZoomOrNarrowImg(true);
                hideControls();
                showLoading();
                Context context = getContext();
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        resizeToAspectRatio();
                        requestPortrait(activity);
                    }
                }
                // Release and hiding run about 10 ms later from the view's message queue, not
                // inside this callback.
                videoView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 10);
            }
        });
        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The tick's setProgress also fires this listener with fromUser false. Seeking
                // only on user changes keeps the tick from sending the player back to its own
                // position.
                if (fromUser) {
                    seekTo(progress);
                    setVideoCurrentTime(progress);
                    scheduleProgressUpdate();
                    // False selects the stop icon, which matches the playback that seekTo
                    // restarts.
                    setPlayOrPauseImg(false);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        videoView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Controls and close button toggle separately, one flip each per lifted finger.
                // Returning true claims the whole gesture so ACTION_UP arrives.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    toggleControls();
                    toggleCloseButton();
                }
                return true;
            }
        });
        controllerLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes touches that reach the controller layout itself, so they are not passed
                // on to views behind it.
                return true;
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes every touch that reaches this view, so it never passes through to the
                // host layout.
                return true;
            }
        });
    }

    /**
     * 播放或者暂停视频
     */
    private void togglePlayback() {
        // The icon is chosen from the state before toggling. A playing video is paused and gets
        // the start icon. A stopped one starts, restarts the tick and gets the stop icon.
        boolean isPlaying = videoView.isPlaying();
        if (isPlaying) {
            pausePlayback();
        } else {
            startPlayback();
            scheduleProgressUpdate();
        }
        setPlayOrPauseImg(isPlaying);
    }

    /**
     * 播放视频
     */
    private void startPlayback() {
        videoView.setFocusable(true);
        videoView.start();
    }

    /**
     * 跳转到指定点播放
     */
    private void seekTo(int progress) {
        // Converts seek bar seconds to milliseconds, so 42 becomes 42000, and always resumes
        // playback.
        videoView.seekTo(progress * 1000);
        videoView.start();
    }

    /**
     * 暂停视频播放
     */
    private void pausePlayback() {
        videoView.pause();
    }

    /**
     * 回复视频暂停的播放进度
     */
    private void resumePlayback() {
        videoView.resume();
    }

    /**
     * 释放资源
     */
    private void stopPlayback() {
        videoView.stopPlayback();
    }

    /**
     * 设置横向横向
     */
    private void requestLandscape(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * 设置为竖屏
     */
    private void requestPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 设置进度条最大值
     */
    private void setProgressMax(int progress) {
        // Also makes the bar visible. The maximum is in whole seconds.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(progress);
    }

    /**
     * 设置进度条当前进度
     */
    private void setSeekBarProgress(int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * 设置视频 当前时间文字
     */
    private void setVideoCurrentTime(int progress) {
        String curTime = formatTime(progress);
        currentTimeText.setText(curTime);
    }

    /**
     * 设置视频 全部时间文字
     */
    private void setVideoAllTime(int progress) {
        String secondTime = formatTime(progress);
        allTimeText.setText(secondTime);
    }

    /**
     * 格式化时间
     *
     * @param progress 当前进度
     * @return String类型 01:20
     */
    private String formatTime(int progress) {
        // For example, 125 gives 2 and 5, shown as "02:05". Minutes never roll into hours, so 3700
        // gives "61:40".
        int minute = progress / 60;
        int second = progress % 60;
        String minuteStr = formatTwoDigits(minute);
        String secondStr = formatTwoDigits(second);

        return minuteStr + ":" + secondStr;
    }

    private String formatTwoDigits(int num) {
        // Zero and negatives give "00", 1 to 9 get a leading zero, and 10 and up are unchanged.
        if (num <= 0 || num >= 10) {
            if (num >= 10) {
                return "" + num;
            } else {
                return "00";
            }
        } else {
            return "0" + num;
        }
    }

    /**
     * 设置播放暂停的图标
     */
    private void setPlayOrPauseImg(boolean isPlaying) {
        // True selects the start icon and false the stop icon, so callers pass the state before a
        // toggle, not after it.
        int resId = isPlaying ? R.drawable.icon_news_video_start : R.drawable.icon_news_video_stop;
        playPauseButton.setImageResource(resId);
    }

    /**
     * 设置最大化 恢复的图标
     */
    private void setZoomOrNarrowImg(boolean isMax) {
        // True selects the zoom icon and false the shrink icon.
        int resId = isMax ? R.drawable.icon_news_video_zoom : R.drawable.icon_news_video_shrink;
        zoomButton.setImageResource(resId);
    }

    // 定时器Handler
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case progressMessage:
                    if (videoView.isPlaying()) {
                        int progress = videoView.getCurrentPosition() / 1000;
                        setSeekBarProgress(progress);
                        setVideoCurrentTime(progress);
                        scheduleProgressUpdate();
                    }
                    break;
            }
        }
    };
    private final int progressMessage = 100;
    /**
     * The 1000 ms interval matches the one-second resolution of the bar and labels.
     */
    private final int progressIntervalMs = 1000;

    /**
     * 设置定时器
     */
    private void scheduleProgressUpdate() {
        // The hasMessages check keeps at most one tick pending, so repeated calls from prepare,
        // seeks and play do not speed up the refresh.
        if (!progressHandler.hasMessages(progressMessage)) {
            progressHandler.sendEmptyMessageDelayed(progressMessage, progressIntervalMs);
        }
    }

    /**
     * 取消定时器
     */
    private void cancelProgressUpdate() {
        if (progressHandler.hasMessages(progressMessage)) {
            progressHandler.removeMessages(progressMessage);
        }
    }

    /**
     * 切换播放视频大小切换
     */
    private void toggleOrientation() {
        // Portrait switches to landscape and shows the shrink icon. Landscape switches to portrait
        // and shows the zoom icon. Any other requested orientation changes nothing but still sets
        // the shrink icon. Only the request happens here, and resizing is done by
        // onOrientationChanged.
        boolean isMax = false;
        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            int requestOrientation = activity.getRequestedOrientation();
            if (requestOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                requestLandscape(activity);
            } else if (requestOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                requestPortrait(activity);
                isMax = true;
            }
            setZoomOrNarrowImg(isMax);
        }
    }

    /**
     * 视频 MyVideoView重置为屏幕宽度16:9的大小
     */
    public void resizeToAspectRatio() {
        if (rootView != null) {
            int[] screens = DisplayUtil.getScreenSize();
            int width = screens[0];
            int height = (int) (width * 9 / 16f);
            setVideoSize(width, height);
            // The cast holds because rootView was added to this RelativeLayout with
            // RelativeLayout.LayoutParams.
            LayoutParams params = (LayoutParams) rootView.getLayoutParams();
            params.width = width;
            params.height = height;
            rootView.setLayoutParams(params);
        }
    }

    /**
     * 视频全屏
     */
    private void resizeToScreen() {
        if (rootView != null) {
            int[] screens = DisplayUtil.getScreenSize();
            int width = screens[0];
            // Uses both values of DisplayUtil.getScreenSize() as width and height.
            int height = screens[1];
            setVideoSize(width, height);
            LayoutParams params = (LayoutParams) rootView.getLayoutParams();
            params.width = width;
            params.height = height;
            rootView.setLayoutParams(params);
        }
    }

    /**
     * 设置VideoView的大小
     */
    private void setVideoSize(int width, int height) {
        // Reuses the params the VideoView got from the inflated layout and changes only its width
        // and height.
        ViewGroup.LayoutParams lp = videoView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        videoView.setLayoutParams(lp);
    }

    /**
     * 切换控制面板的展示状态
     */
    private void toggleControls() {
        if (controllerLayout.getVisibility() != View.VISIBLE) {
            showControls();
        } else {
            hideControls();
        }
    }

    /**
     * 切换收起按钮
     */
    private void toggleCloseButton() {
        if (closeLayout.getVisibility() != View.VISIBLE) {
            closeLayout.setVisibility(View.VISIBLE);
        } else {
            closeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示loading
     */
    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏loading
     */
    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * 显示控制面板
     */
    private void showControls() {
        controllerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏控制面板
     */
    private void hideControls() {
        controllerLayout.setVisibility(View.GONE);
    }

    /**
     * 恢复进度条和其他显示为初始显示状态
     */
    private void resetProgressDisplay() {
        // Clears the position and both labels. The seek bar maximum and visibility are left as
        // they were.
        setSeekBarProgress(0);
        currentTimeText.setText("00:00");
        allTimeText.setText("00:00");
    }

    /**
     * 消失
     */
    private void dismiss() {
        // Hides the view without removing it from its parent.
        release();
        setVisibility(GONE);
    }

    /**
     * 关闭整个video
     */
    private void onCloseClick() {
        // Resets to the stop and zoom icons and hides the controls behind the loading view. A
        // landscape Activity is resized to 16:9 and asked for portrait.
        setPlayOrPauseImg(false);
        setZoomOrNarrowImg(true);
        hideControls();
        showLoading();
        Context context = getContext();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                resizeToAspectRatio();
                requestPortrait(activity);
            }
        }
        videoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 10);
    }

    /**
     * 重置max_resume按钮为最大化图标
     */
    public void resetZoomIcon() {
        zoomButton.setImageResource(R.drawable.icon_news_video_zoom);
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
        // Setting the URI starts preparation, and onPrepared then starts playback with no further
        // call.
        videoView.setVideoURI(Uri.parse(this.playUrl));
    }

    public void onOrientationChanged(Configuration newConfig) {
        // Landscape fills both screen dimensions. Any other orientation, including undefined,
        // returns to 16:9.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            resizeToScreen();
        } else {
            resizeToAspectRatio();
        }
    }

    public void showPaused() {
        // Shows the start icon. The pending tick finds the player not playing on its next run and
        // stops reposting.
        pausePlayback();
        setPlayOrPauseImg(true);
    }

    public void release() {
        // The pending tick is cancelled before the player stops, then the bar and labels are reset
        // to "00:00".
        cancelProgressUpdate();
        stopPlayback();
        resetProgressDisplay();
    }
}
