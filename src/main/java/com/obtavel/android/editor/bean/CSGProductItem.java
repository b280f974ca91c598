/*
 * A product entry for the editor's product picker that extends Product with a selection flag, a
 * shop icon address and a JD flag. The selection and JD values are mirrored into ObservableFields,
 * so data-bound views update when setSelect or setIsJd runs. The Parcel constructor goes through
 * those same setters, so a restored item's observables match its fields. The parcel layout appends
 * these three values after whatever Product writes.
 */
package com.obtavel.android.editor.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.ObservableField;

import com.obtavel.android.MAppliction;
import com.obtavel.android.R;
import com.obtavel.android.price.Product;

public class CSGProductItem extends Product {
    /**
     * Plain copy of the selection state, read by isSelect while isSelecting carries the same value
     * to bindings; only setSelect keeps the two in step.
     */
    private boolean isSelect;
    /**
     * Default shop icon, used until setShopIcon or the Parcel constructor replaces it.
     */
    private String shopIcon = "https://icons.example/app/images/jd_80x80.png";

    // 是否是京东商品 |1、是
    private int isJd;
    public ObservableField<Boolean> isSelecting = new ObservableField<Boolean>();
    /**
     * Starts with a prompt asking the user to tap the stars to rate the product; scoreTip(String)
     * replaces it.
     */
    public ObservableField<String> scoreTip = new ObservableField<>("点击星星给商品打分");

    /**
     * GONE by default and made VISIBLE by setIsJd only when the flag is exactly 1; any other
     * value, such as 0 or 2, hides the icon.
     */
    public ObservableField<Integer> iconVisible = new ObservableField<>(View.GONE);


    public void scoreTip(String tip) {
        scoreTip.set(tip);
    }

    @Deprecated
    private String goodsPrice() {
        String price = super.getPrice();
        // The price string is substituted into the rmb_symbol string resource, which serves as the
        // format pattern.
        String goodPrice = String.format(MAppliction.getInstance().getResources().getString(R.string.rmb_symbol), price);
        return goodPrice;
    }

    public CSGProductItem() {
    }


    public boolean isSelect() {
        return isSelect;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public void setSelect(boolean select) {
        isSelecting.set(select);
        isSelect = select;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public int getIsJd() {
        return isJd;
    }

    public void setIsJd(int isJd) {
        if (isJd == 1) {
            iconVisible.set(View.VISIBLE);
        } else {
            iconVisible.set(View.GONE);
        }
        this.isJd = isJd;
    }

    public static final Parcelable.Creator<CSGProductItem> CREATOR = new Parcelable.Creator<CSGProductItem>() {
        @Override
        public CSGProductItem createFromParcel(Parcel in) {
            return new CSGProductItem(in);
        }

        @Override
        public CSGProductItem[] newArray(int size) {
            return new CSGProductItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Product's fields go into the parcel first, then the selection flag, the JD flag and the shop
     * icon. The Parcel constructor reads them back in this order, so the two must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeInt(isJd);
        dest.writeString(shopIcon);
    }

    protected CSGProductItem(Parcel in) {
        super(in);
        // Reading through the setters refreshes isSelecting and iconVisible as well; a nonzero
        // byte means selected, matching the 1/0 that writeToParcel writes.
        setSelect(in.readByte() != 0);
        setIsJd(in.readInt());
        shopIcon = in.readString();
    }
}
