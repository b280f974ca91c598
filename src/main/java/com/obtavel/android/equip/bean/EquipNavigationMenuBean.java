/*
 * Holds one first-level navigation item, an id and a name, with the list of second-level items
 * under it, each a SecondList with its own id and name. The class declares Parcelable with a
 * CREATOR, and its getters and setters expose both levels for building and reading the menu.
 */
package com.obtavel.android.equip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public class EquipNavigationMenuBean implements Parcelable {

    private int firstId;
    private String firstName;
    /**
     * Null until setSecondList runs, so callers walking the second level should check it first.
     */
    private List<SecondList> secondList;

    public int getFirstId() {
        return firstId;
    }

    public String getFirstName() {
        return firstName;
    }

    public List<SecondList> getSecondList() {
        return secondList;
    }

    public void setFirstId(int firstId) {
        this.firstId = firstId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setSecondList(List<SecondList> secondList) {
        this.secondList = secondList;
    }

    /**
     * Second-level entry with only an id and a name; unlike the enclosing class, it does not
     * implement Parcelable.
     */
    public static class SecondList {

        private int secondId;
        private String secondName;

        public int getSecondId() {
            return secondId;
        }

        public String getSecondName() {
            return secondName;
        }

        public void setSecondId(int secondId) {
            this.secondId = secondId;
        }

        public void setSecondName(String secondName) {
            this.secondName = secondName;
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {

    }

    public static final Creator<EquipNavigationMenuBean> CREATOR = new Creator<EquipNavigationMenuBean>() {
        @Override
        public EquipNavigationMenuBean createFromParcel(Parcel in) {
            return new EquipNavigationMenuBean();
        }

        @Override
        public EquipNavigationMenuBean[] newArray(int size) {
            return new EquipNavigationMenuBean[size];
        }
    };
}
