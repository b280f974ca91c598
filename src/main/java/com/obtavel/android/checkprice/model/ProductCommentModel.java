package com.obtavel.android.checkprice.model;

import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.product.contract.ProductCommentContract;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

import org.json.JSONObject;

public class ProductCommentModel implements ProductCommentContract.ProductCommentModel2 {
    /**
     * 获取网络数据
     */
    @Override
    public Flowable<String> getCommentEntity(int proId, int page) {
        // page goes straight into buildHaoShuoUrl, and the first argument, the tab position the
        // presenter passes, is sent as the order.
        String proCommentUrl = ProductUrls.buildHaoShuoUrl(proId, page);
        return NetContent.getStringRx(proCommentUrl);
    }

    @Override
    public Flowable<JSONObject> getLike(JSONObject json) {
        // The JSON object is posted as given, so the caller must build the request body.
        String url = "https://api.example/Pro/HaoshuoLike/V1";
        return NetContent.postJsonRx(url, json);
    }
}
