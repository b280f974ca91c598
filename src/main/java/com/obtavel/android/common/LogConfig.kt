package com.obtavel.android.common

/**
 * Which debug logs are written: the statistics log and the String, Context and lifecycle dumps of
 * the editor. All are on in a debug build only.
 */
class LogConfig(private val enabled: Boolean = com.obtavel.android.AppConfig.isDebug) {
    fun isLogEnabled(): Boolean = enabled

    fun isStringLogEnabled(): Boolean = enabled

    fun isContextLogEnabled(): Boolean = enabled

    fun isLifecycleLogEnabled(): Boolean = enabled
}
