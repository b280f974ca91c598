// Stand-in for the Tencent ads SDK (com.qq.e), which the registry does not serve: how an ad's video
// plays.
package com.qq.e.ads.cfg;

public class VideoOption {
    /** The autoplay policies: on Wi-Fi only, always, never. */
    public static final int AUTO_PLAY_WIFI = 0;
    public static final int AUTO_PLAY_ALWAYS = 1;
    public static final int AUTO_PLAY_NEVER = 2;

    private final boolean autoPlayMuted;
    private final int autoPlayPolicy;

    private VideoOption(Builder builder) {
        this.autoPlayMuted = builder.autoPlayMuted;
        this.autoPlayPolicy = builder.autoPlayPolicy;
    }

    public int getAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    public static class Builder {
        private boolean autoPlayMuted = true;
        private int autoPlayPolicy = AUTO_PLAY_WIFI;

        public Builder setAutoPlayMuted(boolean autoPlayMuted) {
            this.autoPlayMuted = autoPlayMuted;
            return this;
        }

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            this.autoPlayPolicy = autoPlayPolicy;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
