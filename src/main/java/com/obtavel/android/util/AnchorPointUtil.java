/*
 * Records a named event in two places, the app's Statistic store and the MobclickAgent analytics
 * library, and skips null or empty names.
 */
package com.obtavel.android.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.statistics.Statistic;

public class AnchorPointUtil {
	
	public static void addAnchorPoint (Context context, String anchorPoint) {
		if(anchorPoint != null && !"".equals(anchorPoint)){
			Statistic.insert(anchorPoint, context);
			MobclickAgent.onEvent(context, anchorPoint);
		}
	}
	
}
