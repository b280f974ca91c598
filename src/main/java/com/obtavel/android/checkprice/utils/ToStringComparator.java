/*
 * Orders any two objects by their toString results in String natural order.
 */
package com.obtavel.android.checkprice.utils;

import java.util.Comparator;

public class ToStringComparator implements Comparator{

	@Override
	public int compare(Object lhs, Object rhs) {
		return lhs.toString().compareTo(rhs.toString());
	}

}
