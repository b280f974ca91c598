/*
 * Holds a product and the merchants that sell it, and travels between screens as a Parcelable. The
 * Parcel constructor reads seven strings and then the merchant list, in the order writeToParcel
 * writes them. Each merchant in the list goes through MerchantItem's own parcel code, through
 * writeTypedList on one side and MerchantItem.CREATOR on the other. Getters rename fields: getId,
 * getTitle, getPicUrl, getGoodRate, getUrl and getMerchants return proId, name, pic, good, webUrl
 * and b2b.
 */
package com.obtavel.android.renew.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A product related to an article or picture: id, name, picture, price, score, good rate, its web
 * page and the shops (b2b) that sell it.
 */
public class RelativeProduct implements Parcelable {

    private String proId;
    private String name;
    private String pic;
    private String price;
    private String score;
    private String good;
    private String webUrl;
    private ArrayList<MerchantItem> b2b;

    public RelativeProduct() {
    }

    protected RelativeProduct(Parcel in) {
        proId = in.readString();
        name = in.readString();
        pic = in.readString();
        price = in.readString();
        score = in.readString();
        good = in.readString();
        webUrl = in.readString();
        // createTypedArrayList rebuilds the list that writeTypedList wrote, one MerchantItem per
        // entry through its CREATOR; if a null list was written, it reads back as null.
        b2b = in.createTypedArrayList(MerchantItem.CREATOR);
    }

    public String getId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getTitle() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getGoodRate() {
        return good;
    }

    public void setGood(String good) {
        this.good = good;
    }

    public String getUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public ArrayList<MerchantItem> getMerchants() {
        return b2b;
    }

    public void setB2b(ArrayList<MerchantItem> b2b) {
        this.b2b = b2b;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(proId);
        dest.writeString(name);
        dest.writeString(pic);
        dest.writeString(price);
        dest.writeString(score);
        dest.writeString(good);
        dest.writeString(webUrl);
        // Must stay after the seven strings, because the Parcel constructor reads the list only
        // after reading those strings in the same order.
        dest.writeTypedList(b2b);
    }

    public static final Creator<RelativeProduct> CREATOR = new Creator<RelativeProduct>() {
        @Override
        public RelativeProduct createFromParcel(Parcel in) {
            return new RelativeProduct(in);
        }

        @Override
        public RelativeProduct[] newArray(int size) {
            return new RelativeProduct[size];
        }
    };
}
