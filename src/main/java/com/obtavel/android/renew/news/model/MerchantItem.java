/*
 * Holds one merchant offer and carries it between screens as a Parcelable. Several getters use
 * other names than the fields: getLogoUrl returns img, getJumpUrl returns url and getMerchantId
 * returns statisKey. The Parcel constructor and writeToParcel must list the five strings in the
 * same order.
 */
package com.obtavel.android.renew.news.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shop that sells a related product: its name, logo, price, the page it opens and its
 * statistics key, which the click report names the merchant by.
 */
public class MerchantItem implements Parcelable {

    private String name;
    private String img;
    private String url;
    private String price;
    private String statisKey;

    public MerchantItem() {
    }

    /**
     * Reads name, img, url, price and statisKey in writeToParcel's order; if one field moves in
     * either method, every later value lands in the wrong field.
     */
    protected MerchantItem(Parcel in) {
        name = in.readString();
        img = in.readString();
        url = in.readString();
        price = in.readString();
        statisKey = in.readString();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getJumpUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMerchantId() {
        return statisKey;
    }

    public void setStatisKey(String statisKey) {
        this.statisKey = statisKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(img);
        dest.writeString(url);
        dest.writeString(price);
        dest.writeString(statisKey);
    }

    /**
     * Rebuilds merchants from a Parcel; RelativeProduct passes it to createTypedArrayList to read
     * back its whole b2b list.
     */
    public static final Creator<MerchantItem> CREATOR = new Creator<MerchantItem>() {
        @Override
        public MerchantItem createFromParcel(Parcel in) {
            return new MerchantItem(in);
        }

        @Override
        public MerchantItem[] newArray(int size) {
            return new MerchantItem[size];
        }
    };
}
