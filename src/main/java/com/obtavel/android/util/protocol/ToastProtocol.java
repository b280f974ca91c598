/*
 * Shows a short Android toast for the "toast" page path; execute forwards to the public toast
 * method, which displays the "text" param.
 */
package com.obtavel.android.util.protocol;

import android.content.Context;
import android.widget.Toast;

import com.obtavel.android.util.StringUtils;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import app.webview.annotation.PagePath;

import org.json.JSONObject;

//提示
@PagePath(pagePath = "toast")
public class ToastProtocol implements WebProtocolStrategy {

    @Override
    public void execute(Context context, JSONObject jsonObject) {
        toast(context, jsonObject);
    }

    public void toast(Context context, JSONObject params) {
        try {
            // Absent or empty text shows nothing, and any exception while reading the params or
            // showing the toast is caught and printed.
            if (params.has("text")) {
                String text = params.optString("text");
                if (StringUtils.isNotEmpty(text)) {
                    Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getPageName() {
        return "toast";
    }
}
