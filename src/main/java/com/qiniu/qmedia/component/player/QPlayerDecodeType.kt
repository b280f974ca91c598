/*
 * Maps decoder types to integer codes. valueOf(Int) returns the matching entry and falls back to
 * NONE for unknown codes, such as 5.
 */
package com.qiniu.qmedia.component.player

enum class QPlayerDecodeType(val value: Int) {
    NONE(0),
    SOFTWARE(1),
    HARDWARE_SURFACE(10),
    HARDWARE_BUFFER(11),
    FIRST_FRAME_ACCEL(2);

    companion object {
        fun valueOf(value: Int): QPlayerDecodeType {
            return values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
