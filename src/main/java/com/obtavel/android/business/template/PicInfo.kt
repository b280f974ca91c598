/*
 * Gson-mapped picture record holding its URL, its display and original sizes, and a scale given
 * both as text and as a float.
 */
package com.obtavel.android.business.template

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
    val picUrl: String
)
