/*
 * Describes one interview item from the list response, with helpers for its cover picture and
 * video flag.
 */
package com.obtavel.android.business.main.news

import com.obtavel.android.checkprice.request.DataSourceInfo

data class PersonInterviewInfo(
    val contentId: String,
    val contentNavigateUrl: String,
    val contentTitle: String,
    val pics: List<String>?,
    val isVideo: Int,
    val video: VideoInfo?,
    val videoDuration: String,
    val contentStyle : Int?=0,
    val dataSourceInfo: DataSourceInfo? = null
) {

    fun getPicUrl(): String {
        // A null or empty pics list yields "".
        return if (pics!=null && pics.isNotEmpty()) {
            pics[0]
        } else {
            ""
        }
    }

    fun hasVideo(): Boolean {
        // Any value other than 1 means no video.
        return isVideo == 1
    }

}
