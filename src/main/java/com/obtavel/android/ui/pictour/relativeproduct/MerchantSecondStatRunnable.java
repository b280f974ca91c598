/*
 * Runs in the background to send a page-view test event with the merchant id, jump URL and product
 * id, all read from the second-merchant click listener that created it.
 */
package com.obtavel.android.ui.pictour.relativeproduct;

import com.obtavel.android.statistics.ZolEventReporter;

/************************************
 * 商家二统计事件
 ************************************ 
 */
class MerchantSecondStatRunnable implements Runnable{
	final MerchantSecondClickListener listener;
	
	MerchantSecondStatRunnable(MerchantSecondClickListener listener){
		this.listener = listener;
	}

	@Override
	public void run() {
		ZolEventReporter.sendPvTestEvent(listener.merchantId, listener.jumpUrl, listener.id);
	}
	
}
