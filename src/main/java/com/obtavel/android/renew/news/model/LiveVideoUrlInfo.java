/*
 * Holds a live video stream's primary and backup play URLs and implements Parcelable so both can
 * be written into and rebuilt from a Parcel. The public constructor leaves both null, and either
 * may still be null when written.
 */
package com.obtavel.android.renew.news.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能：视频直播相关信息的model
 */


public class LiveVideoUrlInfo implements Parcelable {

    private String url; // 播放地址 （主服务器流媒体播放地址）
    private String backupUrl; // 备用服务器流媒体播放地址

    public LiveVideoUrlInfo(){

    }

    public String getUrl() {
        return url;
    }

    public String getBackupUrl() {
        return backupUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBackupUrl(String backupUrl) {
        this.backupUrl = backupUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes url, then backupUrl; the Parcel constructor reads them in the same order, so the two
     * must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.backupUrl);
    }

    protected LiveVideoUrlInfo(Parcel in) {
        this.url = in.readString();
        this.backupUrl = in.readString();
    }

    /**
     * Parcelable factory that rebuilds an instance through the Parcel constructor and allocates
     * typed arrays of the requested size.
     */
    public static final Creator<LiveVideoUrlInfo> CREATOR = new Creator<LiveVideoUrlInfo>() {
        @Override
        public LiveVideoUrlInfo createFromParcel(Parcel source) {
            return new LiveVideoUrlInfo(source);
        }

        @Override
        public LiveVideoUrlInfo[] newArray(int size) {
            return new LiveVideoUrlInfo[size];
        }
    };
}
