/*
 * Bundles a title, several zB-prefixed strings, two code URLs, a parameter list, and an int time
 * status with its tip into a Parcelable share payload. Callers fill it through the setters.
 * writeToParcel writes the eleven fields in a fixed order, and the Parcel constructor behind
 * CREATOR reads them back in exactly that order. Its ShareContent methods all return null.
 */
package com.obtavel.android.share.business.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obtavel.android.share.component.core.model.share.IShareBaseModel;
import com.obtavel.android.share.component.core.model.share.ShareContent;

import java.util.ArrayList;
import java.util.List;

public class ProductZBAdvanceShareModel implements Parcelable, IShareBaseModel, ShareContent {

    private String zBTime;
    private String zBTitle;
    private String zBBack;
    private String zBLiveStatus;
    private String zBLiveStartTime;
    private String title;
    private String codeUrl;
    private String wxCodeUrl;
    /**
     * Starts as an empty list, so getListParameter on a new object returns a list rather than
     * null, unless setListParameter is later given null. A null list that has been written is read
     * back as null.
     */
    private List<String> listParameter = new ArrayList<>();
    /**
     * A plain int written with writeInt. It defaults to 0 when it is never set.
     */
    private int timeStatus;
    private String timeTip;

    public String getCodeUrl() {
        return codeUrl;
    }

    public List<String> getListParameter() {
        return listParameter;
    }

    public int getTimeStatus() {
        return timeStatus;
    }

    public String getTimeTip() {
        return timeTip;
    }

    public String getTitle() {
        return title;
    }

    public String getWxCodeUrl() {
        return wxCodeUrl;
    }

    public String getZBBack() {
        return zBBack;
    }

    public String getZBLiveStartTime() {
        return zBLiveStartTime;
    }

    public String getZBLiveStatus() {
        return zBLiveStatus;
    }

    public String getZBTime() {
        return zBTime;
    }

    public String getZBTitle() {
        return zBTitle;
    }

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public void setListParameter(List<String> listParameter) {
        this.listParameter = listParameter;
    }

    public void setTimeStatus(int timeStatus) {
        this.timeStatus = timeStatus;
    }

    public void setTimeTip(String timeTip) {
        this.timeTip = timeTip;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWxCodeUrl(String wxCodeUrl) {
        this.wxCodeUrl = wxCodeUrl;
    }

    public void setZBBack(String zBBack) {
        this.zBBack = zBBack;
    }

    public void setZBLiveStartTime(String zBLiveStartTime) {
        this.zBLiveStartTime = zBLiveStartTime;
    }

    public void setZBLiveStatus(String zBLiveStatus) {
        this.zBLiveStatus = zBLiveStatus;
    }

    public void setZBTime(String zBTime) {
        this.zBTime = zBTime;
    }

    public void setZBTitle(String zBTitle) {
        this.zBTitle = zBTitle;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zBTime);
        dest.writeString(this.zBTitle);
        dest.writeString(this.zBBack);
        dest.writeString(this.zBLiveStatus);
        dest.writeString(this.zBLiveStartTime);
        dest.writeString(this.title);
        dest.writeString(this.codeUrl);
        dest.writeString(this.wxCodeUrl);
        // writeList stores each element with a type tag, which is more general than
        // writeStringList. It pairs only with the readArrayList call on the read side.
        dest.writeList(this.listParameter);
        dest.writeInt(this.timeStatus);
        dest.writeString(this.timeTip);
    }

    public ProductZBAdvanceShareModel() {
    }

    protected ProductZBAdvanceShareModel(Parcel in) {
        this.zBTime = in.readString();
        this.zBTitle = in.readString();
        this.zBBack = in.readString();
        this.zBLiveStatus = in.readString();
        this.zBLiveStartTime = in.readString();
        this.title = in.readString();
        this.codeUrl = in.readString();
        this.wxCodeUrl = in.readString();
        // readArrayList returns an untyped ArrayList. String's class loader is the bootstrap
        // loader, which is enough because every element written here is a String.
        this.listParameter = in.readArrayList(String.class.getClassLoader());
        // An int read sits between two string reads, so dropping it or moving it would shift
        // timeTip onto the wrong data.
        this.timeStatus = in.readInt();
        this.timeTip = in.readString();
    }

    /**
     * Static field the Android runtime uses to unmarshal instances. createFromParcel forwards to
     * the protected constructor, and newArray only allocates an empty typed array.
     */
    public static final Creator<ProductZBAdvanceShareModel> CREATOR = new Creator<ProductZBAdvanceShareModel>() {
        @Override
        public ProductZBAdvanceShareModel createFromParcel(Parcel source) {
            return new ProductZBAdvanceShareModel(source);
        }

        @Override
        public ProductZBAdvanceShareModel[] newArray(int size) {
            return new ProductZBAdvanceShareModel[size];
        }
    };

    /**
     * None of the three ShareContent hooks carries data for this model; each returns null.
     */
    @Override
    public String shareCommandInfo() {
        return null;
    }

    @Override
    public String shareExplorerUrl() {
        return null;
    }

    @Override
    public String shareSystemContent() {
        return null;
    }

}
