/*
 * A selectable price-filter option with a key, a display value and a checked flag. It is
 * Parcelable so it can be passed between components, and the checked flag travels as a single
 * byte: 1 for true, 0 for false.
 */
package com.obtavel.android.checkprice.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterProduct implements Parcelable {
    private String pricekey;

    private String priceValue;

    private boolean check;

    public FilterProduct() {
    }

    public String getPriceValue() {
        return priceValue;
    }

    public String getPricekey() {
        return pricekey;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setPriceValue(String priceValue) {
        this.priceValue = priceValue;
    }

    public void setPricekey(String pricekey) {
        this.pricekey = pricekey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pricekey);
        dest.writeString(this.priceValue);
        // The flag is written last, so the Parcel constructor must read it last; on reading, any
        // nonzero byte comes back as checked.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    /**
     * This constructor is protected, so code outside this package and its subclasses rebuilds
     * items through CREATOR.
     */
    protected FilterProduct(Parcel in) {
        this.pricekey = in.readString();
        this.priceValue = in.readString();
        this.check = in.readByte() != 0;
    }

    public static final Creator<FilterProduct> CREATOR = new Creator<FilterProduct>() {
        @Override
        public FilterProduct createFromParcel(Parcel source) {
            return new FilterProduct(source);
        }

        @Override
        public FilterProduct[] newArray(int size) {
            return new FilterProduct[size];
        }
    };
}
