/*
 * Orders ProductMainMenuItem objects by title in String natural order; objects of any other type
 * fail the cast.
 */
package com.obtavel.android.checkprice.utils;

import com.obtavel.android.checkprice.model.ProductMainMenuItem;

import java.util.Comparator;

public class ProductMenuTitleComparator implements Comparator{

	@Override
	public int compare(Object lhs, Object rhs) {
		return ((ProductMainMenuItem) lhs).getTitle().compareTo(((ProductMainMenuItem) rhs).getTitle());
	};

}
