/*
 * Carries one tag or topic entry with an id, a title, text, a picture URL, a navigation URL and a
 * recommend flag, and can be passed through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, and CREATOR ties the two together for the
 * framework.
 */
package com.obtavel.android.renew.news.model.newbean;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectBean implements Parcelable {
    private int tagId;
    private String tagTitle;
    private String tagContent;
    private String tagPictureUrl;
    private String navigeteUrl;
    private int isRecommend;

    /**
     * Leaves the ints at 0 and the strings at null until the setters fill them.
     */
    public SubjectBean() {
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public String getNavigeteUrl() {
        return navigeteUrl;
    }

    public String getTagContent() {
        return tagContent;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagPictureUrl() {
        return tagPictureUrl;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setNavigeteUrl(String navigeteUrl) {
        this.navigeteUrl = navigeteUrl;
    }

    public void setTagContent(String tagContent) {
        this.tagContent = tagContent;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagPictureUrl(String tagPictureUrl) {
        this.tagPictureUrl = tagPictureUrl;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is an int, then four strings, then an int; the Parcel constructor reads back
        // in exactly this order, so any added or reordered field must change both methods.
        dest.writeInt(this.tagId);
        dest.writeString(this.tagTitle);
        dest.writeString(this.tagContent);
        dest.writeString(this.tagPictureUrl);
        dest.writeString(this.navigeteUrl);
        dest.writeInt(this.isRecommend);
    }

    /**
     * Protected, so outside callers rebuild instances through CREATOR rather than calling this
     * directly.
     */
    protected SubjectBean(Parcel in) {
        this.tagId = in.readInt();
        this.tagTitle = in.readString();
        this.tagContent = in.readString();
        this.tagPictureUrl = in.readString();
        this.navigeteUrl = in.readString();
        this.isRecommend = in.readInt();
    }

    /**
     * Android looks up this public static field by name to unparcel the type; newArray only
     * allocates an array, and each slot starts as null.
     */
    public static final Creator<SubjectBean> CREATOR = new Creator<SubjectBean>() {
        public SubjectBean createFromParcel(Parcel source) {
            return new SubjectBean(source);
        }

        public SubjectBean[] newArray(int size) {
            return new SubjectBean[size];
        }
    };
}
