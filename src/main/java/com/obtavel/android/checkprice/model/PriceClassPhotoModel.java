/*
 * Fetches picture data for a product as a Flowable of the raw response text.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.product.contract.PriceClassPhotoContract;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class PriceClassPhotoModel implements PriceClassPhotoContract.PriceClassPhotoModel2 {
    /**
     * 获取网络数据
     */
    @Override
    public Flowable<String> getPriceClassPhotoData(String subcateId, String proId, String ssid, String type, String title) {
        // All five arguments go into buildPictureUrl in the order received, and getStringRx
        // returns the stream unprocessed for the caller to parse.
        String url = ProductUrls.buildPictureUrl(subcateId, proId, ssid, type, title);
        return NetContent.getStringRx(url);
    }
}
