package com.obtavel.android.checkprice.model;

import com.obtavel.android.product.contract.EvaluateAnalysisContract;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.util.net.NetContent;

import h.a.l_2;

public class EvaluateAnalysisModel implements EvaluateAnalysisContract.AnalysisModel {
    @Override
    public l_2<String> getEvaluateAnalysisData(String id) {
        // Passes null as the second argument to buildEvalDocV1Url; only the id varies.
        String url = ProductUrls.buildEvalDocV1Url(id, null);
        return NetContent.getStringRx(url);
    }
}
