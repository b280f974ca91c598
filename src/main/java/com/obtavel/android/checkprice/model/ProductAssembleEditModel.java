/*
 * Supplies two network streams as raw response text: getAssembleInfo fills a detail URL template
 * with the given value, and getConfigType fetches a fixed category URL. Both go through
 * NetContent.getStringRx and leave parsing to the caller.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.product.contract.AssembleContract;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class ProductAssembleEditModel implements AssembleContract.AssembleModel {
    @Override
    public Flowable<String> getAssembleInfo(String url) {
        // ZJ_DETAIL_JSON_URL_FMT needs one placeholder that takes a String. Any extra placeholder
        // throws MissingFormatArgumentException.
        String product_list_url = ProductUrls.ZJ_DETAIL_JSON_URL_FMT;
        product_list_url = String.format(product_list_url,
                url);
        return NetContent.getStringRx(product_list_url);
    }

    @Override
    public Flowable<String> getConfigType() {
        // Used as-is, with no formatting or parameters.
        String url = ProductUrls.ZJ_PRODUCT_CATE_URL;
        return NetContent.getStringRx(url);
    }
}
