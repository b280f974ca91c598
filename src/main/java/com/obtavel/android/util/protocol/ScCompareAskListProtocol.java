/*
 * Opens the comparison question list for the "sc_compare/askList" page path by passing productIds
 * and subcateId to CompareSCAskListActivity.start.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;

import com.obtavel.android.checkprice.ui.compare.CompareSCAskListActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "sc_compare/askList")
public class ScCompareAskListProtocol implements WebProtocolStrategy {
    private void openCompareAskAbout(Context context, JSONObject find) {
        try {
            // subcateId stays null when absent. The screen opens only when productIds is present,
            // and any exception is caught without logging.
            String subCateId =null;
            if (find.has("subcateId")) {
                subCateId = find.optString("subcateId");
            }
            if (find.has("productIds")) {
                CompareSCAskListActivity.start(context,find.optString("productIds"),subCateId);
            }


        } catch (Exception e) {

        }
    }

    @Override
    public void execute(Context context, JSONObject jsonObject) {
        this.openCompareAskAbout(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "sc_compare/askList";
    }
}
