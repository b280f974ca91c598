/*
 * Opens the labelled comparison screen for the "sc_compare/moreCompare" page path by passing the
 * subcateId to CompareSCLableActivity.start.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;

import com.obtavel.android.checkprice.ui.compare.CompareSCLableActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "sc_compare/moreCompare")
public class ScCompareMoreCompareProtocol implements WebProtocolStrategy {

    private void openMoreCompare(Context context, JSONObject find) {
        try {
            // The launch happens whether or not subcateId is present, with an empty string as the
            // default; exceptions are caught and ignored.
            String subCateId = "";

            if (find.has("subcateId")) {
                subCateId = find.optString("subcateId");
            }
            CompareSCLableActivity.start(context, subCateId);

        } catch (Exception e) {

        }
    }

    @Override
    public void execute(Context context, JSONObject jsonObject) {
        this.openMoreCompare(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "sc_compare/moreCompare";
    }
}
