/*
 * Turns a web protocol message into an ARouter navigation to the manufacturer list detail route:
 * execute logs and hands the JSON to the parser, which copies whichever known keys are present
 * onto the postcard and then navigates.
 */
package com.obtavel.android.util.protocol

import android.content.Context
import app.webview.annotation.PagePath
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.obtavel.android.common.AppLog
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy
import org.json.JSONObject

@PagePath(pagePath = "product.brandList")
class ProductBrandListProtocol : WebProtocolStrategy {

    override fun execute(context: Context, jsonObject: JSONObject) {
        AppLog.log("WebProtocolStrategy execute: 产品品牌列表")
        parseProductListDat(context, jsonObject)
    }

    /**
     * Navigation still happens when the JSON is null or lacks manuId; the postcard is then sent
     * with no extras at all.
     */
    private fun parseProductListDat(context: Context, dataJSON: JSONObject?) {
        val postcard: Postcard = ARouter.getInstance().build("/manu/list/detail")
        dataJSON?.run {
            if (!has("manuId")) return@run
            postcard.withString("manuId", optString("manuId"))
            if (has("subcateId"))
                // The incoming subcateId key is forwarded under the extra name subId.
                postcard.withString("subId", optString("subcateId"))
            if (has("manuName"))
                postcard.withString("manuName", optString("manuName"))
            if (has("sourcePage"))
                postcard.withString("sourcePage", optString("sourcePage"))
        }
        postcard.navigation()
    }

    override fun getPageName(): String {
        return "product.brandList"
    }

}
