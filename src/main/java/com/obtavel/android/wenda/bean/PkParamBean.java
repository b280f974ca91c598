/*
 * Holds four string ids, for product, SKU, SPU and sub item, with plain accessors. Because it
 * implements Serializable and all its fields are Strings, an instance can be written by Java
 * serialization, for example into an Android Intent extra or Bundle.
 */
package com.obtavel.android.wenda.bean;

import java.io.Serializable;

public class PkParamBean implements Serializable {
    private String productId;
    private String skuId;
    private String spuId;
    private String subId;

    public String getProductId() {
        return productId;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSpuId() {
        return spuId;
    }

    public String getSubId() {
        return subId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }
}
