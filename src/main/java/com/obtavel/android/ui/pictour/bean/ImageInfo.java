/*
 * A Parcelable picture entry: a display address, an optional original address, and a mutable flag
 * saying whether the original has been loaded. The pager shows the original for entries with that
 * flag set. Parceling writes the two strings and then the flag as one byte, and the parcel
 * constructor reads them back in that same order.
 */
package com.obtavel.android.ui.pictour.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of the picture viewer: its address and, when there is one, the address of its
 * original, with whether the original has been loaded.
 */
public class ImageInfo implements Parcelable {

    private final String url;
    private final String originalUrl;
    /**
     * The only mutable field; it starts false and changes only through setOriginalLoaded.
     */
    private boolean originalLoaded;

    public ImageInfo(String url) {
        this(url, null);
    }

    public ImageInfo(String url, String originalUrl) {
        this.url = url;
        this.originalUrl = originalUrl;
    }

    protected ImageInfo(Parcel in) {
        url = in.readString();
        originalUrl = in.readString();
        // Must read in writeToParcel's order (url, originalUrl, flag byte), or the fields come
        // back mixed up.
        originalLoaded = in.readByte() != 0;
    }

    public String getUrl() {
        return url;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public boolean isOriginalLoaded() {
        return originalLoaded;
    }

    public void setOriginalLoaded(boolean originalLoaded) {
        this.originalLoaded = originalLoaded;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(originalUrl);
        // true is written as 1 and false as 0; reading treats any nonzero byte as true.
        dest.writeByte((byte) (originalLoaded ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
