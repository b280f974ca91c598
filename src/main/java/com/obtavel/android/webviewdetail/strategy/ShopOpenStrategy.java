package com.obtavel.android.webviewdetail.strategy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.obtavel.android.analytics.PageFunctionEvent;
import com.obtavel.android.util.AppInstallUtil;
import com.obtavel.android.util.WebViewShouldUtil;
import com.obtavel.android.util.WebViewUtils;
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy;

import org.json.JSONObject;

import app.webview.annotation.PagePath;

/**
 * Handles the "shop.open" web protocol. It opens a shop in an external app when AppInstallUtil
 * reports that app installed and an app URL is given, and otherwise through the web URL. A
 * page-function event is sent for the web URL whenever one is present.
 */
@PagePath(pagePath = "shop.open")
public class ShopOpenStrategy implements WebProtocolStrategy{
    @Override
    public void execute(Context context, JSONObject param) {
        if (param != null) {
            String sourcePage = param.optString("sourcePage");
            // The has() checks keep absent keys as "", so the blank checks below choose the
            // branch; with neither URL usable, nothing opens and no event is sent.
            String shopAppUrl = param.has("shopAppUrl") ? param.optString("shopAppUrl") : "";
            String webUrl = param.has("webUrl") ? param.optString("webUrl") : "";

            // 优先尝试打开App
            if (AppInstallUtil.isJdAppInstalled(context) && !TextUtils.isEmpty(shopAppUrl)) {
                // ACTION_VIEW hands shopAppUrl to whichever installed app handles its scheme.
                Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(shopAppUrl));
                context.startActivity(mIntent);
                // 统计
                if (webUrl!=null && !webUrl.trim().isEmpty()){
                    PageFunctionEvent.sendPageFunction(context,sourcePage,webUrl);
                }
            } else if (webUrl!=null && !webUrl.trim().isEmpty()){
                // 其次尝试打开WebView（需要跳转判断）
                if (webUrl.contains("zolxb://link?")){
                    WebViewShouldUtil webShouldUtil = new WebViewShouldUtil(context);
                    webShouldUtil.handleUrl(webUrl);
                }else{
                    WebViewUtils.openUrl(context,webUrl);
                }
                // 统计
                PageFunctionEvent.sendPageFunction(context,sourcePage,webUrl);

            }
        }
    }

    @Override
    public String getPageName() {
        return null;
    }
}
