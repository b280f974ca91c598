/*
 * Inflates the player's control bar and forwards user actions to a single ControllerCallback.
 * Clicks on the play/pause button map to onPlayPauseClick, and clicks on expand or shrink map to
 * onScreenToggle. Seek-bar drags arrive as START, then DOING for each user change, then STOP. The
 * owning player drives the display through the public setters: the page type decides which of
 * expand and shrink is shown, progress is clamped to 0–100, and times are shown as mm:ss.
 */
package com.obtavel.android.ui.view.VideoView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obtavel.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class VideoMediaController extends FrameLayout implements
        SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    private ImageView pauseButton;// 播放暂停按钮
    private ImageView expandButton;// 全屏按钮
    private ImageView shrinkButton;// 缩小按钮
    private RelativeLayout controllerLayout;// 控制栏背景
    private RelativeLayout progressLayout;// 进度栏背景
    private TextView currentTimeText;
    private TextView allTimeText;
    private SeekBar progressBar;
    /**
     * Every click and seek handler calls this without a null check, so setMediaControl must run
     * before the user can touch the controls.
     */
    private ControllerCallback mediaControl;
    private TextView titleText;// 视频标题文字
    private TextView definitionText;
    private TextView languageText;
    private ImageView backButton;
    private FrameLayout closeView;
    private FrameLayout wifiStateView;

    public enum PlayState {
        PLAY,// 播放中状态
        PAUSE,// 暂停状态
    }

    /**
     * EXPAND hides the expand button and shows shrink, and SHRINK does the reverse; the value also
     * picks the icon set in setPlayButtonImage.
     */
    public enum PageType {
        EXPAND, SHRINK
    }

    /**
     * A drag reports START, then DOING for each user change, then STOP.
     */
    public enum SeekState {
        START, DOING, STOP
    }

    /**
     * All constructors inflate and wire the controls the same way.
     */
    public VideoMediaController(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public VideoMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoMediaController(Context context) {
        super(context);
        initView(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        // Inflated into this frame, so the lookups below find the layout's children.
        LayoutInflater.from(context).inflate(
                R.layout.super_video_media_controller, this);
        titleText = findViewById(R.id.controler_title);
        backButton = findViewById(R.id.controler_back);
        definitionText = findViewById(R.id.definition_text);
        languageText = findViewById(R.id.language_text);
        closeView = findViewById(R.id.video_close_view);
        wifiStateView = findViewById(R.id.video_wifi_state_view);
        pauseButton = findViewById(R.id.pause);
        controllerLayout = findViewById(R.id.controler_layout);
        progressLayout = findViewById(R.id.media_controller_progress_layout);
        progressBar = findViewById(R.id.media_controller_progress);
        currentTimeText = findViewById(R.id.current_time);
        allTimeText = findViewById(R.id.all_time);
        expandButton = findViewById(R.id.expand);
        shrinkButton = findViewById(R.id.shrink);
        bindListeners();
    }

    /**
     * The initial look is the shrunk, paused page. setPlayButtonImage runs last, so its
     * SHRINK/PAUSE icon is the one that shows.
     */
    private void bindListeners() {
        progressBar.setOnSeekBarChangeListener(this);
        pauseButton.setOnClickListener(this);
        shrinkButton.setOnClickListener(this);
        expandButton.setOnClickListener(this);
        setPageType(PageType.SHRINK);
        setPlayState(PlayState.PAUSE);
        setPlayButtonImage(PageType.SHRINK, PlayState.PAUSE);
    }

    /**
     * Formats as mm:ss in UTC so the device time zone does not shift the value; minutes wrap past
     * an hour, so 65,000 ms shows 01:05 and 3,725,000 ms (1 h 2 min 5 s) shows 02:05.
     */
    @SuppressLint("SimpleDateFormat")
    private String formatTime(long timeMs) {
        StringBuilder text = new StringBuilder();
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        text.append(format.format(new Date(timeMs)));
        return text.toString();
    }

    /**
     * Returns allTime as mm:ss, or "00:00" when it is zero or negative.
     */
    private String formatTotalTime(int currentTime, int allTime) {
        if (currentTime > 0) {
            formatTime(currentTime);
        }
        if (allTime > 0) {
            return formatTime(allTime);
        }
        return "00:00";
    }

    /**
     * Returns currentTime as mm:ss, or "00:00" when it is zero or negative.
     */
    private String formatCurrentTime(int currentTime, int allTime) {
        String current = "00:00";
        if (currentTime > 0) {
            current = formatTime(currentTime);
        }
        if (allTime > 0) {
            formatTime(allTime);
        }
        return current;
    }

    /**
     * Swaps the bar background and hides the progress row and title; the buttons keep their
     * visibility.
     */
    public void hideControls() {
        controllerLayout.setBackgroundResource(R.drawable.home_focus_pic);
        progressLayout.setVisibility(View.INVISIBLE);
        titleText.setVisibility(View.INVISIBLE);
    }

    /**
     * Zeroes the bar and the current time, keeps the total time, and shows the play icon from the
     * small set.
     */
    public void resetProgress(int allTime) {
        progressBar.setProgress(0);
        updateTimeText(0, allTime);
        setPlayState(PlayState.PAUSE);
    }

    public void updateTimeText(int currentTime, int allTime) {
        currentTimeText.setText(formatCurrentTime(currentTime, allTime));
        allTimeText.setText(formatTotalTime(currentTime, allTime));
    }

    /**
     * The icon depends on both values: PLAY shows a pause icon and PAUSE a play icon, with the
     * full-size icons for EXPAND.
     */
    public void setPlayButtonImage(PageType mPageType, PlayState playState) {
        if (mPageType.equals(PageType.SHRINK)) {
            pauseButton.setImageResource(playState.equals(PlayState.PLAY) ? R.drawable.biz_video_pause
                    : R.drawable.biz_video_play);
        } else if (mPageType.equals(PageType.EXPAND)) {
            pauseButton.setImageResource(playState.equals(PlayState.PLAY) ? R.drawable.biz_video_pause_full
                    : R.drawable.biz_video_play_full);
        }

    }

    /**
     * Both values are clamped to 0–100 before use, so 130 becomes 100 and -5 becomes 0;
     * bufferProgress fills the secondary track.
     */
    public void updateProgress(int percent, int bufferProgress) {
        if (percent < 0) {
            percent = 0;
        }
        if (percent > 100) {
            percent = 100;
        }
        if (bufferProgress < 0) {
            bufferProgress = 0;
        }
        if (bufferProgress > 100) {
            bufferProgress = 100;
        }
        progressBar.setProgress(percent);
        progressBar.setSecondaryProgress(bufferProgress);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pause) {
            mediaControl.onPlayPauseClick();
        } else if (v.getId() == R.id.expand) {
            mediaControl.onScreenToggle();
        } else if (v.getId() == R.id.shrink) {
            mediaControl.onScreenToggle();
        }
    }

    /**
     * Only user drags are forwarded, so setProgress calls from the player do not come back as
     * seeks.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        if (fromUser)
            mediaControl.onSeekChanged(SeekState.DOING, progress);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // START and STOP carry 0, so only DOING events hold a position.
        mediaControl.onSeekChanged(SeekState.START, 0);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mediaControl.onSeekChanged(SeekState.STOP, 0);
    }

    /**
     * Each call also makes the label visible; the same holds for setLanguageText.
     */
    public void setDefinitionText(String definition) {
        definitionText.setVisibility(View.VISIBLE);
        definitionText.setText(definition);
    }

    public void setLanguageText(String language) {
        languageText.setVisibility(View.VISIBLE);
        languageText.setText(language);
    }

    public void setMediaControl(ControllerCallback mediaControl) {
        this.mediaControl = mediaControl;
    }

    /**
     * Exactly one of expand and shrink is visible after each call.
     */
    public void setPageType(PageType mPageType) {
        expandButton.setVisibility(mPageType.equals(PageType.EXPAND) ? View.GONE
                : View.VISIBLE);
        shrinkButton.setVisibility(mPageType.equals(PageType.SHRINK) ? View.GONE
                : View.VISIBLE);
    }

    /**
     * Always uses the small icon set whatever the page type; setPlayButtonImage is the version
     * that takes the page type into account.
     */
    public void setPlayState(PlayState playState) {
        pauseButton.setImageResource(playState.equals(PlayState.PLAY) ? R.drawable.biz_video_pause
                : R.drawable.biz_video_play);
    }

    public void setPlayTitle(String playTitle) {
        titleText.setText(playTitle);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE, as do setVideoClose and
     * setVideoNoWifiStateTips.
     */
    public void setPlayTitleBack(int show) {
        backButton.setVisibility(show);
    }

    /**
     * Applies the same 0–100 clamp as updateProgress but leaves the buffer track alone.
     */
    public void setProgressBar(int position) {
        if (position < 0) {
            position = 0;
        }
        if (position > 100) {
            position = 100;
        }
        progressBar.setProgress(position);
    }

    public void setVideoClose(int show) {
        closeView.setVisibility(show);
    }

    public void setVideoNoWifiStateTips(int show) {
        wifiStateView.setVisibility(show);
    }

    /**
     * Implemented by the player that owns this bar and registered through setMediaControl.
     */
    public interface ControllerCallback {

        void onScreenToggle();

        void onPlayPauseClick();

        void onBackClick();

        void onSeekChanged(SeekState state, int progress);
    }

}
