/*
 * Handles the wallet.withdraw web protocol by opening the /wallet/withdrawal route, passing along
 * the sourcePage value taken from the incoming JSON.
 */
package com.obtavel.android.personal.walletv2.protocol

import android.content.Context
import android.os.Bundle
import com.obtavel.android.util.RouterUtil
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy
import app.webview.annotation.PagePath
import org.json.JSONObject

@PagePath(pagePath = WalletWithDrawProtocol.PAGE_PATH)
class WalletWithDrawProtocol : WebProtocolStrategy {
    companion object{
        const val PAGE_PATH = "wallet.withdraw"
    }
    override fun getPageName(): String = "钱包提现"

    /**
     * Each call builds a fresh Bundle, so nothing is carried over between invocations.
     */
    override fun execute(context: Context, jsonObject: JSONObject) {
        val bundle = Bundle()
        bundle.putString("sourcePage",jsonObject.optString("sourcePage"))
        RouterUtil.navigate("/wallet/withdrawal",bundle)
    }
}
