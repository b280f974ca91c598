/*
 * Callback for video snapshots: success delivers image bytes, width, height and an image type,
 * while failure carries no data. ShootVideoType.valueOf returns JPEG for 1 and NONE for anything
 * else.
 */
package com.qiniu.qmedia.component.player

interface QIPlayerShootVideoListener {

    enum class ShootVideoType(val type: Int) {
        NONE(0),
        JPEG(1);

        companion object {
            fun valueOf(type: Int): ShootVideoType {
                for (value in values()) {
                    if (value.type == type) {
                        return value
                    }
                }

                return NONE
            }
        }
    }

    fun onShootSuccessful(data: ByteArray, width: Int, height: Int, imageType: ShootVideoType)

    fun onShootFailed()
}
