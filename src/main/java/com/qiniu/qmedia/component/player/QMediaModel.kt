package com.qiniu.qmedia.component.player

/**
 * 播放媒体类
 *
 * @property isLive 是否直播
 * @property streamElements
 * @property subtitleElements
 */
class QMediaModel internal constructor(
    val streamElements:Array<QStreamElement>,
    val isLive:Boolean,
    val subtitleElements: Array<QSubtitleElement>
)
