/*
 * Holds a ShareType passed to the constructor; unlike the events here it has no comment and is
 * read through getShareType.
 */
package com.obtavel.android.share.component.core.event;

import com.obtavel.android.share.component.core.ShareType;

public class ShareTypeMessage {

    private ShareType shareType;

    public ShareTypeMessage(ShareType shareType){
        this.shareType=shareType;
    }

    public ShareType getShareType() {
        return shareType;
    }

}
