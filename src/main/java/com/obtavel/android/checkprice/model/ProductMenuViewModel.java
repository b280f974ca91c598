/*
 * Implements BmsAdContract.BmsAdModel as two NetContent Flowables of raw strings. getBMSAd
 * requests the given URL as it is. getMainMenuProduct first turns a category id into a URL with
 * ProductUrls.buildHotSubcateUrl.
 */
package com.obtavel.android.checkprice.model;

import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.product.contract.BmsAdContract;
import com.obtavel.android.util.net.NetContent;

import io.reactivex.Flowable;

public class ProductMenuViewModel implements BmsAdContract.BmsAdModel{


	@Override
	public Flowable<String> getBMSAd(String url) {
		return NetContent.requestFlowable(url);
	}

	@Override
	public Flowable<String> getMainMenuProduct(String cateID) {
		return NetContent.requestFlowable(ProductUrls.buildHotSubcateUrl(cateID));
	}
}
