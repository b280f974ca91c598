/*
 * Handles a web request for the user sign page. A logged-in user is routed to /user/sign with the
 * request's sourcePage and, if given, its password. Anyone else is sent to login instead.
 */
package com.obtavel.android.util.protocol

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.obtavel.android.manager.UserManager
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.util.RouterUtil
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy
import app.webview.annotation.PagePath
import org.json.JSONObject

@PagePath(pagePath = "user.sign")
class SignPageProtocol : WebProtocolStrategy {
    override fun execute(context: Context, jsonObject: JSONObject) {
        if (LoginUtil.isLogin()) {
            val bundle = Bundle().apply {
                putString("sourcePage", jsonObject.optString("sourcePage"))
                // The password key is copied only when present, so without it the bundle has no
                // password entry rather than an empty string.
                if(jsonObject.has("password")){
                    putString("password", jsonObject.optString("password"))
                }
            }
            RouterUtil.navigate("/user/sign", bundle)
        } else {
            // A context that is not an Activity opens login without a result.
            if (context is Activity) LoginUtil.toLogin(context, UserManager.SIGN_PAGE) else LoginUtil.toLogin()
        }


    }

    override fun getPageName(): String {
        return "用户签到页"
    }
}
