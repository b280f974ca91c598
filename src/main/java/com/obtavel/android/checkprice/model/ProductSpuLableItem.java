/*
 * Holds an image, a title and two flags for a selectable option, and makes it Parcelable.
 * writeToParcel writes image, title, isSelect and isCheck in that order, each flag as one byte (1
 * or 0). The protected Parcel constructor, reached through CREATOR, reads them back in the same
 * order.
 */
package com.obtavel.android.checkprice.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductSpuLableItem implements Parcelable {

    private String image;
    private String title;
    /**
     * Starts true, unlike isCheck, which starts false. The Parcel constructor replaces this
     * default with the parceled value.
     */
    private boolean isSelect = true;
    private boolean isCheck;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.image);
        dest.writeString(this.title);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    public ProductSpuLableItem() {
    }

    protected ProductSpuLableItem(Parcel in) {
        this.image = in.readString();
        this.title = in.readString();
        // Any nonzero byte reads as true; only 0 gives false.
        this.isSelect = in.readByte() != 0;
        this.isCheck = in.readByte() != 0;
    }

    public static final Creator<ProductSpuLableItem> CREATOR = new Creator<ProductSpuLableItem>() {
        @Override
        public ProductSpuLableItem createFromParcel(Parcel source) {
            return new ProductSpuLableItem(source);
        }

        @Override
        public ProductSpuLableItem[] newArray(int size) {
            return new ProductSpuLableItem[size];
        }
    };
}
