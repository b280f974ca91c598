/*
 * Opens PictureActivity for the web path "pictureviewerv2". It reads two tab indexes, a picture
 * index and sku, spu and subject ids from the JSON into a Bundle, which goes to
 * PictureActivity.start. Each number defaults to 0, and uniqueId defaults to null, when its key is
 * absent.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.os.Bundle;

import com.obtavel.android.ui.pictour.PictureActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

/**
 * 打开图片浏览器页面
 *
 */
@PagePath(pagePath = "pictureviewerv2")
public class PictureViewerV2Protocol implements WebProtocolStrategy {

    private void pictureViewer(final Context mContext, JSONObject params) {
        // Any exception raised while reading params or starting the viewer is caught and only
        // printed, so the caller is never told of the failure. This includes a
        // NullPointerException for null params.
        try {
            int tab1 = 0;
            if (params.has("firstTabIndex")) {
                tab1 = params.optInt("firstTabIndex");
            }
            int tab2 = 0;
            if (params.has("secondTabIndex")) {
                tab2 = params.optInt("secondTabIndex");
            }

            int index = 0;
            if (params.has("picIndex")) {
                index = params.optInt("picIndex");
            }
            int skuId = 0;
            if (params.has("skuId")) {
                // skuId, spuId and subjectId are read as ints. A present key with a non-numeric
                // value still gives 0 through optInt.
                skuId = params.optInt("skuId");
            }
            int spuId = 0;
            if (params.has("spuId")) {
                spuId = params.optInt("spuId");
            }
            int subjectId = 0;
            if (params.has("subjectId")) {
                subjectId = params.optInt("subjectId");
            }
            // Unlike the numbers, uniqueId stays null when its key is absent, so the Bundle holds
            // a null string in that case rather than an empty one.
            String uniqueId = null;
            if (params.has("uniqueId")) {
                uniqueId = params.optString("uniqueId");
            }
            Bundle bundle = new Bundle();
            bundle.putInt("firstTabIndex", tab1);
            bundle.putInt("secondTabIndex", tab2);
            bundle.putInt("picIndex", index);
            bundle.putInt("skuId", skuId);
            bundle.putInt("spuId", spuId);
            bundle.putInt("subjectId", subjectId);
            bundle.putString("uniqueId", uniqueId);
            PictureActivity.start(mContext, bundle);
        } catch (Exception e) {

            e.printStackTrace();
        }


    }


    @Override
    public String getPageName() {
        return "pictureviewerv2";
    }

    @Override
    public void execute(Context mContext, JSONObject params) {
        pictureViewer(mContext, params);
    }
}
