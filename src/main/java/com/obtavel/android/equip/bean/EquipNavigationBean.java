/*
 * Holds a navigation entry, an int id and a name, and carries it between Android components as a
 * Parcelable; the Parcel constructor and writeToParcel form one round trip.
 */
package com.obtavel.android.equip.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EquipNavigationBean implements Parcelable {

    private int navigationId;
    private String navigationName;

    /**
     * Reads the id and then the name, the same order writeToParcel writes them. If either side
     * changed its order, the name's bytes would be read as the id.
     */
    protected EquipNavigationBean(Parcel in) {
        navigationId = in.readInt();
        navigationName = in.readString();
    }

    public static final Creator<EquipNavigationBean> CREATOR = new Creator<EquipNavigationBean>() {
        @Override
        public EquipNavigationBean createFromParcel(Parcel in) {
            return new EquipNavigationBean(in);
        }

        @Override
        public EquipNavigationBean[] newArray(int size) {
            return new EquipNavigationBean[size];
        }
    };

    /**
     * Leaves the id at 0 and the name null until the setters run.
     */
    public EquipNavigationBean() {
    }

    public EquipNavigationBean(int navigationId, String navigationName) {
        this.navigationId = navigationId;
        this.navigationName = navigationName;
    }

    public int getNavigationId() {
        return navigationId;
    }

    public String getNavigationName() {
        return navigationName;
    }

    public void setNavigationId(int navigationId) {
        this.navigationId = navigationId;
    }

    public void setNavigationName(String navigationName) {
        this.navigationName = navigationName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(navigationId);
        dest.writeString(navigationName);
    }
}
