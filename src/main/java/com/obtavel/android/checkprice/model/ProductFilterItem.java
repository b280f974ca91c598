/*
 * Mutable state of one filter row. It holds the full option lists (brand products or parameter
 * beans) beside the lists of chosen ones, plus the row's name, type, price bounds and display
 * flags. Every field starts at its Java default (null, 0 or false) and changes only through
 * setters. Nothing here keeps the chosen lists, selectSize and isShowAll consistent with one
 * another.
 */
package com.obtavel.android.checkprice.model;

import java.util.ArrayList;
import java.util.List;

public class ProductFilterItem {

    //品牌
    private List<FilterProduct> products;

    /**
     * Chosen brands, kept apart from products. Unlike the other lists, this field is declared as a
     * concrete ArrayList.
     */
    private ArrayList<FilterProduct> selectProducts;
    private String paramVal;
    private int type;
    //参数的数据
    private List<ProductSearchParamBean> data;
    private List<ProductSearchParamBean> selectParam;
    private int selectSize;//选中的条目
    private String name;
    //是否显示全部
    private boolean isShowAll;
    //最低价格
    private String priceLow;
    //最高价格
    private String priceHeight;
    // 1 hides the row from the quick filter bar
    private int isHide;
    // whether the row is the brand row
    private boolean isManu;

    public List<ProductSearchParamBean> getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getParamVal() {
        return paramVal;
    }

    /**
     * Prices are kept as the strings given. Nothing here parses them or checks priceLow against
     * priceHeight.
     */
    public String getPriceHeight() {
        return priceHeight;
    }

    public String getPriceLow() {
        return priceLow;
    }

    public List<FilterProduct> getProducts() {
        return products;
    }

    public List<ProductSearchParamBean> getSelectParam() {
        return selectParam;
    }

    public ArrayList<FilterProduct> getSelectProducts() {
        return selectProducts;
    }

    public int getSelectSize() {
        return selectSize;
    }

    public int getType() {
        return type;
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setData(List<ProductSearchParamBean> data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParamVal(String paramVal) {
        this.paramVal = paramVal;
    }

    public void setPriceHeight(String priceHeight) {
        this.priceHeight = priceHeight;
    }

    public void setPriceLow(String priceLow) {
        this.priceLow = priceLow;
    }

    public void setProducts(List<FilterProduct> products) {
        this.products = products;
    }

    /**
     * Takes a raw List, so the compiler does not check element types. Pass ProductSearchParamBean
     * elements, since getSelectParam returns the list under that type.
     */
    public void setSelectParam(List selectParam) {
        this.selectParam = selectParam;
    }

    public void setSelectProducts(ArrayList<FilterProduct> selectProducts) {
        this.selectProducts = selectProducts;
    }

    public void setSelectSize(int selectSize) {
        this.selectSize = selectSize;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsHide() {
        return isHide;
    }

    public void setIsHide(int isHide) {
        this.isHide = isHide;
    }

    public boolean isManu() {
        return isManu;
    }

    public void setManu(boolean manu) {
        isManu = manu;
    }
}
