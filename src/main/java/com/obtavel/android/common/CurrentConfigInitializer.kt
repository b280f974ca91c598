/*
 * Picks the run environment from the stored Env_type value: 1 gives DEV, 2 gives TEST, and any
 * other value gives PRO.
 */
package com.obtavel.android.common

import com.obtavel.android.login.stat.MmkvStore

internal object CurrentConfigInitializer : () -> RunEnv {
    override fun invoke(): RunEnv {
        return when (MmkvStore.getInt("Env_type")) {
            1 -> RunEnv.DEV
            2 -> RunEnv.TEST
            else -> RunEnv.PRO
        }
    }
}
