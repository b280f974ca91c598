package com.obtavel.android.checkprice.model;

import com.obtavel.android.product.contract.EvaluateVideoContract;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.util.net.NetContent;

import h.a.l_2;

public class EvaluteVideoModel implements EvaluateVideoContract.EvaluateVideoModel {
    @Override
    public l_2<String> getEvaluateViedeoData(String id) {
        // Only the id varies; the rest of the URL comes from buildVideoUrl.
        String url = ProductUrls.buildVideoUrl(id);
        return NetContent.getStringRx(url);
    }
}
