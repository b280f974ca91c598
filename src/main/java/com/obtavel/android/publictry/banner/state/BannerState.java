package com.obtavel.android.publictry.banner.state;

/**
 * Posted on the EventBus to start (enabled) or stop the automatic paging of the attached banners.
 */
public class BannerState {

    private final boolean enabled;

    public BannerState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
