/*
 * Holds a label and a date as two strings and carries them through an Android Parcel.
 * writeToParcel writes name and then value, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.obtavel.android.checkprice.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The market date of a product on its share card: a label (name) and the date (value).
 */
public class ProductMarketDate implements Parcelable {
    private String name;
    private String value;

    public ProductMarketDate() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. If either side swapped its order,
     * the date would land in name and the label in value.
     */
    protected ProductMarketDate(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    public static final Creator<ProductMarketDate> CREATOR = new Creator<ProductMarketDate>() {
        @Override
        public ProductMarketDate createFromParcel(Parcel source) {
            return new ProductMarketDate(source);
        }

        @Override
        public ProductMarketDate[] newArray(int size) {
            return new ProductMarketDate[size];
        }
    };
}
