/*
 * Share model built around a Bitmap, offering the image through BitmapSource for ImageConverter
 * and command text, system text and an explorer URL through ShareContent. The text fields are set
 * separately through setters. Only the bitmap goes into a Parcel, so an instance rebuilt from a
 * Parcel returns null from every ShareContent method until the setters are called again.
 */
package com.obtavel.android.share.component.core.model.share;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class BitmapAdvanceShareModel implements Parcelable, IShareBaseModel, BitmapSource, ShareContent {
    private Bitmap bitmap;

    private String commandInfo;

    private String systemContent;

    private String explorerUrl;

    public BitmapAdvanceShareModel(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap obtainBitmap() {
        // Returns the same bitmap given to the constructor or read from the Parcel.
        return this.getBitmap();
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public String getCommandInfo() {
        return this.commandInfo;
    }

    public String getSystemContent() {
        return this.systemContent;
    }

    public String getExplorerUrl() {
        return this.explorerUrl;
    }

    public void setCommandInfo(String commandInfo) {
        this.commandInfo = commandInfo;
    }

    public void setSystemContent(String systemContent) {
        this.systemContent = systemContent;
    }

    public void setExplorerUrl(String explorerUrl) {
        this.explorerUrl = explorerUrl;
    }

    @Override
    public String shareCommandInfo() {
        return commandInfo;
    }

    @Override
    public String shareExplorerUrl() {
        return getExplorerUrl();
    }

    @Override
    public String shareSystemContent() {
        return getSystemContent();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** 只序列化图片，文字字段不参与序列化 */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.bitmap, flags);
    }

    /**
     * Reads only the bitmap written by writeToParcel; commandInfo, systemContent and explorerUrl
     * stay null here.
     */
    protected BitmapAdvanceShareModel(Parcel in) {
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public static final Creator<BitmapAdvanceShareModel> CREATOR = new Creator<BitmapAdvanceShareModel>() {
        @Override
        public BitmapAdvanceShareModel createFromParcel(Parcel source) {
            return new BitmapAdvanceShareModel(source);
        }

        @Override
        public BitmapAdvanceShareModel[] newArray(int size) {
            return new BitmapAdvanceShareModel[size];
        }
    };
}
