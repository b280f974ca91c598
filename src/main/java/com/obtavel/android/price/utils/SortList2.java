/*
 * Orders PriceRange items in ascending order of their price key, which is parsed as an integer.
 */
package com.obtavel.android.price.utils;

import com.obtavel.android.price.PriceRange;

import java.util.Comparator;

public class SortList2 implements Comparator<PriceRange> {

	@Override
	public int compare(PriceRange lhs, PriceRange rhs) {
		int flag = Integer.parseInt(lhs.getPricekey()) - Integer.parseInt(rhs.getPricekey());
		return flag;
	}

}
