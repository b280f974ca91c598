package com.obtavel.android.webviewdetail.strategy;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;
import com.obtavel.android.webviewdetail.route.RouteConstants;

import org.json.JSONObject;

import app.webview.annotation.PagePath;

/**
 * Handles the "community.subject.detail" web protocol. It packs the subject id, page URL, type and
 * source page into a Bundle and navigates through ARouter to the subject detail route in
 * RouteConstants.
 */
@PagePath(pagePath = "community.subject.detail")
public class SubjectDetailStrategy implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject param) {
        if (param != null) {
            String id = param.optString("id");
            String rul = param.optString("webUrl");
            // type is read with optInt, so a missing or non-numeric value becomes 0.
            int type = param.optInt("type");
            String sourcePage = param.optString("sourcePage");
            Bundle bundle = new Bundle();
            bundle.putString("id",id);
            bundle.putString("webUrl",rul);
            bundle.putInt("type",type);
            bundle.putString("sourcePage",sourcePage);
            // The receiving page gets everything inside the Bundle under
            // RouteConstants.BUNDLE_KEY, not as separate extras.
            ARouter.getInstance().build(RouteConstants.COMMUNITY_SUBJECT_DETAIL_PATH).withBundle(RouteConstants.BUNDLE_KEY,bundle).navigation();
        }
    }

    @Override
    public String getPageName() {
        return null;
    }
}
