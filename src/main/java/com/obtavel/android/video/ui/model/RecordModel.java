/*
 * Drives a camera screen that records one video at a time, with tap-to-focus, long-press start,
 * pause and resume, and a preview once recording ends. A long press queues recordTask on a single
 * background thread. That task picks a timestamped output file, starts the camera recorder and
 * counts unpaused time until 60 seconds pass or the recording flag is cleared. Under 5 seconds the
 * file is deleted; otherwise an EventBus RecordStopEvent opens the preview. The volatile flags are
 * written on the UI thread and read by that loop. The constructor registers with EventBus, and
 * release must be called to unregister and stop the executor.
 */
package com.obtavel.android.video.ui.model;

import android.content.Intent;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obtavel.android.util.ImageFileUtils;
import com.obtavel.android.video.ResourceIds;
import com.obtavel.android.video.ScreenSize;
import com.obtavel.android.video.camera.OnStateChangeListener;
import com.obtavel.android.video.bean.VideoInfoConfig;
import com.obtavel.android.video.databinding.CameraBinding;
import com.obtavel.android.video.event.RecordStopEvent;
import com.obtavel.android.video.event.VideoInfoEvent;
import com.obtavel.android.video.ui.PreviewVideoActivity24;
import com.obtavel.android.video.ui.VideoPlayFragment;
import com.obtavel.android.video.widget.RecordButtonView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordModel implements View.OnTouchListener, OnStateChangeListener {
    private static final String TAG = "RecordModel";

    private AppCompatActivity activity;
    private String videoPath;
    private String videoName;
    private boolean tooShort;
    CameraBinding views;
    private VideoInfoConfig.VideoInfoConfigBuilder config;

    /**
     * Set only by pauseRecording when the activity pauses mid-recording, kept apart from the
     * user's paused flag so resumeRecording resumes only what it paused itself.
     */
    private volatile boolean pausedForLifecycle = false;
    private volatile boolean recording = false;
    private volatile boolean paused = false;
    /**
     * One thread, so at most one recordTask runs at once and later submissions wait in order.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * 录制计时的间隔，单位毫秒
     **/
    private long sampleIntervalMs = 50;
    /**
     * Counts only unpaused time in steps of sampleIntervalMs, so 60000 ms takes 1200 steps of 50
     * ms.
     */
    long elapsedMs = 0;
    /**
     * Runs on the executor: it resets all flags, then sets up the file and config before starting
     * the camera, then times the recording and stops it.
     */
    Runnable recordTask = new Runnable() {
        @Override
        public void run() {
            recording = true;
            paused = false;
            pausedForLifecycle = false;
            elapsedMs = 0;
            prepareVideoFile();

            if (config == null) {
                initConfig();
            }
            Log.i(TAG, "run: videoPath==" + videoPath);
            // The output path must be set before setConfig so the recorder writes to the file
            // chosen just above.
            config.setOutPath(videoPath);
            try {
                views.cameraView.setConfig(config);
                views.cameraView.startRecord();// start
                // elapsedMs 每循环一次就加一次延迟 50 直到60000不在执行循环
                while (elapsedMs <= 60 * 1000 && recording) {
                    if (!paused && !pausedForLifecycle) {
                        /**休眠 sampleIntervalMs 毫秒 **/
                        Thread.sleep(sampleIntervalMs);
                        elapsedMs += sampleIntervalMs;
                    }
                }
                recording = false;
                views.recordButton.stopRecord();
                views.cameraView.stopRecord();//stop
                // A recording under 5000 ms of unpaused time sets tooShort, so videoComplete skips
                // the preview, and its output is removed. This is posted to the UI thread because
                // Toast needs it.
                if (elapsedMs < 5000) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tooShort = true;
                            Toast.makeText(activity, "录像时间太短", Toast.LENGTH_SHORT).show();
                            ImageFileUtils.clearDirectory(videoPath);
                        }
                    });
                }
            } catch (Exception e) {
                recording = false;
                e.printStackTrace();
            }
        }
    };


    private void openPreview() {
        showPreviewPage();
    }

    /**
     * Hides the preview first, then deletes the current videoPath.
     */
    private void discardVideo() {
        hidePreview();
        ImageFileUtils.clearDirectory(videoPath);
    }


    /**
     * Posts to the UI thread, so it may be called from the executor.
     */
    private void showSaveToast(boolean success, final String path) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "图片保存路径：" + path, Toast.LENGTH_SHORT).show();
            }
        });
    }

    Fragment previewFragment;
    FragmentManager fragmentManager;

    /**
     * On API 24 and below the preview is a separate activity that receives the path as an extra.
     * Above that, a fragment fills the preview container. commitAllowingStateLoss lets this run
     * after state is saved, and any exception from it is dropped.
     */
    private void showPreviewPage() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            Intent intent = new Intent(activity, PreviewVideoActivity24.class);
            intent.putExtra("video_path", videoPath);
            activity.startActivity(intent);
        } else {
            views.container.setVisibility(View.VISIBLE);
            if (fragmentManager == null) {
                fragmentManager = activity.getSupportFragmentManager();
            }
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            previewFragment = VideoPlayFragment.newInstanceWithName(videoPath, videoName);
            transaction.replace(
                    ResourceIds.IdRes.previewContainer,
                    previewFragment);
            try {
                transaction.commitAllowingStateLoss();
            } catch (Exception e) {
            }
        }
    }

    private void showControls() {
        setControlsVisibility(View.VISIBLE);
    }

    /**
     * Posted to the UI thread because recordTask's thread also reaches these views.
     */
    private void setControlsVisibility(final int visibility) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                views.switchButton.setVisibility(visibility);
                views.timeText.setVisibility(visibility);
            }
        });
    }

    /**
     * Uses a ".video" folder when the SD card is mounted, or a folder on external storage
     * otherwise. Names follow yyyyMMdd_HHmmss, so two recordings started in the same second get
     * the same name.
     */
    private void prepareVideoFile() {
        File dir;
        if (ImageFileUtils.isSdCardMounted()) {
            String videoDir = ImageFileUtils.getZolDirectory() + ".video";
            ImageFileUtils.makeDirectories(videoDir);
            dir = new File(videoDir);
        } else {
            dir = new File(Environment.getExternalStorageDirectory() + "/ZOL");
            if (!dir.exists()) {
                dir.mkdir();
            }
        }
        String mTimestampFormat = "yyyyMMdd_HHmmss";
        String mMICROFORMAT = "video_" + new SimpleDateFormat(mTimestampFormat).format(
                new Date()) + ".mp4";
        videoName = mMICROFORMAT;
        videoPath = dir + "/" + mMICROFORMAT;
    }

    private void hidePreview() {
        views.container.setVisibility(View.INVISIBLE);
        // The exception is swallowed, which covers removing a fragment that was never created
        // because the activity preview path was used.
        try {
            fragmentManager.beginTransaction().remove(previewFragment).commit();
        } catch (Exception e) {
        }
    }

    private void hideControls() {
        setControlsVisibility(View.GONE);
    }


    /**
     * Builds the config, then binds listeners, then registers for EventBus. The registration is
     * paired with release.
     */
    public RecordModel(AppCompatActivity activity, CameraBinding views) {
        this.activity = activity;
        this.views = views;
        initConfig();
        bindListeners();
        EventBus.getDefault().register(this);
    }

    private void bindListeners() {
        views.cameraView.setAutoFocusCallback(this);
        views.cameraView.setOnTouchListener(this);
        views.flashView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                views.cameraView.switchCamera();
            }
        });
        views.recordButton.setOnTimeOverListener(new RecordButtonView.TimeOverListener() {
            @Override
            public void onTimeOver() {
                recording = false;
                views.recordButton.stopRecord();
                showControls();
            }
        });
        views.switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        views.recordButton.setOnGestureListener(new RecordButtonView.GestureListener() {
            @Override
            public void onClick() {

            }

            @Override
            public void onLongPressStart() {
                // The first long press starts recording. Each later one toggles pause and resume,
                // passing false, unlike the lifecycle calls, which pass true.
                if (!recording) {
                    executor.execute(recordTask);
                    views.recordButton.startRecord();
                    hideControls();
                } else if (!paused) {
                    views.cameraView.pauseRecord(false);//pause
                    paused = true;
                } else {
                    views.cameraView.resumeRecord(false); // resume
                    paused = false;
                }
            }

            @Override
            public void onLongPressEnd() {
                // Only resets the button; recording continues until time-over or cancel.
                views.recordButton.stopRecord();
            }
        });

    }

    /**
     * 相机参数
     **/
    private void initConfig() {
        // The 60 s maximum and 5 s minimum match the limits checked in recordTask. The config also
        // sets 30 fps and an I-frame every 1 interval.
        config = new VideoInfoConfig.VideoInfoConfigBuilder()
                .setMaxTime(60 * 1000)
                .setMinTime(5 * 1000)
                .setFrameRate(30)
                .setIFrameInterval(1);
    }

    @Override
    public void onStateChanged(boolean success) {
        if (success) {
            views.focusView.onFocusSuccess();
        } else {
            views.focusView.onFocusFailed();
        }
    }

    /**
     * 根据点击区域重新设置对焦
     **/
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        views.cameraView.handleTouchEvent(event);
        if (views.cameraView.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float eventX = event.getRawX();
            float eventY = event.getRawY();
            float targetX = ScreenSize.screenWidth * eventY / ScreenSize.screenHeight;
            float targetY = (ScreenSize.screenWidth - eventX) * ScreenSize.screenHeight / ScreenSize.screenWidth;
            Point point = new Point((int) targetX, (int) targetY);
            views.cameraView.focusOnPoint(point);
            views.focusView.showFocusAt(new Point((int) eventX, (int) eventY));
        }
        return true;
    }

    /**
     * Always hides the preview and deletes the current file. It returns true only if a recording
     * was running, and clearing the flag makes the loop stop it.
     */
    public boolean cancelRecording() {
        discardVideo();
        if (recording) {
            recording = false;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Delivered on the main thread. tooShort blocks the preview for a short recording and is then
     * reset for the next one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoComplete(RecordStopEvent event) {
        if (!tooShort) {
            openPreview();
        }
        tooShort = false;
    }

    /**
     * Result code -1 is Activity.RESULT_OK. The path and name go back to the caller before the
     * activity finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoInfo(VideoInfoEvent event) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_video_path", event.getVideoPath());
        intent.putExtra("intent_extra_video_name", event.getVideoName());
        activity.setResult(-1, intent);
        activity.finish();
    }

    /**
     * Clearing recording ends a running loop, and shutdown lets queued work finish but accepts no
     * new tasks.
     */
    public void release() {
        recording = false;
        executor.shutdown();
        views.cameraView.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * With the preview visible, back discards the video and is consumed. Otherwise the activity
     * finishes but false is still returned.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (views.container.getVisibility() == View.VISIBLE) {
                Log.i(TAG, "onKeyDown: " + "KEYCODE_BACK");
                cancelRecording();
                return true;
            } else {
                activity.finish();
            }
        }
        return false;
    }

    /**
     * The recorder pauses only when recording is running and not already user-paused. The camera
     * itself always pauses.
     */
    public void pauseRecording() {
        if (recording && !paused) {
            views.cameraView.pauseRecord(true);
            pausedForLifecycle = true;
        }
        views.cameraView.onPause();
    }

    /**
     * The reverse order of pauseRecording: the camera resumes first, then the recorder only if the
     * lifecycle paused it, so a user pause stays in place.
     */
    public void resumeRecording() {

        views.cameraView.onResume();
        if (recording && pausedForLifecycle) {
            views.cameraView.resumeRecord(true);
            pausedForLifecycle = false;
        }
    }

}
