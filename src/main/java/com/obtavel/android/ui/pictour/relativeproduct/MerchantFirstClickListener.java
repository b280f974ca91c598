/*
 * Handles a tap on the first merchant entry of a large product row. It opens the merchant's jump
 * URL in a titled web page, reports a product click, and then sends a page-view stat on a new
 * thread.
 */
package com.obtavel.android.ui.pictour.relativeproduct;

import android.view.View;

import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.util.StringUtils;

/*******************************
 * 商家第一个点击事件
 ****************************** 
 */
class MerchantFirstClickListener implements View.OnClickListener{
	final String jumpUrl;
	final String merchantId;
	final String id;
	final RelativeProductAdapter adapter;
	
	 MerchantFirstClickListener(RelativeProductAdapter adapter, String url, String merchantId, String productId) {
		this.adapter = adapter;
		this.jumpUrl = url;
		this.merchantId = merchantId;
		this.id = productId;
	}

	@Override
	public void onClick(View v) {
		// An empty jump URL makes the tap do nothing. The product-click report also needs both ids
		// to be non-empty, and a failure to start the stat thread is swallowed.
		if(StringUtils.isNotEmpty(jumpUrl)){
			XBWebViewActivity.startWithTitle(adapter.context, jumpUrl);
			if(StringUtils.isNotEmpty(merchantId) && StringUtils.isNotEmpty(id)){
				RelativeProductListPopuleActivity.reportProductClick(merchantId, id);
			}
			try{
				new Thread(new MerchantFirstStatRunnable(this)).start();
			}catch(Exception e){}
		}
	}
	
	
	
}
