/*
 * Holds a category's display name and request parameter, and is Parcelable so it can be passed
 * between Android components. writeToParcel and the Parcel constructor must handle the two strings
 * in the same order.
 */
package com.obtavel.android.checkprice.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AssembleRankCateItem implements Parcelable {
    private String cateName;

    private String cateParam;

    public void setCateName(String cateName){
        this.cateName = cateName;
    }
    public String getCateName(){
        return this.cateName;
    }
    public void setCateParam(String cateParam){
        this.cateParam = cateParam;
    }
    public String getCateParam(){
        return this.cateParam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is written before the param, and the Parcel constructor reads them back in that
        // same order; swapping either side would mix up the two fields.
        dest.writeString(this.cateName);
        dest.writeString(this.cateParam);
    }

    public AssembleRankCateItem(Parcel in) {
        this.cateName = in.readString();
        this.cateParam = in.readString();
    }

    /**
     * Android rebuilds items from a parcel through this field, so it must stay public static final
     * with the name CREATOR.
     */
    public static final Creator<AssembleRankCateItem> CREATOR = new Creator<AssembleRankCateItem>() {
        @Override
        public AssembleRankCateItem createFromParcel(Parcel source) {
            return new AssembleRankCateItem(source);
        }

        @Override
        public AssembleRankCateItem[] newArray(int size) {
            return new AssembleRankCateItem[size];
        }
    };

    public AssembleRankCateItem() {
    }
}
