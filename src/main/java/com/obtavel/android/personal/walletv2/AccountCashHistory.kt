/*
 * Holds one income record for a cash account, pairing raw amounts, dates, sources and statuses
 * with their display strings.
 */
package com.obtavel.android.personal.walletv2

data class AccountCashHistory(
    val id: Int,
    val canWithdrawalAmount: Int,
    val incomeAmount: Int,
    val incomeAmountFormat: String,
    val incomeDate: String,
    val incomeDateFormat: String,
    val incomeSource: Int,
    val incomeSourceDesc: String,
    val incomeStatus: Int,
    val incomeStatusDesc: String
)
