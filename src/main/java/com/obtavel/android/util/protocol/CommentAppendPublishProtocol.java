/*
 * Opens the "/csg/edit/commentAppendPublish" route through ARouter for the web path
 * "edit.commentAdd.public". It forwards the review id and the source page from the JSON.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "edit.commentAdd.public")
public class CommentAppendPublishProtocol implements WebProtocolStrategy {

    @Override
    public void execute(Context mContext, JSONObject params) {
        // params is read without a null check, so it must be non-null. Missing keys are sent as
        // empty strings through optString.
        String id = params.optString("reviewId");
        String sourcePage = params.optString("sourcePage");
        ARouter.getInstance()
                .build("/csg/edit/commentAppendPublish")
                .withString("reviewId", id)
                .withString("sourcePage", sourcePage)
                .navigation();
    }

    @Override
    public String getPageName() {
        return "edit.commentAdd.public";
    }
}
