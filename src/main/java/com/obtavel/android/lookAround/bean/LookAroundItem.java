/*
 * Feed item that adds media fields to LookAroundBaseItem: a picture URL, a video, picture width
 * and height kept as strings, and a content type. The content type picks the label type, and
 * parceling appends these fields after the base ones.
 */
package com.obtavel.android.lookAround.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LookAroundItem extends LookAroundBaseItem implements Parcelable{
    /**
     * 图片url
     */
    private String contentPicture;

    private String contentVideo;

    private int contentType;

    private String pictureHeight;

    private String pictureWidth;


    public String getContentPicture() {
        return contentPicture;
    }

    public int getContentType() {
        return contentType;
    }

    public String getContentVideo() {
        return contentVideo;
    }


    public String getPictureHeight() {
        return pictureHeight;
    }

    public String getPictureWidth() {
        return pictureWidth;
    }


    public void setContentPicture(String contentPicture) {
        this.contentPicture = contentPicture;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setContentVideo(String contentVideo) {
        this.contentVideo = contentVideo;
    }

    public void setPictureHeight(String pictureHeight) {
        this.pictureHeight = pictureHeight;
    }

    public void setPictureWidth(String pictureWidth) {
        this.pictureWidth = pictureWidth;
    }




    @Override
    public int labelType() {
        // contentType 1 gives label type 3; any other value, including the default 0, falls back
        // to 2.
        return contentType==1?3:2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The base item's fields go first, then these. Write order must match the read order in the
     * protected constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.contentType);
        dest.writeString(this.contentPicture);
        dest.writeString(this.contentVideo);
        dest.writeString(this.pictureHeight);
        dest.writeString(this.pictureWidth);
    }

    public LookAroundItem() {
    }

    protected LookAroundItem(Parcel in) {
        // super(in) consumes the base fields first, matching writeToParcel, so the reads below
        // start at contentType.
        super(in);
        this.contentType = in.readInt();
        this.contentPicture = in.readString();
        this.contentVideo = in.readString();
        this.pictureHeight = in.readString();
        this.pictureWidth = in.readString();
    }

    /**
     * This class declares its own CREATOR so that unparceling builds a LookAroundItem and reads
     * the extra fields; the inherited one would build only a base item.
     */
    public static final Creator<LookAroundItem> CREATOR = new Creator<LookAroundItem>() {
        @Override
        public LookAroundItem createFromParcel(Parcel source) {
            return new LookAroundItem(source);
        }

        @Override
        public LookAroundItem[] newArray(int size) {
            return new LookAroundItem[size];
        }
    };
}
