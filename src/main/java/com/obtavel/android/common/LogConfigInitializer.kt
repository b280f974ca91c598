/*
 * Supplies a new default LogConfig as the lazy initializer for EnvConfigHolder.
 */
package com.obtavel.android.common

internal object LogConfigInitializer : () -> LogConfig {
    override fun invoke(): LogConfig {
        return LogConfig()
    }
}
