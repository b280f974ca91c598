// Stand-in for DKPlayer (com.dueeeke.videoplayer, not served): what a control component may ask of
// the player and its controller.
package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Passes each request of a control component on to the player or its controller; togglePlay pauses
 * while playing and starts otherwise.
 */
public class ControlWrapper {
    private final VideoView<?> player;
    private final BaseVideoController controller;

    public ControlWrapper(VideoView<?> player, BaseVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    public void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public int getBufferedPercentage() {
        return player.getBufferedPercentage();
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public void startProgress() {
        controller.startProgress();
    }

    public void stopProgress() {
        controller.stopProgress();
    }

    public void startFadeOut() {
        controller.startFadeOut();
    }

    public void stopFadeOut() {
        controller.stopFadeOut();
    }
}
