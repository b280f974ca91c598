/*
 * Runs in the background to send a page-view test event with the merchant id, jump URL and product
 * id, all read from the first-merchant click listener that created it.
 */
package com.obtavel.android.ui.pictour.relativeproduct;

import com.obtavel.android.statistics.ZolEventReporter;

/*************************************
 * 商家第一个点击事件统计
 ************************************* 
 */
class MerchantFirstStatRunnable implements Runnable{
	final MerchantFirstClickListener listener;
	
	MerchantFirstStatRunnable(MerchantFirstClickListener listener){
		this.listener = listener;
	}

	@Override
	public void run() {
		ZolEventReporter.sendPvTestEvent(listener.merchantId, listener.jumpUrl, listener.id);
	}
	
}
