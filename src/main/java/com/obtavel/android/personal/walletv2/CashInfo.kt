/*
 * Amounts, each held as a number plus a display string; balance and withdrawal total are Long.
 */
package com.obtavel.android.personal.walletv2

data class CashInfo(
    val id: Int,
    val balance: Long,
    val balanceFormat: String,
    val frozenAmount: Int,
    val frozenAmountFormat: String,
    val incomeTotal: Int,
    val incomeTotalFormat: String,
    val withdrawalTotal: Long,
    val withdrawalTotalFormat: String,
)
