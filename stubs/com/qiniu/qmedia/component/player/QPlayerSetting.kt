// Stand-in for the Qiniu QPlayer2 SDK's player settings (not served); each `value` is handed to
// the native player by QPlayerJNI.
package com.qiniu.qmedia.component.player

class QPlayerSetting {
    enum class QPlayerDecoder(val value: Int) {
        QPLAYER_DECODER_SETTING_HARDWARE_PRIORITY(1)
    }

    enum class QPlayerSeek(val value: Int) {
        QPLAYER_SEEK_SETTING_ACCURATE(1)
    }

    enum class QPlayerStart(val value: Int)

    enum class QPlayerBlind(val value: Int)

    enum class QPlayerRenderRatio(val value: Int)
}
