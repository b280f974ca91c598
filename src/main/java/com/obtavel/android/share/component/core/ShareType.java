package com.obtavel.android.share.component.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a share goes: a platform, the system share sheet, or the clipboard. It travels in
 * intents by name.
 */
public enum ShareType implements Parcelable {
    WEICHAT,
    WEICHAT_CYCLE,
    QQ,
    QQ_ZONE,
    SINA_WEIBO,
    SYS_SHARE,
    COPY_URL,
    COPY_WORD_COMMAND,
    NONE;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    public static final Creator<ShareType> CREATOR = new Creator<ShareType>() {
        @Override
        public ShareType createFromParcel(Parcel in) {
            return ShareType.valueOf(in.readString());
        }

        @Override
        public ShareType[] newArray(int size) {
            return new ShareType[size];
        }
    };
}
