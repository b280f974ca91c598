/*
 * Supplies the recommendation contract's model by issuing a network request for one product's
 * recommendations.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.common.api.ApiUrls;
import com.obtavel.android.common.contract.RecommendContract;
import com.obtavel.android.manager.DeviceInfoManager;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class ProductRecommentModel implements RecommendContract.Model {

    @Override
    public Flowable<String> getRecommentEntity(int product_id) {
        // The product id fills the URL's format placeholder, and the appended "&imei=" assumes the
        // formatted URL already carries a query string.
        return NetContent.request(String.format(ApiUrls.PRODUCT_RECOMMEND_URL,product_id)+"&imei="+ DeviceInfoManager.getInstance().imei);
    }

}
