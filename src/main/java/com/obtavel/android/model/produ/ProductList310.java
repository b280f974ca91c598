/*
 * Pairs a page count with one page's list of Product310 rows, both set once by the constructor.
 */
package com.obtavel.android.model.produ;

import java.util.ArrayList;

public class ProductList310 {
	private int pageNum = 0;
	private ArrayList<Product310> products = null;
	public ProductList310(int pageNum, ArrayList<Product310> products) {
		this.pageNum = pageNum;
		this.products = products;
	}
	public int getPageNum() {
		return pageNum;
	}
	public ArrayList<Product310> getProducts() {
		return products;
	}
	
	
}
