/*
 * Every method turns the message into text with toString, so a null message is logged as "null",
 * and hands it to Logger under the one fixed tag. log, d, debug, t, print, logProgress and
 * logMessage write at debug level. v writes verbose, info writes info, warn writes warning, and e
 * and error write error.
 */
package com.obtavel.android.common

import com.obtavel.android.util.Logger

/**
 * The app's debug log, under the tag "AppLogger", handed on to [Logger]. The pages reach it under
 * several handles (AppLogger.log, AppLogger.INSTANCE, instance, logger, Companion): all are this one.
 */
object AppLogger {
    private const val TAG = "AppLogger"

    /**
     * instance, logger and Companion are the object itself, exposed as fields for Java callers.
     */
    @JvmField
    val instance: AppLogger = this

    @JvmField
    val logger: AppLogger = this

    @JvmField
    val Companion: AppLogger = this

    @JvmStatic
    fun log(message: String?) = Logger.logDebug(TAG, message.toString())

    @JvmStatic
    fun d(message: String?) = Logger.logDebug(TAG, message.toString())

    @JvmStatic
    fun debug(message: String?) = Logger.logDebug(TAG, message.toString())

    @JvmStatic
    fun t(message: String?) = Logger.logDebug(TAG, message.toString())

    @JvmStatic
    fun print(message: String?) = Logger.logDebug(TAG, message.toString())

    @JvmStatic
    fun logProgress(message: String?) = Logger.logDebug(TAG, message.toString())

    @JvmStatic
    fun logMessage(message: String?) = Logger.logDebug(TAG, message.toString())

    @JvmStatic
    fun v(message: String?) = Logger.logVerbose(TAG, message.toString())

    @JvmStatic
    fun info(message: String?) = Logger.logInfo(TAG, message.toString())

    @JvmStatic
    fun warn(message: String?) = Logger.logWarning(TAG, message.toString())

    @JvmStatic
    fun e(message: String?) = Logger.logError(TAG, message.toString())

    @JvmStatic
    fun error(message: String?) = Logger.logError(TAG, message.toString())
}
