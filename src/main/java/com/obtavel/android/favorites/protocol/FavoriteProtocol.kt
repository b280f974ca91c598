/*
 * Opens the favorites page when the web layer sends the "mine.favorite" protocol. A logged-in user
 * is routed to "/mine/favorite" with sourcePage, level1tab, level2tab and type copied from the
 * JSON. Anyone else is sent to login instead.
 */
package com.obtavel.android.favorites.protocol

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.obtavel.android.personal.login.util.LoginUtil
import com.obtavel.android.util.RouterUtil
import com.obtavel.android.util.protocol.strategy.WebProtocolStrategy
import app.webview.annotation.PagePath
import org.json.JSONObject

@PagePath(pagePath = "mine.favorite")
class FavoriteProtocol : WebProtocolStrategy {
    override fun getPageName(): String {
        return ""
    }

    override fun execute(context: Context?, json: JSONObject?) {
        if (LoginUtil.isLoggedIn()) {//已经登录到了时候
            val bundle = Bundle()
            bundle.putString(
                "sourcePage",
                json?.optString("sourcePage")
            )
            // A missing key gives 0 from optInt, and a null json also gives 0 through the elvis
            // operator.
            bundle.putInt(
                "level1tab", json?.optInt("level1tab") ?: 0
            )
            bundle.putInt(
                "level2tab", json?.optInt("level2tab") ?: 0
            )
            bundle.putInt(
                "type", json?.optInt("type") ?: 0
            )
            RouterUtil.navigate("/mine/favorite", bundle)
        } else {
            // requestCode is 0x11 (17), and it comes back with the login result.
            LoginUtil.loginForResult(context as Activity?, requestCode)
        }
    }

    val requestCode = 0x11
}
