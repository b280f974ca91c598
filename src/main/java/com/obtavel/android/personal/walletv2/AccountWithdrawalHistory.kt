/*
 * Holds one withdrawal request record, keeping raw codes and amounts alongside preformatted
 * display strings.
 */
package com.obtavel.android.personal.walletv2

data class AccountWithdrawalHistory(
    val id: Int,
    val collectMethod: Int,
    val collectMethodDesc: String,
    val applyDate: String,
    val applyDateFormat: String,
    val collectAccount: String,
    val collectAccountId: Int,
    val withdrawalAmount: Int,
    val withdrawalAmountFormat: String,
    val withdrawalStatus: Int,
    val withdrawalStatusDesc: String,
    val withdrawalTaxAmountFormat: String
){
    /**
     * Prefixes the preformatted tax amount with fixed text and a yuan sign, adding no number
     * formatting of its own.
     */
    fun kouShui():String{
        return "扣税￥$withdrawalTaxAmountFormat"
    }
}
