/*
 * Event carrying one boolean, fixed at construction, that BaseShareFragment posts to switch
 * sharing on or off.
 */
package com.obtavel.android.share.component.core.event;

/**
 * 标记事件
 *
 */

public class FlagEvent {
    private boolean enabled;

    public FlagEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
