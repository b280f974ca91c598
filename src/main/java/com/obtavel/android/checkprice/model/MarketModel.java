/*
 * Supplies the evaluate-market data as a Flowable of the raw response text:
 * ProductUrls.buildQuotationUrl builds the request URL from the subcategory ID, and
 * NetContent.getStringRx returns the stream for the caller to subscribe to.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.product.contract.EvaluateMarketContract;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class MarketModel implements EvaluateMarketContract.EvaluateMarketModel {
    /**
     * 获取网络数据
     */
    @Override
    public Flowable<String> getEvaluateMarketData(String subcateId, String proId, String ssid) {
        String url = ProductUrls.buildQuotationUrl(subcateId);
        return NetContent.getStringRx(url);
    }
}
