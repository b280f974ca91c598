/*
 * Commands that drive a player: init with a Context, then play a prepared QMediaItemContext or a
 * model from a start position. Further calls adjust seek, quality, speed, subtitles, decoding,
 * seek and start modes, mute, rendering, SEI and snapshots. Every method reports its outcome as a
 * Boolean.
 */
package com.qiniu.qmedia.component.player

import android.content.Context

interface QIPlayerControlHandler {
    fun init(context: Context): Boolean
    fun playMediaItem(mediaItem: QMediaItemContext): Boolean
    fun playMediaModel(mediaModel: QMediaModel, startPos: Long): Boolean

    fun seek(position: Long): Boolean

    /**
     * userType and urlType name the stream the quality applies to; the same pair identifies
     * streams in QIPlayerQualityListener callbacks.
     */
    fun switchQuality(userType: String, urlType: QURLType, quality: Int, immediately: Boolean): Boolean

    fun setSpeed(speed: Float): Boolean

    fun setSubtitle(subtitleName: String): Boolean

    fun forceAuthenticationFromNetwork(): Boolean

    fun setLogLevel(level: QLogLevel): Boolean

    fun setDecodeType(type: QPlayerSetting.QPlayerDecoder): Boolean

    fun setSeekMode(mode: QPlayerSetting.QPlayerSeek): Boolean

    fun setStartAction(action: QPlayerSetting.QPlayerStart): Boolean

    fun setSubtitleEnable(enable: Boolean): Boolean

    fun setMute(is_mute: Boolean): Boolean

    fun pauseRender(): Boolean

    fun release(): Boolean

    fun resumeRender(): Boolean

    fun setSEIEnable(enable: Boolean): Boolean

    fun shootVideo(): Boolean

    fun stop(): Boolean
}
