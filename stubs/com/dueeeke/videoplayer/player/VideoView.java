// Stand-in for DKPlayer's VideoView (com.dueeeke.videoplayer, not served; xyz.doikki's is another
// package). It hands playback on to android.widget.VideoView (MediaPlayer) and reports DKPlayer's
// numeric play states to its controller.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * Plays the URL through an embedded android.widget.VideoView and reports each change of the STATE_
 * constants to the controller, for example PREPARING, then PREPARED, then PLAYING, then
 * PLAYBACK_COMPLETED. The MediaPlayer listeners drive most changes: preparation goes on to PLAYING
 * only if nothing changed the state during the PREPARED report, and the end of buffering reports
 * BUFFERED, then PLAYING or PAUSED. Duration, position and buffer give 0, and seekTo does nothing,
 * while the state is idle, preparing or error.
 */
public class VideoView<P> extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    private final android.widget.VideoView surface;
    private BaseVideoController controller;
    private String url;
    private boolean looping;
    private int screenScaleType;
    private int currentPlayState = STATE_IDLE;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surface = new android.widget.VideoView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surface.setOnPreparedListener(mp -> {
            mp.setLooping(looping);
            setPlayState(STATE_PREPARED);
            if (currentPlayState == STATE_PREPARED) {
                setPlayState(STATE_PLAYING);
            }
        });
        surface.setOnCompletionListener(mp -> setPlayState(STATE_PLAYBACK_COMPLETED));
        surface.setOnErrorListener((mp, what, extra) -> {
            setPlayState(STATE_ERROR);
            return true;
        });
        surface.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setPlayState(STATE_BUFFERING);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                setPlayState(STATE_BUFFERED);
                setPlayState(surface.isPlaying() ? STATE_PLAYING : STATE_PAUSED);
            }
            return false;
        });
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /** Kept only: android.widget.VideoView always fits the video in. */
    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    public void setVideoController(BaseVideoController videoController) {
        if (controller != null) {
            removeView(controller);
        }
        controller = videoController;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /** Starts from the URL when idle, or goes on from a pause. */
    public void start() {
        if (currentPlayState == STATE_PAUSED || currentPlayState == STATE_PLAYBACK_COMPLETED) {
            surface.start();
            setPlayState(STATE_PLAYING);
            return;
        }
        if (currentPlayState != STATE_IDLE && currentPlayState != STATE_ERROR) {
            return;
        }
        if (url == null || url.isEmpty() || (controller != null && controller.showNetWarning())) {
            return;
        }
        setPlayState(STATE_PREPARING);
        surface.setVideoURI(Uri.parse(url));
        surface.start();
    }

    public void pause() {
        if (isInPlaybackState() && surface.isPlaying()) {
            surface.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (currentPlayState == STATE_PAUSED) {
            surface.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        if (currentPlayState == STATE_IDLE) {
            return;
        }
        surface.stopPlayback();
        setPlayState(STATE_IDLE);
    }

    /** Nothing here takes the back key (there is no full screen), so the activity handles it. */
    public boolean onBackPressed() {
        return false;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && surface.isPlaying();
    }

    public long getDuration() {
        return isInPlaybackState() ? surface.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return isInPlaybackState() ? surface.getCurrentPosition() : 0;
    }

    public int getBufferedPercentage() {
        return isInPlaybackState() ? surface.getBufferPercentage() : 0;
    }

    public void seekTo(long position) {
        if (isInPlaybackState()) {
            surface.seekTo((int) position);
        }
    }

    public int getCurrentPlayState() {
        return currentPlayState;
    }

    private boolean isInPlaybackState() {
        return currentPlayState != STATE_ERROR && currentPlayState != STATE_IDLE && currentPlayState != STATE_PREPARING;
    }

    private void setPlayState(int playState) {
        currentPlayState = playState;
        if (controller != null) {
            controller.setPlayState(playState);
        }
    }
}
