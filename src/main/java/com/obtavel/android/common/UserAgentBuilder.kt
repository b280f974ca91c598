/*
 * Extends a source User-Agent with the app version code, network type, the DeviceInfo channel and
 * the SSID.
 */
package com.obtavel.android.common

import android.content.Context
import com.obtavel.android.manager.DeviceInfo
import com.obtavel.android.manager.NetworkMonitor
import com.obtavel.android.manager.UserInfoStore
import com.obtavel.android.util.NetworkUtil

class UserAgentBuilder {

    /**
     * 构建 HTTP User-Agent 字符串。
     *
     * @param context Android Context
     * @param sourceAgent 原始 User-Agent
     * @return 拼接好的字符串
     */
    fun buildUserAgent(context: Context, sourceAgent: String): String {
        // When there is no connection the type is OFFLINE. When connected, Wi-Fi is reported as
        // WIFI and any other link by its network type name.
        val networkType = when {
            NetworkUtil.isNetworkConnected(context) -> {
                if (NetworkMonitor.getInstance().isWifiConnected()) {
                    "WIFI"
                } else {
                    NetworkUtil.getNetworkTypeName(context)
                }
            }
            else -> "OFFLINE"
        }

        // A null or blank SSID is sent as 0, so the SSID/ field is never empty.
        val ssid = if (!UserInfoStore.getSsid().isNullOrBlank()) UserInfoStore.getSsid() else "0"

        return "$sourceAgent AppClient/${DeviceInfo.getInstance().appVersionCode} Network/$networkType IMEI/${DeviceInfo.getInstance().channel} SSID/$ssid"
    }
}
