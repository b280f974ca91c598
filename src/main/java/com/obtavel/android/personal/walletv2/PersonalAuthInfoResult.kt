/*
 * Carries a name and an ID number for personal authentication, either possibly null.
 */
package com.obtavel.android.personal.walletv2

data class PersonalAuthInfoResult(
    val name:String?,
    val idNumber:String?
)
