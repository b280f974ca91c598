/*
 * Reuses the review channel tabs and channel list unchanged but keeps the chosen tabs in a
 * separate preferences file, switched in each constructor before the header reads it.
 */
package com.obtavel.android.renew.news.ui;

import android.annotation.SuppressLint;

@SuppressLint("ValidFragment")
public class ShoppingGuideListFragment extends ReviewListFragment {

    public ShoppingGuideListFragment() {
		super();
		resetChoiceChannelFileName();
	}
	
	public ShoppingGuideListFragment(int position) {
		super(position);
		resetChoiceChannelFileName();
	}
	
	//修改缓存频道文件（获取频道列表与测评频道相同，缓存频道与测评频道不同）
	private void resetChoiceChannelFileName() {
		SP_NAME  = "shopping_guide_channel";
	}

}
