/*
 * One row of a product search list: SearchDataParser sets type to TYPE_LOCATION with only
 * searchLocation filled, or TYPE_LIST with only productInfo filled, so readers pick the field by
 * type.
 */
package com.obtavel.android.searchnew.bean;

import com.obtavel.android.checkprice.bean.CSGProductInfo;

import java.util.List;

public class SearchProductBean {

	public static final int TYPE_LOCATION = 1;
	public static final int TYPE_LIST = 2;

    /**
     * 搜索轨迹list
     */
    private List<SearchLocationBean> searchLocation;

    /**
     * Null on location rows, since the parser sets it only for TYPE_LIST entries.
     */
    private CSGProductInfo productInfo;

    /**
     * 标识查询处搜索轨迹，否则用产品
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SearchLocationBean> getSearchLocation() {
        return searchLocation;
    }

    public void setSearchLocation(List<SearchLocationBean> searchLocation) {
        this.searchLocation = searchLocation;
    }

    public CSGProductInfo getProductInfo() {
		return productInfo;
	}

	public void setProductInfo(CSGProductInfo productInfo) {
		this.productInfo = productInfo;
	}


}
