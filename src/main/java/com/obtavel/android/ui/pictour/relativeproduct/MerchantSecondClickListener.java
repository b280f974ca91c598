/*
 * Handles a tap on the second merchant entry of a large product row. It opens that merchant's jump
 * URL in a titled web page, reports a product click, and then sends a page-view stat on a new
 * thread.
 */
package com.obtavel.android.ui.pictour.relativeproduct;

import android.view.View;

import com.obtavel.android.ui.XBWebViewActivity;
import com.obtavel.android.util.StringUtils;

/*******************************
 * 商家二点击事件
 ****************************** 
 */
class MerchantSecondClickListener implements View.OnClickListener{
	final String jumpUrl;
	final String merchantId;
	final String id;
	final RelativeProductAdapter adapter;
	
	 MerchantSecondClickListener(RelativeProductAdapter adapter, String url, String merchantId, String productId) {
		this.adapter = adapter;
		this.jumpUrl = url;
		this.merchantId = merchantId;
		this.id = productId;
	}

	@Override
	public void onClick(View v) {
		// An empty jump URL makes the tap do nothing. The report needs both ids to be non-empty,
		// and an exception while starting the stat thread is swallowed.
		if(StringUtils.isNotEmpty(jumpUrl)){
			XBWebViewActivity.startWithTitle(adapter.context, jumpUrl);
			if(StringUtils.isNotEmpty(merchantId) && StringUtils.isNotEmpty(id)){
				RelativeProductListPopuleActivity.reportProductClick(merchantId, id);
			}
			try{
				new Thread(new MerchantSecondStatRunnable(this)).start();
			}catch(Exception e){}
		}
	}
	
}
