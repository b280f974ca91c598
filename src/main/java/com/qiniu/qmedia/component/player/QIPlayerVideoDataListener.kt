/*
 * Callback delivering raw video frames with width, height and pixel layout. QVideoDataType.valueOf
 * maps 1 to YUV_420P, 2 to RGBA, 3 to NV21 and any other code to NONE.
 */
package com.qiniu.qmedia.component.player

interface QIPlayerVideoDataListener {

    enum class QVideoDataType(val value: Int) {
        NONE(0),
        YUV_420P(1),
        RGBA(2),
        NV21(3);

        companion object {
            fun valueOf(value: Int): QVideoDataType {
                for (type in values()) {
                    if (type.value == value) {
                        return type
                    }
                }

                return NONE
            }
        }
    }

    fun onVideoData(videoData: ByteArray, width: Int, height: Int, type: QVideoDataType)
}
