/*
 * Holds one response block: a ProductSkuRecm under the field named list, a total count and
 * description, a data source string and bottom mall text, each stored and returned unchanged.
 */
package com.obtavel.android.checkprice.newcheckprice.bean;

public class ProductShopBean {
    private String bottomMallText;
    private String dataFrom;
    /**
     * A single object, not a collection; the items themselves are reached through its getData.
     */
    private ProductSkuRecm list;
    private String totalDesc;
    /**
     * Primitive, so it reads 0 when never set.
     */
    private int totalNumber;

    public String getBottomMallText() {
        return bottomMallText;
    }

    public String getDataFrom() {
        return dataFrom;
    }

    public ProductSkuRecm getList() {
        return list;
    }

    public String getTotalDesc() {
        return totalDesc;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setBottomMallText(String bottomMallText) {
        this.bottomMallText = bottomMallText;
    }

    public void setDataFrom(String dataFrom) {
        this.dataFrom = dataFrom;
    }

    public void setList(ProductSkuRecm list) {
        this.list = list;
    }

    public void setTotalDesc(String totalDesc) {
        this.totalDesc = totalDesc;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }
}
