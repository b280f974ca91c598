/*
 * Handles the wallet.home web protocol by sending a logged-out user to login, and a logged-in user
 * to the /wallet/home route with the caller's sourcePage.
 */
package com.obtavel.android.personal.walletv2.protocol

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.util.RouterUtil
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy
import app.webview.annotation.PagePath
import org.json.JSONObject

@PagePath(pagePath = WalletHomeProtocol.PAGE_PATH)
class WalletHomeProtocol : WebProtocolStrategy {

    companion object{
        const val PAGE_PATH = "wallet.home"
    }

    /**
     * Request code handed to the login screen; no result handling for it appears in this class, so
     * after logging in the protocol has to be triggered again.
     */
    val requestCode = 0x21

    override fun getPageName(): String = "钱包首页"

    override fun execute(context: Context, jsonObject: JSONObject) {
        if(!LoginUtil.isLogin()){
            // Precondition: the caller must pass an Activity as the context, or this cast fails.
            LoginUtil.startLogin(context as Activity,requestCode)
        }else{
            val bundle = Bundle()
            bundle.putString("sourcePage",jsonObject.optString("sourcePage"))
            RouterUtil.navigate("/wallet/home",bundle)
        }

    }
}
