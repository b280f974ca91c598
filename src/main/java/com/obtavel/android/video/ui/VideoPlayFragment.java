/*
 * Plays one video file onto a SurfaceView with MediaPlayer and offers confirm, cancel and replay
 * buttons. onCreate reads the arguments that newInstanceWithName packed. onCreateView inflates the
 * layout once and calls setupPlayer, which creates the player, adds the surface callback and calls
 * startPlayback; that prepares asynchronously, and onPrepared starts playback. onCompletion shows
 * the replay button. Confirm and cancel release the player, post a VideoStatusEvent carrying
 * startTime, and act according to the host activity's type.
 */
package com.obtavel.android.video.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtavel.android.video.ResourceIds;
import com.obtavel.android.video.event.VideoInfoEvent;
import com.obtavel.android.video.event.VideoStatusEvent;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayFragment extends Fragment implements MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, View.OnClickListener {

    private static final String LOG_TAG = "VideoPlayFragment";

    private String videoPath = "";

    /**
     * Set in onCreate and reset on every onResume, so the posted events carry the time of the
     * latest resume.
     */
    private long startTime = 0;

    private String videoName = "";

    /**
     * Kept across onCreateView calls, so the layout is inflated and the button listeners are bound
     * only on the first call.
     */
    private View rootView;

    private MediaPlayer mediaPlayer;

    private ImageView cancelButton;

    private ImageView replayButton;

    private SurfaceView surfaceView;

    /**
     * 延时重置surfaceView的背景
     */
    private void resetSurfaceBackground() {
        // Runs 200 ms later. isAdded is checked because getResources throws once the fragment is
        // detached; a null surfaceView means confirm, cancel or onDestroyView already ran.
        surfaceView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (surfaceView != null && isAdded()) {
                    surfaceView.setBackgroundColor(getResources().getColor(ResourceIds.ColorRes.pageBackground));
                }
            }
        }, 200);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The order differs by host: RecordActivity gets onBackPressed before the cancel event, and
     * PreviewVideoActivity24 gets the event first. Any other host is simply finished, with no
     * event.
     */
    private void handleCancel() {
        if (getActivity() instanceof RecordActivity) {
            getActivity().onBackPressed();
            EventBus.getDefault().post(new VideoStatusEvent(startTime, "video_cancel"));
        } else if (getActivity() instanceof PreviewVideoActivity24) {
            EventBus.getDefault().post(new VideoStatusEvent(startTime, "video_cancel"));
            getActivity().onBackPressed();
        } else {
            getActivity().finish();
        }
    }

    /**
     * For a null or empty path, nothing happens and no player is created. Because the player is
     * created here, startPlayback finds it non-null and skips its own creation and
     * setAudioStreamType.
     */
    private void setupPlayer(String videoPath) {
        if (!TextUtils.isEmpty(videoPath)) {
            mediaPlayer = new MediaPlayer();
            SurfaceHolder holder = surfaceView.getHolder();
            if (null != holder) {
                //noinspection deprecation
                holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
                holder.addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder holder) {
                        // The display is attached whenever the surface appears, which may come
                        // after prepareAsync has already been called.
                        mediaPlayer.setDisplay(holder);
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder holder) {
                    }
                });

                startPlayback(videoPath);
            } else {
                // A missing holder cancels the screen instead of playing.
                handleCancel();
            }
        }
    }

    public static VideoPlayFragment newInstance(String videoPath) {

        return newInstanceWithName(videoPath, "");
    }

    /**
     * Both values go into the arguments Bundle so that onCreate can read them back; newInstance
     * passes "" as the name.
     */
    public static VideoPlayFragment newInstanceWithName(String videoPath, String videoName) {

        VideoPlayFragment instance = new VideoPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("video_path", videoPath);
        bundle.putString("video_name", videoName);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * 建立播放器并且异步播放
     *
     * @param videoPath
     */
    private void startPlayback(String videoPath) {

        if (null == mediaPlayer) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        try {
            // Any exception from setDataSource or prepareAsync is printed and cancels the screen
            // through handleCancel.
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            handleCancel();
        }
    }

    /**
     * reset and prepare to reuse
     */
    private void replay() {
        // reset returns the player to idle so the same path can be set again. prepare is
        // synchronous and blocks until the player is ready. Failures are only logged, so the
        // caller still hides the replay button.
        try {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
        } catch (Exception e) {
            Log.i(LOG_TAG, "onCompletion: Exception");
            e.printStackTrace();
        }
    }


    private void stopPlayback() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (getActivity() == null) {
            return;
        }
        int id = view.getId();
        // On confirm, RecordActivity receives the path and name as an OK result, and
        // PreviewVideoActivity24 receives a VideoInfoEvent; other hosts get neither. Every host
        // then gets the confirm event and is finished.
        if (id == ResourceIds.IdRes.confirmButton) {
            if (getActivity() instanceof RecordActivity) {
                Intent intent = new Intent();
                intent.putExtra(RecordActivity.EXTRA_VIDEO_PATH, videoPath);
                intent.putExtra(RecordActivity.EXTRA_VIDEO_NAME, videoName);
                getActivity().setResult(Activity.RESULT_OK, intent);
            } else if (getActivity() instanceof PreviewVideoActivity24) {
                EventBus.getDefault().post(new VideoInfoEvent(videoName, videoPath));
            }
            releasePlayer();
            // A null surfaceView makes any pending onPrepared return early and the delayed
            // background change skip.
            surfaceView = null;
            EventBus.getDefault().post(new VideoStatusEvent(startTime, "video_confirm"));
            getActivity().finish();
        } else if (id == ResourceIds.IdRes.cancelButton) {
            releasePlayer();
            surfaceView = null;
            handleCancel();
        } else if (id == ResourceIds.IdRes.replayButton) {
            replay();
            replayButton.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.i(LOG_TAG, "onCompletion: ");
//          show replay
        if (replayButton != null) {
            replayButton.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        if (getArguments() != null) {
            videoPath = getArguments().getString("video_path");
            videoName = getArguments().getString("video_name");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = layoutInflater.inflate(ResourceIds.LayoutRes.fragmentVideoPlay, viewGroup,
                    false);
            cancelButton = rootView.findViewById(ResourceIds.IdRes.cancelButton);
            surfaceView = rootView.findViewById(ResourceIds.IdRes.surfaceView);
            surfaceView.setBackgroundColor(Color.TRANSPARENT);
            cancelButton.setOnClickListener(this);
            rootView.findViewById(ResourceIds.IdRes.confirmButton).setOnClickListener(this);
            replayButton = rootView.findViewById(ResourceIds.IdRes.replayButton);
            replayButton.setOnClickListener(this);

        }
        setupPlayer(videoPath);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The player is released and the surface reference cleared before super, so later player
        // callbacks find surfaceView null.
        releasePlayer();
        surfaceView = null;
        super.onDestroyView();

    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.i(LOG_TAG, "onError: " + what + "         2==" + extra);
        // Returning false means MediaPlayer then calls onCompletion, so a playback error also
        // shows the replay button.
        return false;
    }

    @Override
    public void onPause() {
        // Playback is only stopped on pause; the player stays allocated until releasePlayer. An
        // IllegalStateException from stop is caught.
        stopPlayback();
        super.onPause();
    }


    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Log.i(LOG_TAG, "onPrepared: ");
        // A null surfaceView means confirm, cancel or onDestroyView already ran, so playback is
        // not started.
        if (surfaceView == null) {
            return;
        }
        resetSurfaceBackground();
        try {
            // An IllegalStateException from start is printed, and the screen stays without
            // playback.
            this.mediaPlayer.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        startTime = System.currentTimeMillis();
        super.onResume();
    }
}
