package com.obtavel.android.common

object EnvConfigHolder {
    /**
     * Read once under a lock; later Env_type changes are not seen by this process.
     */
    val currentConfig: RunEnv by lazy(LazyThreadSafetyMode.SYNCHRONIZED, CurrentConfigInitializer)

    val logConfig: LogConfig by lazy(LogConfigInitializer)
}
