package com.obtavel.android.checkprice.model;

import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.product.contract.SquareContract;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class ProductAssembleSquareModel implements SquareContract.SquareModel {
    /**
     * 获取广场列表
     */
    @Override
    public Flowable<String> getSquareData(int page) {
        // The placeholder in ZJ_SQUARE_URL_FMT must take an int, such as %d. Page 2 fills it with 2,
        // and a %f would throw.
        String product_list_url = ProductUrls.ZJ_SQUARE_URL_FMT;
        product_list_url = String.format(product_list_url,
                page);
        return NetContent.getStringRx(product_list_url);
    }
}
