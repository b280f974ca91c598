/*
 * Serializable entry stored in CompareData's map; productId identifies it within its subcateId
 * group.
 */
package com.obtavel.android.ui.product;

import java.io.Serializable;

public class CompareProduct implements Serializable {
	private static final long serialVersionUID = -8468226863777292361L;
	public String productId;
	public String name;
	public String imageUrl;
	public String subcateId;
}
