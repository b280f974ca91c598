/*
 * SPU data callbacks built on ProductSpuInfo's nested beans: one data bean with a color-presence
 * flag, and separate extra and color lists.
 */
package com.obtavel.android.listener;

import com.obtavel.android.checkprice.model.ProductSpuInfo;

import java.util.List;

public interface ProductSpuInfoListener {
    void onDataLoaded(ProductSpuInfo.DataListBean dataListBean,boolean hasColorData);
    void onExtraLoaded(List<ProductSpuInfo.ExtraListBean> extraList);
    void onColorLoaded(List<ProductSpuInfo.ColorListBean> colorList);
}
