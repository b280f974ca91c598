/*
 * Holds the thirteen text fields of a shop and carries them across a Parcel so they can travel in
 * an intent. The fields are filled through the no-argument constructor and the setters.
 * writeToParcel writes the fields in one fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Both lists must therefore change together whenever
 * a field is added, removed or moved. Every field is a String and may be null, because writeString
 * and readString pass null through.
 */
package com.obtavel.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shop: a local shop picked for a post (id, name, address, distance, tag) or a web shop that
 * sells a product (name, price, logo and links). Parcelable, as pages hand it on in intents.
 */
public class ShopItem implements Parcelable {
    private String shopId;
    private String shopName;
    private String shopAddress;
    /**
     * Distance and price are kept as text, and nothing in this class parses or checks them.
     */
    private String distance;
    private String tag;
    private String name;
    private String enName;
    private String murl;
    private String price;
    private String shopImage;
    private String url;
    private String extraId;
    private String prodId;

    /**
     * Every field stays null until its setter is called.
     */
    public ShopItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A mismatch shifts later
     * values into the wrong fields without any error: swapping the shopName and shopAddress reads
     * would put the address where the name belongs.
     */
    protected ShopItem(Parcel in) {
        shopId = in.readString();
        shopName = in.readString();
        shopAddress = in.readString();
        distance = in.readString();
        tag = in.readString();
        name = in.readString();
        enName = in.readString();
        murl = in.readString();
        price = in.readString();
        shopImage = in.readString();
        url = in.readString();
        extraId = in.readString();
        prodId = in.readString();
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getMurl() {
        return murl;
    }

    public void setMurl(String murl) {
        this.murl = murl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtraId() {
        return extraId;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public String getProdId() {
        return prodId;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the order the Parcel constructor depends on.
        dest.writeString(shopId);
        dest.writeString(shopName);
        dest.writeString(shopAddress);
        dest.writeString(distance);
        dest.writeString(tag);
        dest.writeString(name);
        dest.writeString(enName);
        dest.writeString(murl);
        dest.writeString(price);
        dest.writeString(shopImage);
        dest.writeString(url);
        dest.writeString(extraId);
        dest.writeString(prodId);
    }

    /**
     * Android looks this field up by name to rebuild items from a Parcel, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Creator<ShopItem> CREATOR = new Creator<ShopItem>() {
        @Override
        public ShopItem createFromParcel(Parcel in) {
            return new ShopItem(in);
        }

        @Override
        public ShopItem[] newArray(int size) {
            // Returns an array of size null slots for Parcel code that reads arrays of items.
            return new ShopItem[size];
        }
    };
}
