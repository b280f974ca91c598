/*
 * Carries a video's full-screen play data, with orientation flag, duration and file list; flag 0
 * means landscape.
 */
package com.obtavel.android.video.qiniu

import com.obtavel.android.video.qiniu.data.VideoSubListInfo
import java.io.Serializable

data class VideoPlayInfo(
    val videoIsVertical: Int,
    val videoDuration: Int,
    val videoFileList: ArrayList<VideoSubListInfo>,
) : Serializable {

    // 0 为横屏
    fun hasLandMode(): Boolean {
        return videoIsVertical == 0
    }


}
