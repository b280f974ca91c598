/*
 * Serializable and Parcelable filter entry that holds a key, a value and a child list of
 * FilterMoreRigth, plus an array form of the children and two check flags. Only key, val and
 * filters cross a Parcel. writeToParcel and the Parcel constructor must keep the same order:
 * string, string, list. After unparceling, the array is null and both flags are false.
 */
package com.obtavel.android.checkprice.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class FilterMoreLeft implements Serializable ,Parcelable {

	private static final long serialVersionUID = 8127804362930141908L;
	private String key;
	private String val;
	private List<FilterMoreRigth> filters;
	private FilterMoreRigth[] filterArray;
	private boolean check;
	
	private boolean childCheck;
	
	
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getVal() {
		return val;
	}

	public void setVal(String val) {
		this.val = val;
	}
	
	public List<FilterMoreRigth> getFilters() {
		return filters;
	}
	public void setFilters(List<FilterMoreRigth> filters) {
		this.filters = filters;
	}
	public FilterMoreRigth[] getFilterArray() {
		return filterArray;
	}

	public void setFilterArray(FilterMoreRigth[] filterArray) {
		this.filterArray = filterArray;
	}
	/**
	 * Returns 0 instead of throwing while filters is null, so callers can size views before the
	 * list is set.
	 */
	public int getParamSize() {
		return filters == null ? 0 : filters.size();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(key);
		dest.writeString(val);
		dest.writeList(filters);
	}

	public FilterMoreLeft(Parcel in) {
		key = in.readString();
		val = in.readString();
		// Must mirror writeList above. List elements are rebuilt with this class's class loader.
		filters = in.readArrayList(getClass().getClassLoader());
	}

	/**
	 * Android looks up this CREATOR to rebuild instances from a Parcel, for example from Intent
	 * extras.
	 */
	public static Parcelable.Creator<FilterMoreLeft> CREATOR = new Creator<FilterMoreLeft>() {
		@Override
		public FilterMoreLeft[] newArray(int size) {
			return new FilterMoreLeft[size];
		}

		@Override
		public FilterMoreLeft createFromParcel(Parcel source) {
			return new FilterMoreLeft(source);
		}
	};
	public FilterMoreLeft(){
		
	}

	public boolean isChildCheck() {
		return childCheck;
	}

	public void setChildCheck(boolean childCheck) {
		this.childCheck = childCheck;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
