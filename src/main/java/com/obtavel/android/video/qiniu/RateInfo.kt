/*
 * Pairs a display label with a rate multiplier, defaulting to rate 1.
 */
package com.obtavel.android.video.qiniu

data class RateInfo(
    val name: String = "正常",
    val value: Float = 1f,
)
