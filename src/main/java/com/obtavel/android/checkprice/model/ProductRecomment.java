/*
 * Holds one entry with val, name, subcateid and an int isManu, and makes it Parcelable.
 * writeToParcel writes the fields in the order val, name, isManu, subcateid. The protected Parcel
 * constructor, reached through CREATOR, reads them back in the same order. Changing one side
 * without the other misaligns every later value.
 */
package com.obtavel.android.checkprice.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductRecomment implements Parcelable {
    private String val;
    private String name;
    /**
     * An int rather than a boolean. This class gives its values no meaning and parcels it as a
     * plain int, so any value round-trips unchanged.
     */
    private int isManu;
    private String subcateid;

    public ProductRecomment() {
    }

    public int getIsManu() {
        return isManu;
    }

    public String getName() {
        return name;
    }

    public String getSubcateid() {
        return subcateid;
    }

    public String getVal() {
        return val;
    }

    public void setIsManu(int isManu) {
        this.isManu = isManu;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubcateid(String subcateid) {
        this.subcateid = subcateid;
    }

    public void setVal(String val) {
        this.val = val;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.val);
        dest.writeString(this.name);
        dest.writeInt(this.isManu);
        dest.writeString(this.subcateid);
    }

    protected ProductRecomment(Parcel in) {
        this.val = in.readString();
        this.name = in.readString();
        this.isManu = in.readInt();
        this.subcateid = in.readString();
    }

    public static final Parcelable.Creator<ProductRecomment> CREATOR = new Parcelable.Creator<ProductRecomment>() {
        @Override
        public ProductRecomment createFromParcel(Parcel source) {
            return new ProductRecomment(source);
        }

        @Override
        public ProductRecomment[] newArray(int size) {
            return new ProductRecomment[size];
        }
    };
}
