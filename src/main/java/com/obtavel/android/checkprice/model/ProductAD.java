/*
 * Carries one list ad (id, type, title, link, picture and target row) as six strings and
 * implements Parcelable so it can travel inside a Parcel. writeToParcel writes the six fields in a
 * fixed order, and CREATOR rebuilds an instance through the protected constructor, which reads
 * them back in that same order. No value is parsed or checked; every field is null unless set or
 * read back from a Parcel.
 */
package com.obtavel.android.checkprice.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An ad of a product list: type, title, picture, link and the row number it goes to. It travels
 * inside ProductPlain's Parcel.
 */
public class ProductAD implements Parcelable {
    private String id;
    private String type;
    private String title;
    private String url;
    private String pic;
    /**
     * The target row is kept as text, so placing the ad needs parsing; for example "5" must become
     * the int 5 first.
     */
    private String number;

    public ProductAD() {
    }

    /**
     * The read order must match writeToParcel field for field: reading pic before url, for
     * example, would swap the two links.
     */
    protected ProductAD(Parcel in) {
        id = in.readString();
        type = in.readString();
        title = in.readString();
        url = in.readString();
        pic = in.readString();
        number = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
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
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(pic);
        dest.writeString(number);
    }

    public static final Creator<ProductAD> CREATOR = new Creator<ProductAD>() {
        @Override
        public ProductAD createFromParcel(Parcel in) {
            return new ProductAD(in);
        }

        @Override
        public ProductAD[] newArray(int size) {
            return new ProductAD[size];
        }
    };
}
