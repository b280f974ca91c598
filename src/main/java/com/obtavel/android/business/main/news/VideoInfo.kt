/*
 * Carries video metadata for an interview item; videoPic is its only nullable field.
 */
package com.obtavel.android.business.main.news

data class VideoInfo(
    val height: Int,
    val scale: String,
    val videoFormat: String,
    val videoHeight: Int,
    val videoLength: Int,
    val videoPic: String?,
    val videoUrl: String,
    val videoWidth: Int,
    val width: Int
)
