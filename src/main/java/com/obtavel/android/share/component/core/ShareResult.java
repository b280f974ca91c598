package com.obtavel.android.share.component.core;

/**
 * The outcome of a share, tagged with the share type it was for.
 */
public enum ShareResult {
    SUCCESS,
    FAILE,
    CANCEL;

    private ShareType shareType;

    public ShareType getShareType() {
        return shareType;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }
}
