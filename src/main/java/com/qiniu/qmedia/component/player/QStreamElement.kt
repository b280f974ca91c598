package com.qiniu.qmedia.component.player

/**
 * 播放流信息。
 *
 * - userType: 用户类型
 * - urlType: 0({@link QURLType#QAUDIO_AND_VIDEO})，1({@link QURLType#QAUDIO})，2({@link QURLType#QVIDEO})，5({@link QURLType#NONE})
 * - quality: 画质
 * - url: 播放地址
 * - isSelected: 是否选中
 * - backupUrl: 备份地址
 * - referer: referer
 * - videoRenderType: 视频渲染类型
 * - hlsDRMKey: hls drm key
 * - mp4DrmKey: mp4 drm key
 */
class QStreamElement(
    val userType: String,
    val urlType: Int,
    val quality: Int,
    val url: String,
    val isSelected: Boolean,
    val backupUrl: String,
    val referer: String,
    val videoRenderType: Int,
    val hlsDRMKey: String,
    val mp4DrmKey: String,
)
