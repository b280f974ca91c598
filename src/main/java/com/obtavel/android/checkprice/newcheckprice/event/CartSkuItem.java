package com.obtavel.android.checkprice.newcheckprice.event;

import com.obtavel.android.checkprice.newcheckprice.bean.ProductSkuBean;

/**
 * Holds one cart line: a quantity plus the SKU, given either as a full bean or only its id and
 * name. Fields a constructor leaves out keep Java defaults (0 or null).
 */
public class CartSkuItem {
    private int quantity;
    private ProductSkuBean sku;
    private String skuId;
    private String skuName;

    public CartSkuItem() {
    }

    public int getQuantity() {
        return quantity;
    }

    public ProductSkuBean getSku() {
        return sku;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSku(ProductSkuBean sku) {
        this.sku = sku;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public CartSkuItem(String skuId, String skuName) {
        this.skuId = skuId;
        this.skuName = skuName;
    }

    public CartSkuItem(int quantity) {
        this.quantity = quantity;
    }
}
