/*
 * Holds a non-null phone and a second string, phoneHide, which may be null.
 */
package com.obtavel.android.personal.walletv2

data class CheckAuthInfoResult(val phone: String, val phoneHide: String?)
