/*
 * Activity that applies the shared style helper after creation and reports each visible period to
 * Umeng as the start and end of one named page.
 */
package com.obtavel.android.checkprice.ui;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.util.StaticMethod;
import com.obtavel.android.util.nettools.ZHActivity;

public class PriceCostomChildActivity extends ZHActivity {

    public static final String GRIDVIEW_DATA_KEY = "custom_gridview_data_key";
    public static final String SUPER_IDS_KEY = "custom_super_ids_key";

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StaticMethod.changeStyle(this);
	}
	
	@Override
	public void onResume() {
	    // Start is sent before the superclass resume and end before the superclass pause, so each
	    // pair stays matched.
	    MobclickAgent.onPageStart("subCategoryCustom");
	    super.onResume();
	}
	
	@Override
	public void onPause() {
	    MobclickAgent.onPageEnd("subCategoryCustom");
	    super.onPause();
	}
	

}
