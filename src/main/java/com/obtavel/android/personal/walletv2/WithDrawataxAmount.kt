/*
 * Carries one field, a tax description string for display.
 */
package com.obtavel.android.personal.walletv2

data class WithDrawataxAmount(
    val taxAmountDesc: String
)
