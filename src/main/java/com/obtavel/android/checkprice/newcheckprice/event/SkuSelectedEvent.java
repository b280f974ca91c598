/*
 * Carries a SKU id string and its BaseSkuModel; SkuSelectDialog posts one on the default EventBus
 * when thirdButton is clicked while enabled with a SKU chosen, then dismisses.
 */
package com.obtavel.android.checkprice.newcheckprice.event;

import com.obtavel.android.checkprice.newcheckprice.sku.BaseSkuModel;

public class SkuSelectedEvent {
    private String skuId;
    private BaseSkuModel sku;

    public SkuSelectedEvent(String skuId, BaseSkuModel sku) {
        this.skuId = skuId;
        this.sku = sku;
    }


    public BaseSkuModel getSku() {
        return sku;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSku(BaseSkuModel sku) {
        this.sku = sku;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
