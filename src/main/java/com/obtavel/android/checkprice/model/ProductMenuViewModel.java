package com.obtavel.android.checkprice.model;

import com.obtavel.android.assemble.util.ProductUrls;
import com.obtavel.android.product.contract.BmsAdContract;
import com.obtavel.android.util.net.NetContent;

import h.a.l_2;

public class ProductMenuViewModel implements BmsAdContract.BmsAdModel{


	@Override
	public l_2<String> getBMSAd(String url) {
		return NetContent.requestFlowable(url);
	}

	/**
	 * The URL is built from cateID by ProductUrls, whereas getBMSAd requests its URL unchanged.
	 */
	@Override
	public l_2<String> getMainMenuProduct(String cateID) {
		return NetContent.requestFlowable(ProductUrls.buildHotSubcateUrl(cateID));
	}
}
