/*
 * Handles the wallet.withdrawAccount web protocol, which opens the /wallet/accountManger route and
 * forwards only the sourcePage value from the JSON.
 */
package com.obtavel.android.personal.walletv2.protocol

import android.content.Context
import android.os.Bundle
import com.obtavel.android.util.RouterUtil
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy
import app.webview.annotation.PagePath
import org.json.JSONObject

@PagePath(pagePath = WalletWithDrawAccountProtocol.PAGE_PATH)
class WalletWithDrawAccountProtocol : WebProtocolStrategy {
    companion object{
        const val PAGE_PATH = "wallet.withdrawAccount"
    }
    override fun getPageName(): String = "钱包收款账号管理"

    /**
     * No login check happens here, unlike the wallet.home handler; the route is opened directly.
     */
    override fun execute(context: Context, jsonObject: JSONObject) {
        val bundle = Bundle()
        bundle.putString("sourcePage",jsonObject.optString("sourcePage"))
        RouterUtil.navigate("/wallet/accountManger",bundle)
    }
}
