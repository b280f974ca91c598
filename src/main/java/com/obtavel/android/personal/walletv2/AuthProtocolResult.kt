/*
 * Holds one url string, with value equality and copy from data class.
 */
package com.obtavel.android.personal.walletv2

data class AuthProtocolResult(
    val url:String
)
