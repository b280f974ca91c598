/*
 * Maps the "lookaround.picture.detail" page path to an ARouter navigation to the picture detail
 * list route, with the contentId from the params carried in a Bundle under the key "bundle".
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.os.Bundle;

import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "lookaround.picture.detail")
public class LookAroundPictureDetailProtocol implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject params) {
        // Null params navigate nowhere; a missing contentId is sent as an empty string, the
        // optString default.
        if (params != null) {
            String contentId = params.optString("contentId");
            Bundle bundle = new Bundle();
            bundle.putString("contentId", contentId);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/look/around/picture/detail/list").withBundle("bundle", bundle).navigation();
        }
    }

    @Override
    public String getPageName() {
        return "lookaround.picture.detail";
    }
}
