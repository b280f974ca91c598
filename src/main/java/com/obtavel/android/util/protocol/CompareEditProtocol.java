/*
 * Opens the product compare editing page from a web request, forwarding the subcategory id and
 * source page.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.content.Intent;

import com.obtavel.android.checkprice.comparenew.ProductCompareMainActivity;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

/**
 * 打开参数编辑页
 */
@PagePath(pagePath = "compare/edit")
public class CompareEditProtocol implements WebProtocolStrategy {
    @Override
    public void execute(Context context, JSONObject jsonObject) {
        openCompareEditAct(context, jsonObject);
    }

    @Override
    public String getPageName() {
        return "compare/edit";
    }

    private void openCompareEditAct(Context context, JSONObject obj) {
        try {
            // Absent keys leave null, so the activity receives null extras rather than empty
            // strings. A null JSON object throws inside the try and is swallowed, so nothing
            // opens.
            String subCateId = null;
            if (obj.has("subcateId")) {
                subCateId = obj.optString("subcateId");
            }
            String sourcePage = null;
            if (obj.has("sourcePage")) {
                sourcePage = obj.optString("sourcePage");
            }
            Intent intent = new Intent(context, ProductCompareMainActivity.class);
            intent.putExtra("subcateId", subCateId);
            intent.putExtra("sourcePage", sourcePage);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
