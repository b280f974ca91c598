/*
 * Parcelable row for a list that can carry a layout code, one GoodPriceItem, one
 * GoodThingDetailItem and a list of GoodThingDetailItem. The fields are written and read in one
 * fixed order: layoutType, price item, detail list, single detail item. layoutType is a plain int,
 * and nothing here ties it to which of the other fields are set.
 */
package com.obtavel.android.side.been;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GoodThingListItem implements Parcelable {

    private int layoutType;
    private GoodPriceItem goodPriceItem;
    /**
     * An ArrayList rather than a List, matching what createTypedArrayList returns.
     */
    private ArrayList<GoodThingDetailItem> goodThingDetailItemList;
    private GoodThingDetailItem goodThingDetailItem;

    public GoodPriceItem getGoodPriceItem() {
        return goodPriceItem;
    }

    public GoodThingDetailItem getGoodThingDetailItem() {
        return goodThingDetailItem;
    }

    public ArrayList<GoodThingDetailItem> getGoodThingDetailItemList() {
        return goodThingDetailItemList;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public void setGoodPriceItem(GoodPriceItem goodPriceItem) {
        this.goodPriceItem = goodPriceItem;
    }

    public void setGoodThingDetailItem(GoodThingDetailItem goodThingDetailItem) {
        this.goodThingDetailItem = goodThingDetailItem;
    }

    public void setGoodThingDetailItemList(ArrayList<GoodThingDetailItem> goodThingDetailItemList) {
        this.goodThingDetailItemList = goodThingDetailItemList;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public GoodThingListItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.layoutType);
        // Null item fields and a null list are allowed: writeParcelable and writeTypedList record
        // null, and the constructor reads null back.
        dest.writeParcelable(this.goodPriceItem, flags);
        dest.writeTypedList(this.goodThingDetailItemList);
        dest.writeParcelable(this.goodThingDetailItem, flags);
    }

    protected GoodThingListItem(Parcel in) {
        this.layoutType = in.readInt();
        // Each nested item is read with its own class's loader so that the matching CREATOR is
        // found.
        this.goodPriceItem = in.readParcelable(GoodPriceItem.class.getClassLoader());
        // matches writeTypedList in writeToParcel
        this.goodThingDetailItemList = in.createTypedArrayList(GoodThingDetailItem.CREATOR);
        this.goodThingDetailItem = in.readParcelable(GoodThingDetailItem.class.getClassLoader());
    }

    /**
     * Used by Parcel to rebuild a GoodThingListItem from the stream written above.
     */
    public static final Creator<GoodThingListItem> CREATOR = new Creator<GoodThingListItem>() {
        @Override
        public GoodThingListItem createFromParcel(Parcel source) {
            return new GoodThingListItem(source);
        }

        @Override
        public GoodThingListItem[] newArray(int size) {
            return new GoodThingListItem[size];
        }
    };
}
