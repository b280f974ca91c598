/*
 * Orders SuperClass items by their integer order value, highest first: an order of 5 sorts before
 * 2.
 */
package com.obtavel.android.price.utils;

import com.obtavel.android.price.SuperClass;

import java.util.Comparator;

public class SortListCate implements Comparator<SuperClass> {

	@Override
	public int compare(SuperClass lhs, SuperClass rhs) {
		int flag = 0;
		flag =  Integer.parseInt(rhs.getOrder()) - Integer.parseInt(lhs.getOrder());
		return flag ;
	}

}
