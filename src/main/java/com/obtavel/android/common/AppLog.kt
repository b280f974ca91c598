package com.obtavel.android.common

/**
 * The older handle of [AppLogger]: AppLog.log, and AppLog.AppLogger, instance and Companion,
 * which are AppLogger itself.
 */
object AppLog {
    @JvmField
    val AppLogger: com.obtavel.android.common.AppLogger = com.obtavel.android.common.AppLogger

    @JvmField
    val instance: com.obtavel.android.common.AppLogger = com.obtavel.android.common.AppLogger

    @JvmField
    val Companion: com.obtavel.android.common.AppLogger = com.obtavel.android.common.AppLogger

    @JvmStatic
    fun log(message: String?) = com.obtavel.android.common.AppLogger.log(message)
}
