/*
 * Lists stream URL types by integer code, and valueOf(Int) maps any unknown code to NONE.
 */
package com.qiniu.qmedia.component.player

enum class QURLType(val value: Int) {
    QAUDIO_AND_VIDEO(0),
    QAUDIO(1),
    QVIDEO(2),
    NONE(5);

    companion object {
        fun valueOf(value: Int): QURLType = values().firstOrNull { it.value == value } ?: NONE
    }
}
