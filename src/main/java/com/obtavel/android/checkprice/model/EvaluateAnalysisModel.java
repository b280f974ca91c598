/*
 * Requests the evaluation analysis document for one id and returns the raw response string.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.product.contract.EvaluateAnalysisContract;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class EvaluateAnalysisModel implements EvaluateAnalysisContract.EvaluateAnalysisModel2 {
    @Override
    public Flowable<String> getEvaluateAnalysisData(String id) {
        // The URL builder gets no second value here; it is passed null.
        String url = ProductUrls.buildEvalDocV1Url(id, null);
        return NetContent.getStringRx(url);
    }
}
