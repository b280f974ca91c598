/*
 * Holds one filter selection in either of two shapes, each with the isManu flag. One shape is a
 * ProductFilterItem with a ProductSearchParamBean; the other is a FilterProduct. The constructor
 * chosen decides which fields start non-null, and the others stay null until a setter fills them.
 */
package com.obtavel.android.checkprice.model;

public class ProductFilterInfo {

    private ProductFilterItem productFilterItem;
    private ProductSearchParamBean parductSearchParamBean;
    private FilterProduct filterProduct;
    //品牌特殊处理
    private boolean isManu;
    /**
     * No constructor sets this, so it reads 0 until setPosition is called.
     */
    private int position;
    public ProductFilterInfo(ProductFilterItem productFilterItem, ProductSearchParamBean parductSearchParamBean, boolean isManu) {
        this.productFilterItem = productFilterItem;
        this.parductSearchParamBean = parductSearchParamBean;
        this.isManu = isManu;
    }

    /**
     * getFilterProduct and getProductFilter return the same field, and setFilterProduct and
     * setProductFilter write it. Either name of a pair reaches the same value.
     */
    public FilterProduct getFilterProduct() {
        return filterProduct;
    }

    public ProductSearchParamBean getParductSearchParamBean() {
        return parductSearchParamBean;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Leaves productFilterItem and parductSearchParamBean null.
     */
    public ProductFilterInfo(FilterProduct filterProduct, boolean isManu) {
        this.filterProduct = filterProduct;
        this.isManu = isManu;
    }

    public FilterProduct getProductFilter() {
        return filterProduct;
    }

    public ProductFilterItem getProductFilterItem() {
        return productFilterItem;
    }

    public boolean isManu() {
        return isManu;
    }

    public void setFilterProduct(FilterProduct filterProduct) {
        this.filterProduct = filterProduct;
    }

    public void setManu(boolean manu) {
        isManu = manu;
    }

    public void setParductSearchParamBean(ProductSearchParamBean parductSearchParamBean) {
        this.parductSearchParamBean = parductSearchParamBean;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProductFilter(FilterProduct filterProduct) {
        this.filterProduct = filterProduct;
    }

    public void setProductFilterItem(ProductFilterItem productFilterItem) {
        this.productFilterItem = productFilterItem;
    }
}
