/*
 * Requests one page of news documents for an id. The page comes in as a string and goes into the
 * URL builder unchanged, and the raw response string is returned.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.product.contract.EvaluateNewsContract;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class EvaluteNewsModel implements EvaluateNewsContract.EvaluateNewsModel {
    @Override
    public Flowable<String> getEvaluateNewsData(String id, String page) {
        String url = ProductUrls.buildNewsDocUrl(id, page);
        return NetContent.getStringRx(url);
    }
}
