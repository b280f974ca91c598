package com.obtavel.android.checkprice.model;

import com.obtavel.android.product.contract.EvaluateNewsContract;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.util.net.NetContent;

import h.a.l_2;

public class EvaluteNewsModel implements EvaluateNewsContract.EvaluateNewsModel {
    @Override
    public l_2<String> getEvaluateNewsData(String id, String page) {
        // page is passed to buildNewsDocUrl unchanged, as a string.
        String url = ProductUrls.buildNewsDocUrl(id, page);
        return NetContent.getStringRx(url);
    }
}
