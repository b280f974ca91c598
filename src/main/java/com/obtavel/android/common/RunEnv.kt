package com.obtavel.android.common

/**
 * The server environment the app talks to, chosen by the stored "Env_type" (see
 * CurrentConfigInitializer). Each has one host, for its web pages and its API; the development
 * and test ones are debug builds. The hosts are placeholders for the app maker's servers.
 */
enum class RunEnv(private val host: String, private val debug: Boolean) {
    DEV("https://dev.open-api.example", true),
    TEST("https://test.open-api.example", true),
    PRO("https://open-api.example", false);

    fun getBaseUrl(): String = host

    fun isDebug(): Boolean = debug

    /** The host of the API calls. */
    fun getPrimaryHost(): String = host

    /** The host of the shared pages and configuration. */
    fun getSecondaryHost(): String = host

    /** The host of the product pages. */
    fun getProductHost(): String = host

    fun getLogConfig2(): LogConfig = EnvConfigHolder.logConfig
}
