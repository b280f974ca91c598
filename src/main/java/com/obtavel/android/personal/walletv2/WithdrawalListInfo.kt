/*
 * Groups a list of withdrawal history entries with total item and page counts.
 */
package com.obtavel.android.personal.walletv2

data class WithdrawalListInfo(
    val list: List<AccountWithdrawalHistory>,
    val totalNumber: Int,
    val totalPage: Int
)
