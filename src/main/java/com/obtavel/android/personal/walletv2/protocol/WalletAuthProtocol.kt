/*
 * Handles the wallet.auth web protocol: it copies sourcePage and businessScene from the incoming
 * JSON into a Bundle and routes to /wallet/auth with it.
 */
package com.obtavel.android.personal.walletv2.protocol

import android.content.Context
import android.os.Bundle
import com.obtavel.android.util.RouterUtil
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy
import app.webview.annotation.PagePath
import org.json.JSONObject

@PagePath(pagePath = WalletAuthProtocol.PAGE_PATH)
class WalletAuthProtocol : WebProtocolStrategy {
    companion object{
        const val PAGE_PATH = "wallet.auth"
    }
    override fun getPageName(): String = "钱包实名认证"

    /**
     * optString does not throw on a missing key, so the route is still opened when the JSON lacks
     * either field.
     */
    override fun execute(context: Context, jsonObject: JSONObject) {
        val bundle = Bundle()
        bundle.putString("sourcePage",jsonObject.optString("sourcePage"))
        bundle.putString("businessScene",jsonObject.optString("businessScene"))
        RouterUtil.navigate("/wallet/auth",bundle)
    }
}
