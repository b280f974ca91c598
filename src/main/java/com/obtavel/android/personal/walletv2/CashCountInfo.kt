/*
 * Pairs an Int balance with its formatted display string.
 */
package com.obtavel.android.personal.walletv2

data class CashCountInfo(val balance: Int, val balanceFormat: String)
