/*
 * Holds one sub-entry of a manufacturer: an id, a name, the owning manufacturer id and a selection
 * flag. The class can be parceled.
 */
package com.obtavel.android.checkprice.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ManuSubInfo implements Parcelable {

    private String subId;
    private String name;
    private String manuId;
    /**
     * Selection state kept on the object. It is parceled along with the other fields, so it
     * survives being passed through a Parcel.
     */
    private boolean isSelect;

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getManuId() {
        return manuId;
    }

    public void setManuId(String manuId) {
        this.manuId = manuId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public ManuSubInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes subId, name and manuId, then isSelect as a single byte. The parcel constructor
        // must read them in this same order, treating any nonzero byte as true.
        dest.writeString(this.subId);
        dest.writeString(this.name);
        dest.writeString(this.manuId);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    protected ManuSubInfo(Parcel in) {
        this.subId = in.readString();
        this.name = in.readString();
        this.manuId = in.readString();
        this.isSelect = in.readByte() != 0;
    }

    /**
     * The Parcelable mechanism looks up this static CREATOR field to rebuild single instances and
     * arrays.
     */
    public static final Parcelable.Creator<ManuSubInfo> CREATOR = new Parcelable.Creator<ManuSubInfo>() {
        @Override
        public ManuSubInfo createFromParcel(Parcel source) {
            return new ManuSubInfo(source);
        }

        @Override
        public ManuSubInfo[] newArray(int size) {
            return new ManuSubInfo[size];
        }
    };
}
