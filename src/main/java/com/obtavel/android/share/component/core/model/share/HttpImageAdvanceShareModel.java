/*
 * Share model holding only a remote image URL, passed between components as a Parcelable. The URL
 * is set in the constructor and has no setter, so it stays fixed after creation.
 */
package com.obtavel.android.share.component.core.model.share;

import android.os.Parcel;
import android.os.Parcelable;

public class HttpImageAdvanceShareModel implements Parcelable, IShareBaseModel {

    private String imageUrl;

    public HttpImageAdvanceShareModel(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
    }

    /**
     * Reads back the single string written by writeToParcel; a null URL comes back as null.
     */
    protected HttpImageAdvanceShareModel(Parcel in) {
        this.imageUrl = in.readString();
    }

    public static final Parcelable.Creator<HttpImageAdvanceShareModel> CREATOR = new Parcelable.Creator<HttpImageAdvanceShareModel>() {
        @Override
        public HttpImageAdvanceShareModel createFromParcel(Parcel source) {
            return new HttpImageAdvanceShareModel(source);
        }

        @Override
        public HttpImageAdvanceShareModel[] newArray(int size) {
            return new HttpImageAdvanceShareModel[size];
        }
    };
}
