/*
 * Opens the "/csg/edit/commentPublish" route through ARouter for the web path
 * "edit.comment.public". It passes the sku id, a follow-up URL and the source page taken from the
 * JSON.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

/**
 *
 *  发布评论
 */
@PagePath(pagePath = "edit.comment.public")
public class CommentPublishProtocol implements WebProtocolStrategy {
    @Override
    public void execute(Context mContext, JSONObject params) {
        // params must be non-null, since it is read unchecked. JSON "skuId" keeps its key, while
        // "navigateUrl" is sent under "nextPageUrl". Absent keys become empty strings.
        String subjectId = params.optString("skuId");
        String nextPageUrl = params.optString("navigateUrl");
        String sourcePage = params.optString("sourcePage");

        ARouter.getInstance().build("/csg/edit/commentPublish")
                .withString("skuId",subjectId)
                .withString("nextPageUrl",nextPageUrl)
                .withString("sourcePage",sourcePage)
                .navigation();

    }

    @Override
    public String getPageName() {
        return "edit.comment.public";
    }
}
