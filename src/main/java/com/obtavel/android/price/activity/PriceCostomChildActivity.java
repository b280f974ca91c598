/*
 * Second-level page for custom price configuration. On creation it only applies the shared style,
 * and it brackets each visible period with analytics page start and end calls under the page name
 * subCategoryCustom.
 */
package com.obtavel.android.price.activity;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.util.StaticMethod;
import com.obtavel.android.util.nettools.ZHActivity;

/**
 * 
 * @description 自定义价格配置二级页
 * 
 */
public class PriceCostomChildActivity extends ZHActivity {

	/**
	 * These are intent extra keys that this class never reads, so senders and readers elsewhere
	 * must use exactly these strings.
	 */
	public static final String CUSTOM_CHILD_LIST_DATA_KEY = "custom_gridview_data_key";
	public static final String CUSTOM_SUPER_IDS_KEY = "custom_super_ids_key";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StaticMethod.changeStyle(this);
	}

	@Override
	public void onResume() {
		MobclickAgent.onPageStart("subCategoryCustom");
		super.onResume();
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd("subCategoryCustom");
		super.onPause();
	}

}
