/*
 * Event whose ShareType makes each registered BaseShareFragment capture its page and hand it to
 * the host activity.
 */
package com.obtavel.android.share.component.core.event;

import com.obtavel.android.share.component.core.ShareType;

/**
 * 分享方式的变更事件
 *
 */

public class ShareTypeEvent {

    private ShareType shareType;

    public ShareTypeEvent(ShareType shareType) {
        this.shareType = shareType;
    }

    public ShareType getShareType() {
        return shareType;
    }
}
