/*
 * Holds how one product's price is displayed. It can travel between components as a Parcelable or
 * through Java serialization. The Parcel constructor and writeToParcel must handle the five fields
 * in the same order, and CREATOR rebuilds an instance from a Parcel.
 */
package com.obtavel.android.price;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * How a product's price is shown: the price text (one price, or a range such as "1999-2999" when
 * moreProduct is set), its mark, style and hidden flag.
 */
public class PriceShowClass implements Parcelable, Serializable {
	private static final long serialVersionUID = 1L;

	private String price;
	private String mark;
	private String style;
	private String hidden;
	private boolean moreProduct;

	public PriceShowClass() {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; changing one side without
	 * the other shifts every later value.
	 */
	protected PriceShowClass(Parcel source) {
		this.price = source.readString();
		this.mark = source.readString();
		this.style = source.readString();
		this.hidden = source.readString();
		// The flag travels as an int, 1 for true and 0 for false, so any non-zero value reads back
		// as true.
		this.moreProduct = source.readInt() != 0;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setHidden(String hidden) {
		this.hidden = hidden;
	}

	public boolean isMoreProduct() {
		return moreProduct;
	}

	public void setMoreProduct(boolean moreProduct) {
		this.moreProduct = moreProduct;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.price);
		dest.writeString(this.mark);
		dest.writeString(this.style);
		dest.writeString(this.hidden);
		dest.writeInt(this.moreProduct ? 1 : 0);
	}

	public static final Creator<PriceShowClass> CREATOR = new Creator<PriceShowClass>() {
		@Override
		public PriceShowClass createFromParcel(Parcel source) {
			return new PriceShowClass(source);
		}

		@Override
		public PriceShowClass[] newArray(int size) {
			return new PriceShowClass[size];
		}
	};
}
