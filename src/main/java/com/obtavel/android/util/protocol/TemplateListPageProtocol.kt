/*
 * Turns a web request for the template list into navigation to /list/template, copying five string
 * fields from the JSON into the route's bundle.
 */
package com.obtavel.android.util.protocol

import android.content.Context
import android.os.Bundle
import com.obtavel.android.util.RouterUtil
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy
import app.webview.annotation.PagePath
import org.json.JSONObject

@PagePath(pagePath = "list.template")
class TemplateListPageProtocol : WebProtocolStrategy {
    override fun execute(context: Context, jsonObject: JSONObject) {
        val bundle = Bundle().apply {
            putString("sourcePage", jsonObject.optString("sourcePage"))
            // pageTitle falls back to a fixed default title when the key is absent, while the
            // other fields become empty strings.
            putString("pageTitle", jsonObject.optString("pageTitle","抄底价"))
            putString("pageName", jsonObject.optString("pageName"))
            putString("channel", jsonObject.optString("channel"))
            putString("subChannel", jsonObject.optString("subChannel"))
        }
        RouterUtil.navigate("/list/template",bundle)
    }

    override fun getPageName(): String {
        return "模板列表页"
    }
}
