/*
 * Holds the environment and log settings, each built once on first access. All the getters return
 * the same cached currentConfig or logConfig.
 */
package com.obtavel.android.common

object EnvConfigHolder {
    val currentConfig: RunEnv by lazy(LazyThreadSafetyMode.SYNCHRONIZED, CurrentConfigInitializer)

    /**
     * The default lazy mode is also synchronized.
     */
    val logConfig: LogConfig by lazy(LogConfigInitializer)

    /** The pages read the environment under these names too. */
    fun getConfig(): RunEnv = currentConfig

    fun getCurrentConfig2(): RunEnv = currentConfig

    fun getLogConfig2(): LogConfig = logConfig

    @JvmStatic
    fun getInstance(): RunEnv = currentConfig

    object AppSettings {
        @JvmStatic
        fun getInstance(): RunEnv = currentConfig
    }
}
