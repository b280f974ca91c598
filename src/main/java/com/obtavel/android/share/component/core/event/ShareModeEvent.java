/*
 * Event carrying the ShareMode given to the constructor, which subscribers read back with getMode.
 */
package com.obtavel.android.share.component.core.event;

import com.obtavel.android.share.component.core.ShareMode;

/**
 * 分享方式事件
 */
public class ShareModeEvent {

    private ShareMode mode;

    public ShareModeEvent(ShareMode mode) {
        this.mode = mode;
    }

    public ShareMode getMode() {
        return mode;
    }
}
