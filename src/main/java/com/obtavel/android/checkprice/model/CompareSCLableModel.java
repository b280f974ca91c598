/*
 * Fetches one page of related comparisons for the given pkIds and returns the raw response string.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.product.contract.PkMoreContract;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class CompareSCLableModel implements PkMoreContract.PkMoreModel {
    @Override
    public Flowable<String> getPKMoreData(String pkIds, int page) {
        String url = ProductUrls.RELATE_PK_LIST_URL_FMT;
        // The format fills pkIds first and the int page second.
        url = String.format(url, pkIds, page);
        return NetContent.getStringRx(url);
    }
}
