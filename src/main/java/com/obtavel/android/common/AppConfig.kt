package com.obtavel.android.common

import android.text.TextUtils
import com.obtavel.android.manager.SettingsFlags
import com.obtavel.android.manager.UserInfoStore

/**
 * Hosts and switches the pages read at run time. The hosts are those of the current server
 * environment ([EnvConfigHolder.currentConfig]); [ServerConfig] is the same configuration under the
 * name some pages use.
 */
object AppConfig {

    @JvmStatic
    fun getInstance(): AppConfig = this

    /** Host of the API calls. */
    fun getBaseUrl(): String = EnvConfigHolder.currentConfig.getBaseUrl()

    /** Host of the site's pages. */
    fun getHost(): String = EnvConfigHolder.currentConfig.getSecondaryHost()

    /** Host of the H5 pages opened in the app's web views. */
    fun getH5Host(): String = EnvConfigHolder.currentConfig.getSecondaryHost()

    fun getWebHost(): String = EnvConfigHolder.currentConfig.getSecondaryHost()

    /** The developer screen's test-mode switch. */
    fun isTestMode(): Boolean = SettingsFlags.getInstance().isTestMode()

    /** True while the user holds a login session (a session id is stored). */
    fun isLoginValid(): Boolean = !TextUtils.isEmpty(UserInfoStore.getSsid())

    val isLoginEnabled: Boolean
        get() = isLoginValid()

    /**
     * Whether the followed-products tab lists equipment from the equipment index instead of the
     * followed list. Off: the followed list is used.
     */
    fun isEquipIndexEnabled(): Boolean = false

    object ServerConfig {
        @JvmStatic
        fun getInstance(): AppConfig = AppConfig

        @JvmStatic
        fun getConfig(): AppConfig = AppConfig
    }
}
