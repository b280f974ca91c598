/*
 * Carries a list of SimilarProductInfo entries together with a subId string. Getters return
 * exactly what the setters stored, with the list passed by reference and nothing validated, and
 * both values stay null until set.
 */
package com.obtavel.android.equip.currency.cartlayoutlist.bean;

import com.obtavel.android.business.product.equip.SimilarProductInfo;

import java.util.List;

/**
 * 相似机型的详细数据
 */
public class SimilarData {

    /**
     * 相似类型列表
     */
    private List<SimilarProductInfo> productList;


    private String subId;


    public List<SimilarProductInfo> getProductList() {
        return productList;
    }

    public String getSubId() {
        return subId;
    }

    public void setProductList(List<SimilarProductInfo> productList) {
        this.productList = productList;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }
}
