/*
 * Implements the rankings model by returning the Flowable<String> that NetContent.getStringRx
 * yields for ProductUrls.ALL_SUBCATE_URL. The string is not parsed here.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.product.contract.RankingsContract;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class ProductRankingsModel implements RankingsContract.RankingsModel {
    @Override
    public Flowable<String> getRankingsModelEntity() {
        return NetContent.getStringRx(ProductUrls.ALL_SUBCATE_URL);
    }
}
