/*
 * Parcelable sub-channel record with id, name, channel, page name, style and selection flag, so it
 * can be passed through Intents or Bundles. writeToParcel and the Parcel constructor must handle
 * the fields in the same order, since a Parcel keeps no field names.
 */
package com.obtavel.android.renew.news.model.articlebean;

import android.os.Parcel;
import android.os.Parcelable;

public class MainSubChannelInfo implements Parcelable{
    /**
     * Channel id; the page-name constructor and the five-argument one both set it.
     */
    private String id;//栏目id
    private String name;//频道名字
    private String channel;
    private String channelPageName;
    /**
     * Read as an int flag or code; other code decides its meaning.
     */
    private int channelStyle;
    private int isSelect;


    public MainSubChannelInfo() {
    }

    public MainSubChannelInfo(String id, String name, String channel, String channelPageName, int channelStyle, int isSelect) {
        this.id = id;
        this.name = name;
        this.channel = channel;
        this.channelPageName = channelPageName;
        this.channelStyle = channelStyle;
        this.isSelect = isSelect;
    }


    /**
     * Read order must be id, name, channel, channelStyle, isSelect, channelPageName, which is the
     * exact order writeToParcel writes; changing one without the other shifts every later value.
     */
    protected MainSubChannelInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        channel = in.readString();
        channelStyle = in.readInt();
        isSelect = in.readInt();
        channelPageName = in.readString();
    }

    /**
     * The static CREATOR is the factory Android requires to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<MainSubChannelInfo> CREATOR = new Creator<MainSubChannelInfo>() {
        @Override
        public MainSubChannelInfo createFromParcel(Parcel in) {
            return new MainSubChannelInfo(in);
        }

        @Override
        public MainSubChannelInfo[] newArray(int size) {
            return new MainSubChannelInfo[size];
        }
    };

    /**
     * Leaves channelPageName null, so it is written to parcels as a null string.
     */
    public MainSubChannelInfo(String id, String name, String channel, int channelStyle, int isSelect) {
        this.id = id;
        this.name = name;
        this.channel = channel;
        this.channelStyle = channelStyle;
        this.isSelect = isSelect;
    }
    public String getChannel() {
        return channel;
    }

    public String getChannelPageName() {
        return channelPageName;
    }

    public int getChannelStyle() {
        return channelStyle;
    }

    public String getId() {
        return id;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public String getName() {
        return name;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setChannelPageName(String channelPageName) {
        this.channelPageName = channelPageName;
    }

    public void setChannelStyle(int channelStyle) {
        this.channelStyle = channelStyle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor; channelPageName goes last even though it
        // is declared fourth.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(channel);
        dest.writeInt(channelStyle);
        dest.writeInt(isSelect);
        dest.writeString(channelPageName);
    }
}
