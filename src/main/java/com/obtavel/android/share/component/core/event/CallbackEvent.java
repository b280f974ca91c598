/*
 * Carries a ShareResult from the poster to EventBus subscribers; the value set in the constructor
 * cannot be replaced.
 */
package com.obtavel.android.share.component.core.event;

import com.obtavel.android.share.component.core.ShareResult;

/**
 * 回调事件
 *
 */

public class CallbackEvent {

    private ShareResult listener;

    public CallbackEvent(ShareResult listener) {
        this.listener = listener;
    }

    public ShareResult getListener() {
        return listener;
    }
}
