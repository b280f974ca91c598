/*
 * Stateless share model: each of its four share methods returns null, writeToParcel writes
 * nothing, and CREATOR ignores the Parcel and builds a fresh instance.
 */
package com.obtavel.android.share.component.core.model.share;

import android.os.Parcel;
import android.os.Parcelable;

public class ReleaseShareModel implements Parcelable, ShareContent, IShareBaseModel, ShareCommandSource {
    public ReleaseShareModel() {
    }

    public static final Parcelable.Creator<ReleaseShareModel> CREATOR = new Parcelable.Creator<ReleaseShareModel>() {
        @Override
        public ReleaseShareModel createFromParcel(Parcel parcel) {
            // Nothing is read because writeToParcel writes nothing. If fields are added, both
            // methods must write and read them in the same order.
            return new ReleaseShareModel();
        }

        @Override
        public ReleaseShareModel[] newArray(int size) {
            return new ReleaseShareModel[size];
        }
    };

    @Override
    public String shareExplorerUrl() {
        return null;
    }

    @Override
    public String shareSystemContent() {
        return null;
    }

    @Override
    public String getShareCover() {
        return null;
    }

    @Override
    public String shareCommandInfo() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
