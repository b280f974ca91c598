/*
 * Holds one home channel entry (id, name and channel key), which ModelParser.parseNewestChannel
 * fills from JSON, and makes it Parcelable; the is* checks classify the channel by fixed id
 * strings.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.os.Parcel;
import android.os.Parcelable;

public class NewestChannelBean implements Parcelable {
    private String id;//分类id
    private String name;//分类名称
    private String channel;//频道

    public NewestChannelBean() {
    }

    public NewestChannelBean(String name) {
        this.name = name;
    }

    public static Creator<NewestChannelBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * This check and the others that call getId().equals need a non-null id, while isPingCe
     * returns false for a null id.
     */
    public boolean isFollow(){
        return getId().equals("9991");
    }
    public boolean isRecommend(){
        return getId().equals("9992");
    }
    public boolean isCommunity(){
        return getId().equals("9995");
    }
    /**
     * Checks the same id 9997 as isEvaluating, so both give the same answer for any non-null id.
     */
    public boolean isPingCe() {
        return "9997".equals(getId()) ;
    }

    public boolean isPublicTry(){
        return getId().equals("9996");
    }

    public boolean isEvaluating(){
        return getId().equals("9997");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, name, channel must match the read order in the Parcel constructor
        // below, or the fields come back swapped.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.channel);
    }

    protected NewestChannelBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.channel = in.readString();
    }

    public static final Creator<NewestChannelBean> CREATOR = new Creator<NewestChannelBean>() {
        @Override
        public NewestChannelBean createFromParcel(Parcel source) {
            return new NewestChannelBean(source);
        }

        @Override
        public NewestChannelBean[] newArray(int size) {
            return new NewestChannelBean[size];
        }
    };
}
