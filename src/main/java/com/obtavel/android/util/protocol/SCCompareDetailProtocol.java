/*
 * Opens the compare detail screen for the "sc_compare/detail" page path, passing the productIds
 * string, the subcateId and a false flag to CompareSCDetailActivity.start.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;

import com.obtavel.android.checkprice.ui.compare.CompareSCDetailActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "sc_compare/detail")
public class SCCompareDetailProtocol implements WebProtocolStrategy{

    private void openCompareSC(Context context, JSONObject find) {
        try {
            // subcateId defaults to an empty string. Without a productIds key nothing opens, and
            // any exception is caught and dropped without logging.
            String subCateId = "";
            if (find.has("subcateId")) {
                subCateId = find.optString("subcateId");
            }
            if (find.has("productIds")) {
                CompareSCDetailActivity.start(context,find.optString("productIds"),subCateId,false);
            }


        } catch (Exception e) {

        }
    }

    @Override
    public void execute(Context context, JSONObject jsonObject) {
        this.openCompareSC(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "sc_compare/detail";
    }
}
