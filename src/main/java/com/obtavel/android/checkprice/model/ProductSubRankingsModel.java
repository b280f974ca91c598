/*
 * Supplies the sub-ranking reply for one subcategory as an unparsed JSON string; the request runs
 * only when the caller subscribes to the returned Flowable.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.product.contract.SubRankingContract;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class ProductSubRankingsModel implements SubRankingContract.SubRankingModel {

    @Override
    public Flowable<String> getSubRanking(String subcateId) {
        // subcateId is the only value formatted into SUBCATE_TOP_URL_FMT.
        return NetContent.getStringRx(String.format(ProductUrls.SUBCATE_TOP_URL_FMT, subcateId));
    }
}
