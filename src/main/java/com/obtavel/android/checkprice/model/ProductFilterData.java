/*
 * Holds a single mutable isRestData flag, which is set at construction and can be changed later
 * through setRestData.
 */
package com.obtavel.android.checkprice.model;

public class ProductFilterData {

	private boolean isRestData;

	public ProductFilterData(boolean isRestData) {
		this.isRestData = isRestData;
	}

	public boolean isRestData() {
		return this.isRestData;
	}

	public void setRestData(boolean isRestData) {
		this.isRestData = isRestData;
	}
}
