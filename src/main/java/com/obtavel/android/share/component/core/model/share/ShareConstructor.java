/*
 * Container that holds up to three share models, a normal one, an advanced one and a mini program
 * one, and parcels them together. writeToParcel and the Parcel constructor use the same order,
 * normal, advanced, applet, and an unset slot is written and read back as null.
 */
package com.obtavel.android.share.component.core.model.share;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareConstructor<Normal extends IShareBaseModel, Advance extends IShareBaseModel>
        implements Parcelable {

    private Normal normalModel;

    private Advance advanceModel;

    private WXAappletShareModel appletModel;

    public ShareConstructor() { }

    public Advance getAdvanceModel() {
        return advanceModel;
    }

    public Normal getNormalModel() {
        return normalModel;
    }

    public WXAappletShareModel getAppletModel() {
        return appletModel;
    }

    public void setAdvanceModel(Advance advanceModel) {
        this.advanceModel = advanceModel;
    }

    public void setNormalModel(Normal normalModel) {
        this.normalModel = normalModel;
    }

    public void setAppletModel(WXAappletShareModel appletModel) {
        this.appletModel = appletModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.normalModel, flags);
        dest.writeParcelable(this.advanceModel, flags);
        dest.writeParcelable(this.appletModel, flags);
    }

    protected ShareConstructor(Parcel in) {
        // The concrete model classes recorded in the Parcel are resolved through this loader, so
        // they must be visible to the loader of IShareBaseModel.
        ClassLoader loader = IShareBaseModel.class.getClassLoader();
        this.normalModel = in.readParcelable(loader);
        this.advanceModel = in.readParcelable(loader);
        this.appletModel = in.readParcelable(WXAappletShareModel.class.getClassLoader());
    }

    public static final Creator<ShareConstructor> CREATOR = new Creator<ShareConstructor>() {
        @Override
        public ShareConstructor createFromParcel(Parcel source) {
            return new ShareConstructor(source);
        }

        @Override
        public ShareConstructor[] newArray(int size) {
            return new ShareConstructor[size];
        }
    };
}
