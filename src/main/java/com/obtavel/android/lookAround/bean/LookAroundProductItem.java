package com.obtavel.android.lookAround.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;

import com.obtavel.android.price.Product;

/**
 * Product with a selection flag and isJd. isSelecting mirrors isSelect for binding.
 */
public class LookAroundProductItem extends  Product{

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

    /**
     * Updates the observable before the field so both always hold the same value after a call.
     */
    public void setSelect(boolean select) {
        isSelecting.set(select);
        this.isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only isSelect is written, as one byte: 1 for true, 0 for false. The constructor reads any
     * non-zero byte as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public LookAroundProductItem() {
    }

    protected LookAroundProductItem(Parcel in) {
        setSelect(in.readByte() != 0);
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
