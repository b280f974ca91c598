/*
 * Parcelable entry describing one share channel: its position in the share order, its display text
 * and its ShareType. It can be passed between Android components, with CREATOR and the Parcel
 * constructor rebuilding exactly what writeToParcel wrote.
 */
package com.obtavel.android.share.component.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtavel.android.share.component.core.ShareType;

public class ShareItem implements Parcelable {

    /**分享的顺序*/
    private int shareIndex;

    private String text;

    /**分享的渠道类型*/
    private ShareType shareType;

    /**
     * Reads the fields in the same order writeToParcel writes them (int, string, parcelable);
     * changing one side without the other breaks the round trip.
     */
    protected ShareItem(Parcel in) {
        shareIndex = in.readInt();
        text = in.readString();
        // A shareType written as null is read back as null.
        shareType = in.readParcelable(ShareType.class.getClassLoader());
    }

    public String getText() {
        return text;
    }

    public int getShareIndex() {
        return shareIndex;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setShareIndex(int shareIndex) {
        this.shareIndex = shareIndex;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    public ShareItem(int shareIndex, String text, ShareType shareType) {
        this.shareIndex = shareIndex;
        this.text = text;
        this.shareType = shareType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(shareIndex);
        dest.writeString(text);
        dest.writeParcelable(shareType,flags);
    }

    public static final Creator<ShareItem> CREATOR = new Creator<ShareItem>() {
        @Override
        public ShareItem createFromParcel(Parcel in) {
            return new ShareItem(in);
        }

        @Override
        public ShareItem[] newArray(int size) {
            return new ShareItem[size];
        }
    };
}
