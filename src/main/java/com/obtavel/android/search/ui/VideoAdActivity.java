/*
 * Plays a cached, muted video advertisement and closes itself when the video ends or fails.
 * onCreate reads the video file name and a target link from the intent, wires the taps, starts a
 * five-second countdown on the close button and then tries to play the file from the video
 * directory. Tapping the layout opens the link in MyWebActivity and closes the ad, and the close
 * button closes it at any time. The player and timer are released in onDestroy.
 */
package com.obtavel.android.search.ui;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.obtavel.android.R;
import com.obtavel.android.renew.news.ui.MyWebActivity;
import com.obtavel.android.util.ImageFileUtils;

import java.io.File;

public class VideoAdActivity extends Activity {
    private MediaPlayer mediaPlayer;
    private SurfaceView videoView;
    private RelativeLayout rootLayout;
    private String videoName;
    private String url;
    private Button closeButton;
    private CountDownTimer countDownTimer;

    /**
     * 使视频播放页面透明
     */
    private void makeVideoTransparent() {
        // Runs 200 ms later on the view's message queue, once playback has been asked to start.
        videoView.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoView.setBackgroundColor(getResources().getColor(R.color.transparent_color));
            }
        },200);
    }

    /**
     * 关闭按钮5秒倒计时
     */
    private void startCountdown() {
        // Ticks once a second for five seconds; only the button text changes, and the button can
        // be pressed throughout.
        countDownTimer = new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                try {
                    // Whole seconds are truncated, so 3998 ms left shows 3.
                    String countDown = String.valueOf(millisUntilFinished/1000);
                    String text = getResources().getString(R.string.video_close_countdown);
                    closeButton.setText(String.format(text, countDown));
                }catch (Exception e){}
            }

            public void onFinish() {
                try {
                    String text = getResources().getString(R.string.video_close_countdown);
                    closeButton.setText(String.format(text, 0));
                }catch (Exception e){}
            }
        }.start();
    }

    /**
     * 页面视图初始化
     */
    private void initViews() {
        videoView = findViewById(R.id.ad_video);
        rootLayout = findViewById(R.id.ad_video_root);
        closeButton = findViewById(R.id.ad_video_close);
    }

    private void initPlayer(String videoPath) {
        // An empty path does nothing, leaving the countdown and close button active.
        if (!TextUtils.isEmpty(videoPath)){
            videoView.setVisibility(View.VISIBLE);
            mediaPlayer = new MediaPlayer();
            SurfaceHolder holder = videoView.getHolder();
            if (holder != null) {
                holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                holder.addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder holder) {
                        // The player draws to the surface only once the surface exists, which can
                        // be after preparation has started.
                        mediaPlayer.setDisplay(holder);
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                               int height) {
                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder holder) {
                    }
                });
                prepareMediaPlayer(videoPath);
            } else {
                // Without a holder there is nowhere to draw, so the activity closes.
                this.finish();
            }
        }
    }

    /**
     * 初始化播放器
     * @param videoPath 视频文件存储地址
     */
    private void prepareMediaPlayer(final String videoPath) {
        // initPlayer already creates the player, so a new one is made only when none exists.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(videoPath);
            // Preparation runs in the background, and playback starts from the prepared callback
            // with both volumes set to 0.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    makeVideoTransparent();

                    mediaPlayer.setVolume(0,0);
                    // 开始播放视频
                    mediaPlayer.start();

                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {//播放结束事件
                    VideoAdActivity.this.finish();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Closes on any playback error; returning false also lets MediaPlayer call the
                    // completion listener.
                    VideoAdActivity.this.finish();
                    return false;
                }
            });
        } catch (Exception e) {
            // Any exception from setting the source or starting preparation closes the ad at once.
            this.finish();
        }
    }

    /**
     * 读取界面跳转的数据
     */
    private void readIntentExtras() {
        // Sets the opening animation while the extras are read.
        overridePendingTransition(R.anim.renew_in_from_up, R.anim.renew_out_alpha);
        Intent intent = getIntent();
        videoName = intent.getStringExtra("videoName");
        url = intent.getStringExtra("url");
    }

    /**
     * 设置点击事件监听器
     */
    private void setClickListeners() {
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the link from the intent and closes the ad.
                MyWebActivity.start(VideoAdActivity.this, url);
                VideoAdActivity.this.finish();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoAdActivity.this.finish();
            }
        });
    }

    /**
     * 播放缓存视频文件
     */
    private void playCachedVideo() {
        File videoDir = ImageFileUtils.getVideoDirectory();
        // Plays only when the directory and the named file exist and the name ends in .mp4;
        // otherwise the activity stays open with just the countdown and close button.
        if (videoDir.exists() && !TextUtils.isEmpty(videoName)) {
            String pathName = videoDir.getAbsolutePath() + "/" + videoName;
            File videoFile = new File(pathName);
            if (videoFile.exists()) {
                if (pathName.endsWith(".mp4")) {
                    initPlayer(videoFile.getPath());
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                // Exceptions from stopping or releasing are ignored.
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception ex) {

            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_video_ad_layout);
        readIntentExtras();
        initViews();
        setClickListeners();
        startCountdown();
        playCachedVideo();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player and cancelling the timer here keeps the countdown from writing to
        // the button after the activity is gone.
        releasePlayer();
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }
}
