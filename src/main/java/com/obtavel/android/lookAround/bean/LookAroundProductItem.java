/*
 * Product extended with a selection flag and an isJd int for look-around lists. setSelect keeps
 * the plain flag and the bindable isSelecting in step, and parceling appends both after Product's
 * own fields.
 */
package com.obtavel.android.lookAround.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

import com.obtavel.android.price.Product;

public class LookAroundProductItem extends  Product{

    /**
     * Holds null until setSelect is first called, since it is created without an initial value.
     */
    public ObservableField<Boolean>  isSelecting = new ObservableField<>();
    private boolean isSelect;

    private int isJd;

    public int getIsJd() {
        return isJd;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsJd(int isJd) {
        this.isJd = isJd;
    }

    public void setSelect(boolean select) {
        isSelecting.set(select);
        this.isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Product's fields are written first, then isSelect as one byte (1 for true, 0 for false) and
     * isJd. The constructor reads them back in this order and reads any non-zero byte as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isJd);
    }

    public LookAroundProductItem() {
    }

    protected LookAroundProductItem(Parcel in) {
        super(in);
        // Goes through setSelect so that isSelecting is restored along with the flag after
        // unparceling.
        setSelect(in.readByte() != 0);
        this.isJd = in.readInt();
    }

    public static final Parcelable.Creator<LookAroundProductItem> CREATOR = new Parcelable.Creator<LookAroundProductItem>() {
        @Override
        public LookAroundProductItem createFromParcel(Parcel source) {
            return new LookAroundProductItem(source);
        }

        @Override
        public LookAroundProductItem[] newArray(int size) {
            return new LookAroundProductItem[size];
        }
    };
}
