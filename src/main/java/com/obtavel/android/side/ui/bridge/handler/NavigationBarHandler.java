/*
 * Turns the navigation-bar JSON from the topic page into a showTopicInfo call. It skips owners
 * that are finishing or destroyed, and converts the two offsets to pixels with the screen density.
 */
package com.obtavel.android.side.ui.bridge.handler;

import android.os.Build;

import com.obtavel.android.side.ui.GoodTopicActivity;
import com.obtavel.android.util.DensityUtils;

import org.json.JSONObject;

/**
 * 导航栏数据处理类
 */
public class NavigationBarHandler implements JsHandler<GoodTopicActivity> {

    @Override
    public void handle(GoodTopicActivity owner, JSONObject params) {
        if (owner != null && !owner.isFinishing() && params != null) {
            // Activity.isDestroyed exists only from API 17, so older devices rely on the
            // isFinishing check alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && owner.isDestroyed()) {
                return;
            }
            DensityUtils.getInstance();
            float density = DensityUtils.getDensity();
            //获取话题名称
            String topicName = params.optString("topicName");
            //获取logo
            String topicLogo = params.optString("topicLogo");
            //获取区域顶部偏移
            int offsetTop = (int) (params.optInt("areaTopToWebViewTop") * density);
            //获取区域底部偏移
            int offsetBottom = (int) (params.optInt("areaBottomToWebViewTop") * density);
            owner.showTopicInfo(topicName, topicLogo, offsetTop, offsetBottom);
        }
    }
}
