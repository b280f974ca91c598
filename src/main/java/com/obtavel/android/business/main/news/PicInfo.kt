/*
 * Holds one picture as Gson maps it from JSON: current and original width and height, its scale as
 * text and as a float, and its URL.
 */
package com.obtavel.android.business.main.news

import com.google.gson.annotations.SerializedName

data class PicInfo(
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("scale")
    val scale: String,
    @SerializedName("scaleValue")
    val scaleValue: Float,
    @SerializedName("originalHeight")
    val originalHeight: Int,
    @SerializedName("originalWidth")
    val originalWidth: Int,
    @SerializedName("picUrl")
    val picUrl: String,
)
