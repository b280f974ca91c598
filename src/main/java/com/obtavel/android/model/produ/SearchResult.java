/*
 * Bundles a search's subcategory matches, one page of matching Product310 rows, the page count for
 * those products and an int type, all fixed at construction.
 */
package com.obtavel.android.model.produ;

import java.util.ArrayList;

public class SearchResult {
	private ArrayList<Searchsubcate> subcateSearch = null;
	private ArrayList<Product310> productlistSearch = null;
	private int productlistSearchPageNum = 0;
	/**
	 * Stored and returned as given; nothing in this class checks or interprets its value.
	 */
	private int type = 0;
	public SearchResult(ArrayList<Searchsubcate> subcateSearch,
			ArrayList<Product310> productlistSearch,
			int productlistSearchPageNum, int type) {
		this.subcateSearch = subcateSearch;
		this.productlistSearch = productlistSearch;
		this.productlistSearchPageNum = productlistSearchPageNum;
		this.type = type;
	}
	public ArrayList<Searchsubcate> getSubcateSearch() {
		return subcateSearch;
	}
	public ArrayList<Product310> getProductlistSearch() {
		return productlistSearch;
	}
	public int getProductlistSearchPageNum() {
		return productlistSearchPageNum;
	}
	public int getType() {
		return type;
	}
}
