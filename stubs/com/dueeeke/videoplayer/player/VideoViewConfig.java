// Stand-in for DKPlayer (com.dueeeke.videoplayer, not served): the global player configuration,
// which the project builds with its defaults.
package com.dueeeke.videoplayer.player;

public class VideoViewConfig {
    private VideoViewConfig() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public VideoViewConfig build() {
            return new VideoViewConfig();
        }
    }
}
