/*
 * Page-state event; unlike the other events here its state can be replaced after construction
 * through setState.
 */
package com.obtavel.android.share.component.core.event;

/**
 * 切换页面的状态
 *
 */

public class StateEvent {

    public enum ShareState {
        NONE, NORMAL, WXAPLETE
    }

    /**
     * The NONE default is always overwritten by the constructor, so it only holds for a null
     * argument.
     */
    private ShareState state = ShareState.NONE;

    public StateEvent(ShareState state) {
        this.state = state;
    }

    public ShareState getState() {
        return state;
    }

    public void setState(ShareState state){
        this.state = state;
    }
}
