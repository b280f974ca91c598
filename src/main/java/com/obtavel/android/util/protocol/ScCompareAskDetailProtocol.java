/*
 * Opens the comparison question detail screen for the "sc_compare/askDetail" page path, handing
 * productIds, subcateId and askId to CompareSCAskDetailActivity.start.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;

import com.obtavel.android.checkprice.ui.compare.CompareSCAskDetailActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "sc_compare/askDetail")
public class ScCompareAskDetailProtocol implements WebProtocolStrategy {

    private void openCompareAskDetail(Context context, JSONObject find) {
        try {
            // Unlike the detail handler, subcateId and askId stay null when their keys are absent.
            // A missing productIds key means no launch, and exceptions are caught without logging.
            String subCateId = null;
            if (find.has("subcateId")) {
                subCateId = find.optString("subcateId");
            }
            String askId =null;
            if (find.has("askId")){
                askId = find.optString("askId");
            }
            if (find.has("productIds")) {
                CompareSCAskDetailActivity.start(context,find.optString("productIds"),subCateId,askId);
            }


        } catch (Exception e) {

        }
    }

    @Override
    public void execute(Context context, JSONObject jsonObject) {
        this.openCompareAskDetail(context, jsonObject);

    }

    @Override
    public String getPageName() {
        return "sc_compare/askDetail";
    }
}
