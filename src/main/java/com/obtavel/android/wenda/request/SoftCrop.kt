/*
 * Pairs a soft title with a picture and a navigate URL.
 */
package com.obtavel.android.wenda.request

data class SoftCrop(
    val softTitle: String,
    val pic: String,
    val navigateUrl: String
    )
