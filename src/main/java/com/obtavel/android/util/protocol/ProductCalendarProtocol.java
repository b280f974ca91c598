/*
 * Opens the "/product/newProductCalendar" route through ARouter for the web path
 * "product.calendar", forwarding the source page and source name.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

@PagePath(pagePath = "product.calendar")
public class ProductCalendarProtocol implements WebProtocolStrategy {

    private void parseData(Context mContext, JSONObject params) {
        // Null params opens nothing, and missing keys are sent as empty strings. The context
        // argument is not used, because the ARouter navigation here takes none.
        if (params != null) {
            ARouter.getInstance().build("/product/newProductCalendar")
                    .withString("sourcePage",params.optString("sourcePage"))
                    .withString("sourceName",params.optString("sourceName"))
                    .navigation();
        }
    }

    @Override
    public String getPageName() {
        return "product.calendar";
    }

    @Override
    public void execute(Context mContext, JSONObject params) {
        parseData(mContext, params);
    }
}
