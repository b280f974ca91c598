/*
 * Carries one tag's name and its count as strings and lets them cross Android component boundaries
 * as a Parcelable. writeToParcel flattens the two fields, and CREATOR rebuilds an instance through
 * the protected Parcel constructor, which reads them back in the same order.
 */
package com.obtavel.android.checkprice.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One good tag of a compared product on the PK share card: the tag name and how many people
 * agreed with it.
 */
public class CompareSCGoodTag implements Parcelable {
    private String name;
    private String number;

    public CompareSCGoodTag() {
    }

    /**
     * Reads name first, then number, matching the order writeToParcel writes them; swapping either
     * side would put each value into the other field.
     */
    protected CompareSCGoodTag(Parcel in) {
        name = in.readString();
        number = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public int describeContents() {
        // Only strings are written and no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(number);
    }

    public static final Creator<CompareSCGoodTag> CREATOR = new Creator<CompareSCGoodTag>() {
        @Override
        public CompareSCGoodTag createFromParcel(Parcel source) {
            return new CompareSCGoodTag(source);
        }

        @Override
        public CompareSCGoodTag[] newArray(int size) {
            return new CompareSCGoodTag[size];
        }
    };
}
