// Stand-in for DKPlayer (com.dueeeke.videoplayer, not served): holds the global configuration.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    /** Kept only: the stand-in's VideoView needs no setting from it. */
    private static VideoViewConfig config;
    private static VideoViewManager instance;

    private VideoViewManager() {
    }

    public static void setConfig(VideoViewConfig newConfig) {
        config = newConfig;
    }

    public static synchronized VideoViewManager instance() {
        if (instance == null) {
            instance = new VideoViewManager();
        }
        return instance;
    }
}
