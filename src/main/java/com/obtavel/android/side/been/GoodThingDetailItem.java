/*
 * Detail form of a GoodThingItem that adds author, picture count, tag name and id, publish date
 * and a nested ShopItem, and moves all of them through a Parcel after the inherited article
 * fields. writeToParcel and the protected Parcel constructor both call the superclass first, then
 * handle five strings and the ShopItem in matching order.
 */
package com.obtavel.android.side.been;

import android.os.Parcel;

import com.obtavel.android.model.ShopItem;

public class GoodThingDetailItem extends GoodThingItem {
    private String author;
    private String picNumber;
    private String tagName;
    private String tagId;
    private ShopItem shopItem;
    private String pubDate;

    public GoodThingDetailItem() {
    }

    public String getAuthor() {
        return author;
    }

    public String getPicNumber() {
        return picNumber;
    }

    public String getPubDate() {
        return pubDate;
    }

    public ShopItem getShopItem() {
        return shopItem;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setPicNumber(String picNumber) {
        this.picNumber = picNumber;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public void setShopItem(ShopItem shopItem) {
        this.shopItem = shopItem;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.author);
        dest.writeString(this.picNumber);
        dest.writeString(this.tagName);
        dest.writeString(this.tagId);
        dest.writeString(this.pubDate);
        // The ShopItem goes last as a nested Parcelable; a null shopItem is written as null and
        // read back as null.
        dest.writeParcelable(this.shopItem, flags);
    }

    protected GoodThingDetailItem(Parcel in) {
        super(in);
        this.author = in.readString();
        this.picNumber = in.readString();
        this.tagName = in.readString();
        this.tagId = in.readString();
        this.pubDate = in.readString();
        // ShopItem's class loader lets Parcel find the nested type's CREATOR while reading.
        this.shopItem = in.readParcelable(ShopItem.class.getClassLoader());
    }

    /**
     * Separate from the inherited CREATOR, so parcels are rebuilt as GoodThingDetailItem with all
     * subclass fields.
     */
    public static final Creator<GoodThingDetailItem> CREATOR = new Creator<GoodThingDetailItem>() {
        @Override
        public GoodThingDetailItem createFromParcel(Parcel source) {
            return new GoodThingDetailItem(source);
        }

        @Override
        public GoodThingDetailItem[] newArray(int size) {
            return new GoodThingDetailItem[size];
        }
    };

}
