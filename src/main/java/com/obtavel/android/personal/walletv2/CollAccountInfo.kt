/*
 * Holds one collection account record: an id, a collect method and a collect account, each of
 * which may be null.
 */
package com.obtavel.android.personal.walletv2

data class CollAccountInfo(
    val id:String?,
    val collectMethod:String?,
    val collectAccount:String?
)
