/*
 * Carries one live-broadcast item as a SummaryHeaderItem with plain getters and setters, and moves
 * it between Android components as a Parcel. writeToParcel writes title, start time, article ID,
 * background image, status, the parameter list, timeStatus and timeTip in one fixed order, and the
 * Parcel constructor reads the same values back in that order. CREATOR is the hook the framework
 * calls to run that constructor. Fields are filled only by callers or by unparceling, and nothing
 * here checks them.
 */
package com.obtavel.android.checkprice.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveInfo extends SummaryHeaderItem implements Parcelable {

    private String title;
    private String liveStartTime;
    private String liveArticleID;
    private String liveBackImg;
    private String liveStatus;
    /**
     * Round-trips through writeStringList and createStringArrayList: a null list comes back null,
     * and a non-null one comes back as a new ArrayList holding the same strings.
     */
    private List<String> paramArr;
    /**
     * Defaults to 0 when never set; no range is checked here.
     */
    private int timeStatus;
    private String timeTip; // 直播时间提示语
    private ProductShareInfo mProductShareInfo; //分享信息

    public LiveInfo() {
        super();
    }

    public String getLiveArticleID() {
        return liveArticleID;
    }

    public String getLiveBackImg() {
        return liveBackImg;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public List<String> getParamArr() {
        return paramArr;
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

    public ProductShareInfo getmProductShareInfo() {
        return mProductShareInfo;
    }

    public void setLiveArticleID(String liveArticleID) {
        this.liveArticleID = liveArticleID;
    }

    public void setLiveBackImg(String liveBackImg) {
        this.liveBackImg = liveBackImg;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setParamArr(List<String> paramArr) {
        this.paramArr = paramArr;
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

    public void setmProductShareInfo(ProductShareInfo mProductShareInfo) {
        this.mProductShareInfo = mProductShareInfo;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.liveStartTime);
        dest.writeString(this.liveArticleID);
        dest.writeString(this.liveBackImg);
        dest.writeString(this.liveStatus);
        dest.writeStringList(this.paramArr);
        dest.writeInt(this.timeStatus);
        dest.writeString(this.timeTip);
    }

    protected LiveInfo(Parcel in) {
        this.title = in.readString();
        this.liveStartTime = in.readString();
        this.liveArticleID = in.readString();
        this.liveBackImg = in.readString();
        this.liveStatus = in.readString();
        this.paramArr = in.createStringArrayList();
        this.timeStatus = in.readInt();
        this.timeTip = in.readString();
    }

    public static final Creator<LiveInfo> CREATOR = new Creator<LiveInfo>() {
        @Override
        public LiveInfo createFromParcel(Parcel source) {
            return new LiveInfo(source);
        }

        @Override
        public LiveInfo[] newArray(int size) {
            return new LiveInfo[size];
        }
    };
}
