package com.obtavel.android.listener;

import com.obtavel.android.checkprice.model.ProductPlain;

import java.util.ArrayList;

/**
 * 产品列表契约
 */
public interface ProductListContract {

    /**
     * 获取当前产品列表
     * @return 当前产品列表
     */
    ArrayList<ProductPlain> getProductList();

    /**
     * 获取当前页码
     * @return 当前页码
     */
    int getCurrentPage();

    /**
     * 是否有更多数据
     * @return 如果有更多数据返回true
     */
    boolean hasMoreData();

    /**
     * 获取回调接口
     * @return ProductPlainView回调
     */
    ProductPlainView getListCallback();
}
