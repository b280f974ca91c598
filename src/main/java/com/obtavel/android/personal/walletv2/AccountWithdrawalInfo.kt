/*
 * Bundles cash totals, the user's collection accounts and certification details for withdrawal.
 */
package com.obtavel.android.personal.walletv2

data class AccountWithdrawalInfo(
    val cashInfo: CashCountInfo,
    val userCollectionAccountList: ArrayList<CollAccountInfo>,
    val certification: Certification
)
