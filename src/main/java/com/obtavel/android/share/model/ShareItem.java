/*
 * A parcelable share target entry with an id, a label and a ShareType. The Parcel constructor
 * mirrors writeToParcel, reading int, string and parcelable in the order they were written. Both
 * sides must change together, or fields come back wrong.
 */
package com.obtavel.android.share.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtavel.android.share.ShareType;

public class ShareItem implements Parcelable {

    /**
     * Android uses this to recreate single items and arrays from a Parcel.
     */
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

    private int itemId;
    private String label;

    private ShareType shareType;

    protected ShareItem(Parcel in) {
        itemId = in.readInt();
        label = in.readString();

        // Reading with ShareType's class loader lets the parcel resolve that type.
        shareType = in.readParcelable(ShareType.class.getClassLoader());
    }

    public ShareItem(int itemId, String label, ShareType shareType) {
        this.itemId = itemId;
        this.label = label;
        this.shareType = shareType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemId);
        dest.writeString(label);
        // The flags are passed through, so the nested ShareType is written with the same options.
        dest.writeParcelable(shareType, flags);
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }
}
