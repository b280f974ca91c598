/*
 * Button label with a navigation address that may be null.
 */
package com.obtavel.android.searchnew.request

data class JumpButton(
    val content:String,
    val navigateUrl:String?
)
