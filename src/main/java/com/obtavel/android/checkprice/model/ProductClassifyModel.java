/*
 * Fetches two lists as raw response text through NetContent.getStringRx, one from
 * buildSubcateListUrl and one from buildSubcateListUrlWithSession.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.product.contract.ProductCategoryContract;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class ProductClassifyModel implements ProductCategoryContract.ProductCategoryModel {
    /**
     * 获取商品列表
     */
    @Override
    public Flowable getProductCategory() {
        // Returns a raw Flowable, so callers get no compile-time element type here.
        return NetContent.getStringRx(ProductUrls.buildSubcateListUrl());
    }

    /**
     * 获取快捷导航
     */
    @Override
    public Flowable<String> getFastChare() {
        return NetContent.getStringRx(ProductUrls.buildSubcateListUrlWithSession());
    }
}
