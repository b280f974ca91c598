/*
 * Lets the back key step back through the fragment's WebView history: while a previous page
 * exists, it navigates on key up and consumes both the down and up events; otherwise it returns
 * false, so back is handled normally.
 */
package com.obtavel.android.checkprice.ui;

import android.view.KeyEvent;
import android.view.View;

class PriceSecondHandFragmentKeyListener implements View.OnKeyListener {
	final PriceSecondHandFragment fragment;

	PriceSecondHandFragmentKeyListener(PriceSecondHandFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean canGoBack = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK) && fragment.mWebView.canGoBack()) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				fragment.mWebView.goBack(); // goBack()表示返回WebView的上一页面
			}
			canGoBack = true;
		}
		return canGoBack;
	}
}
