/*
 * Collects the string keys used as parameter names for brand, price condition, sort order, model
 * keyword, paging offset, count and location.
 */
package com.obtavel.android.price;

public class ParamContact {
	/**品牌id **/
	public static final String PARAM_MANUID="manuId";

	/**条件 **/
	public static final String PARAM_PRICE="priceId";
	/** 排序**/
	public static final String PARAM_ORDERBY="orderBy";
	/**型号关键字**/
	public static final String PARAM_KEYWORD="keyword";
	public static final String PARAM_OFFSET="offset";
	public static final String PARAM_NUM="num";
	public static final String PARAM_LOCATIONID="locationId";

}
