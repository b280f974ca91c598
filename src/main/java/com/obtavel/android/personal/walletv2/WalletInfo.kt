package com.obtavel.android.personal.walletv2

/**
 * cashInfo is nullable, while list is declared non-null.
 */
data class WalletInfo(
    val cashInfo: CashInfo?,//账户基本信息
    val list: List<AccountCashHistory>,//列表信息
    val totalNumber: Int,//总数
    val totalPage:Int//总页数
)
