package com.obtavel.android.checkprice.newcheckprice.event;

import com.obtavel.android.checkprice.newcheckprice.bean.ProductSkuBean;

/**
 * Holds one cart line: a quantity plus the SKU, given either as a full bean or as a product id
 * and sku id. Fields a constructor leaves out keep Java defaults (0 or null).
 */
public class CartSkuItem {
    private int quantity;
    private ProductSkuBean sku;
    private String skuId;
    private String skuName;
    private String productId;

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

    public String getProductId() {
        return productId;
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

    public CartSkuItem(String productId, String skuId) {
        this.productId = productId;
        this.skuId = skuId;
    }

    public CartSkuItem(int quantity) {
        this.quantity = quantity;
    }
}
