// Stand-ins for the Qiniu QPlayer2 SDK's listener and handler interfaces that the project's copy
// of the SDK names but does not hold (not served). Members are those the project calls.
package com.qiniu.qmedia.component.player

interface QIPlayerRenderListener {
    fun onFirstFrameRendered(elapsedTime: Long)
}

interface QIPlayerProgressListener {
    fun onProgressChanged(duration: Long, progress: Long)
}

interface QIPlayerBufferingListener {
    fun onBufferingStart()
    fun onBufferingEnd()
}

interface QIPlayerBiteRateListener {
    fun onBiteRateChanged(bitRate: Long)
}

interface QIPlayerDownloadListener {
    fun onDownloadChanged(speed: Long, bufferPos: Long)
}

interface QIPlayerFPSListener {
    fun onFPSChanged(fps: Int)
}

interface QIPlayerSpeedListener {
    fun onSpeedChanged(speed: Float)
}

interface QIPlayerFormatListener {
    fun onFormatNotSupport()
}

interface QIPlayerAudioListener {
    fun onMuteChanged(isMute: Boolean)
}

interface QIPlayerVideoFrameSizeChangeListener {
    fun onVideoFrameSizeChanged(width: Int, height: Int)
}

interface QIPlayerSeekListener {
    fun onSeekSuccess()
    fun onSeekFailed()
}

interface QIMediaItemControlHandler {
    fun start(): Boolean
    fun stop(): Boolean
    fun pause(): Boolean
    fun resume(): Boolean
}

interface QIMediaItemUsedHandler {
    fun used(): Boolean
}
