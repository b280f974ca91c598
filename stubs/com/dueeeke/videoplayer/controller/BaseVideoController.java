// Stand-in for DKPlayer (com.dueeeke.videoplayer, not served): the controller layer over a
// VideoView. It hands the play state to its components, refreshes their progress each second
// while asked to, and hides them a while after startFadeOut.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoController extends FrameLayout {
    private static final int FADE_OUT_MS = 4000;

    private final List<IControlComponent> components = new ArrayList<>();
    private ControlWrapper controlWrapper;
    private VideoView<?> player;
    private boolean progressRunning;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player == null || !progressRunning) {
                return;
            }
            int duration = (int) player.getDuration();
            int position = (int) player.getCurrentPosition();
            for (IControlComponent component : components) {
                component.setProgress(duration, position);
            }
            if (player.isPlaying()) {
                postDelayed(this, 1000);
            } else {
                progressRunning = false;
            }
        }
    };

    private final Runnable fadeOutTask = new Runnable() {
        @Override
        public void run() {
            for (IControlComponent component : components) {
                component.onVisibilityChanged(false, null);
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
    }

    protected abstract int getLayoutId();

    /** Whether to hold playback back and warn about a metered network; this stand-in has no warning view. */
    public boolean showNetWarning() {
        return false;
    }

    /** A private component is only informed; any other is also added into this controller's view. */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        components.add(component);
        if (controlWrapper != null) {
            component.attach(controlWrapper);
        }
        if (!isPrivate && component.getView() != null && component.getView().getParent() == null) {
            addView(component.getView());
        }
    }

    /** Called by VideoView.setVideoController. */
    public void setMediaPlayer(VideoView<?> player) {
        this.player = player;
        controlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : components) {
            component.attach(controlWrapper);
        }
    }

    /** Called by VideoView on each play state change. */
    public void setPlayState(int playState) {
        for (IControlComponent component : components) {
            component.onPlayStateChanged(playState);
        }
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR) {
            stopProgress();
            stopFadeOut();
        }
    }

    public void startProgress() {
        if (progressRunning) {
            return;
        }
        progressRunning = true;
        post(progressTask);
    }

    public void stopProgress() {
        progressRunning = false;
        removeCallbacks(progressTask);
    }

    public void startFadeOut() {
        stopFadeOut();
        postDelayed(fadeOutTask, FADE_OUT_MS);
    }

    public void stopFadeOut() {
        removeCallbacks(fadeOutTask);
    }
}
