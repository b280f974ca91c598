/*
 * Parcelable holder for a product id, a name and an isMain int, so an item can pass between
 * Android components inside a Bundle or Intent.
 */
package com.obtavel.android.checkprice.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductParamItem implements Parcelable {

	/**
	 * Android uses CREATOR to rebuild instances and arrays from a Parcel, so it must stay public
	 * static final under this name.
	 */
	public static final Parcelable.Creator<ProductParamItem> CREATOR = new Parcelable.Creator<ProductParamItem>() {
		@Override
		public ProductParamItem createFromParcel(Parcel source) {
			return new ProductParamItem(source);
		}

		@Override
		public ProductParamItem[] newArray(int size) {
			return new ProductParamItem[size];
		}
	};
	private String proId;
	private String name;
	private int isMain;

	public int getIsMain() {
		return this.isMain;
	}

	public String getName() {
		return this.name;
	}

	public String getProId() {
		return this.proId;
	}

	public void setIsMain(int isMain) {
		this.isMain = isMain;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProId(String proId) {
		this.proId = proId;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order (proId, name, isMain) must match the reads in the Parcel constructor.
		// Reordering either side corrupts every field read back.
		dest.writeString(this.proId);
		dest.writeString(this.name);
		dest.writeInt(this.isMain);
	}

	/**
	 * Used to build an item through setters. Fields start as null and 0.
	 */
	public ProductParamItem() {
	}

	protected ProductParamItem(Parcel in) {
		this.proId = in.readString();
		this.name = in.readString();
		this.isMain = in.readInt();
	}
}
