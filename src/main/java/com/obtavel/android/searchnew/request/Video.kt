/*
 * Holds a video's cover picture, its size and its scale figures.
 */
package com.obtavel.android.searchnew.request

data class Video(
    val height: Float,
    val scale: String,
    val videoPic: String,
    val width: Float,
    val scaleValue: Float,
)
