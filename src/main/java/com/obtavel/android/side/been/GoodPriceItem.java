/*
 * Extends GoodThingItem with a price and a label, both strings, and carries them through a Parcel
 * after the inherited fields.
 */
package com.obtavel.android.side.been;

import android.os.Parcel;

/**
 * 市场Item
 */

public class GoodPriceItem extends GoodThingItem {
    private String price;
    private String lable;

    public GoodPriceItem() {
    }

    public String getLable() {
        return lable;
    }

    public String getPrice() {
        return price;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields are written first, then price before lable. The Parcel constructor
        // reads them back in the same order, so the two must be changed together.
        super.writeToParcel(dest, flags);
        dest.writeString(this.price);
        dest.writeString(this.lable);
    }


    protected GoodPriceItem(Parcel in) {
        super(in);
        this.price = in.readString();
        this.lable = in.readString();
    }

    /**
     * Lets a parcel holding this type be rebuilt as GoodPriceItem rather than as the base class.
     */
    public static final Creator<GoodPriceItem> CREATOR = new Creator<GoodPriceItem>() {
        @Override
        public GoodPriceItem createFromParcel(Parcel source) {
            return new GoodPriceItem(source);
        }

        @Override
        public GoodPriceItem[] newArray(int size) {
            return new GoodPriceItem[size];
        }
    };

}
