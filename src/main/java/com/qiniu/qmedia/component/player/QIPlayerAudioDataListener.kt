/*
 * Callback delivering raw audio buffers together with their size, sample format, sample rate and
 * channel layout. QSampleFormat and QChannelLayout each map integer codes to entries and fall back
 * to NONE, so a code of 5 yields NONE rather than an error.
 */
package com.qiniu.qmedia.component.player

interface QIPlayerAudioDataListener {

    enum class QSampleFormat(val value: Int) {
        NONE(0),
        SIGN_INT_16(1);

        companion object {

            /**
             * Linear scan; NONE covers both code 0 and every unlisted code, so the two cannot be
             * told apart.
             */
            fun valueOf(value: Int): QSampleFormat {
                for (format in values()) {
                    if (format.value == value) {
                        return format
                    }
                }

                return NONE
            }
        }
    }

    enum class QChannelLayout(val value: Int) {
        NONE(0),
        LAYOUT_STEREO(1);

        companion object {

            fun valueOf(value: Int): QChannelLayout {
                for (format in values()) {
                    if (format.value == value) {
                        return format
                    }
                }

                return NONE
            }
        }
    }

    fun onAudioData(
        dataSize: Int,
        sampleFormat: QSampleFormat,
        sampleRate: Int,
        channelLayout: QChannelLayout,
        audioData: ByteArray
    )
}
