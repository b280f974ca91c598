package com.obtavel.android.checkprice.model;

import com.obtavel.android.product.contract.SubRankingContract;
import com.obtavel.android.product.util.AssembleConfigLoader;
import com.obtavel.android.util.net.NetContent;

import h.a.l_2;

public class ProductSubRankingsModel implements SubRankingContract.SubRankingModel {

    /**
     * Returns the raw response text for one subcategory. subcateId is formatted directly into
     * SUBCATE_TOP_URL_FMT.
     */
    @Override
    public l_2<String> getSubRanking(String subcateId) {
        return NetContent.getStringRx(String.format(AssembleConfigLoader.SUBCATE_TOP_URL_FMT, subcateId));
    }
}
