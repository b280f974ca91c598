/*
 * Opens the screen for asking a comparison question for the "sc_compare/askQuestion" page path
 * through CompareSCAskQuestionActivity.start.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;

import com.obtavel.android.checkprice.ui.compare.CompareSCAskQuestionActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "sc_compare/askQuestion")
public class ScCompareAskQuestionProtocol implements WebProtocolStrategy {
    private void openCompareAskQusetion(Context context, JSONObject find) {
        try {
            String subCateId =null;
            if (find.has("subcateId")) {
                subCateId = find.optString("subcateId");
            }
            if (find.has("productIds")) {
                // Here subcateId is passed before productIds, the reverse order of the sibling ask
                // handlers. It launches only when productIds exists, with a null subcateId if that
                // key is absent.
                CompareSCAskQuestionActivity.start(context,subCateId,find.optString("productIds"));
            }


        } catch (Exception e) {

        }
    }

    @Override
    public void execute(Context context, JSONObject jsonObject) {
        this.openCompareAskQusetion(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "sc_compare/askQuestion";
    }
}
