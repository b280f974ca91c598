/*
 * Carries a search keyword with its subcategory, manufacturer and category ids and an
 * add-or-delete type, and packs them into a Parcel so it can cross Android component boundaries.
 */
package com.obtavel.android.searchnew.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchKeyBean implements Parcelable {

	public static final int TYPE_ADD = 1;
	public static final int TYPE_DELETE = 2;

	private String keyName; // 关键词名
	private String subcateId;
	private String manuId;
	private String categoryId;
	/**
	 * The three-argument constructor leaves this at TYPE_ADD; neither constructor sets categoryId,
	 * which only setCategoryId fills.
	 */
	private int type = TYPE_ADD; // 1添加，2删除

	public String getCategoryId() {
		return categoryId;
	}

	public SearchKeyBean(String keyName, String subcateId, String manuId,int type) {
		this.keyName = keyName;
		this.subcateId = subcateId;
		this.manuId = manuId;
		this.type = type;
	}


	public String getKeyName() {
		return keyName;
	}

	public String getManuId() {
		return manuId;
	}

	public String getSubcateId() {
		return subcateId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public void setManuId(String manuId) {
		this.manuId = manuId;
	}

	public void setSubcateId(String subcateId) {
		this.subcateId = subcateId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public SearchKeyBean(String keyName, String subcateId, String manuId) {
		this.keyName = keyName;
		this.subcateId = subcateId;
		this.manuId = manuId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order keyName, subcateId, manuId, type, categoryId must match the Parcel
		// constructor's reads exactly, or values come back in the wrong fields.
		dest.writeString(this.keyName);
		dest.writeString(this.subcateId);
		dest.writeString(this.manuId);
		dest.writeInt(this.type);
		dest.writeString(this.categoryId);
	}

	/**
	 * CREATOR calls this to rebuild an instance from a Parcel written by writeToParcel.
	 */
	protected SearchKeyBean(Parcel in) {
		this.keyName = in.readString();
		this.subcateId = in.readString();
		this.manuId = in.readString();
		this.type = in.readInt();
		this.categoryId = in.readString();
	}

	public static final Creator<SearchKeyBean> CREATOR = new Creator<SearchKeyBean>() {
		@Override
		public SearchKeyBean createFromParcel(Parcel source) {
			return new SearchKeyBean(source);
		}

		@Override
		public SearchKeyBean[] newArray(int size) {
			return new SearchKeyBean[size];
		}
	};
}
