/*
 * Requests the evaluation video data for one id through the URL builder and returns the raw
 * response string.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.product.contract.EvaluateVideoContract;
import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class EvaluteVideoModel implements EvaluateVideoContract.EvaluateVideoModel {
    @Override
    public Flowable<String> getEvaluateViedeoData(String id) {
        String url = ProductUrls.buildVideoUrl(id);
        return NetContent.getStringRx(url);
    }
}
