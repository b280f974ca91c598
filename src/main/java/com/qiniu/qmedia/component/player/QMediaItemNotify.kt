/*
 * Maps integer notify codes from native code to enum constants; valueOf falls back to NONE for any
 * unknown code.
 */
package com.qiniu.qmedia.component.player

enum class QMediaItemNotify(val value: Int)
{
    NONE(0),

    NOTIFY_INPUT_STREAM_OPEN(40002),

    NOTIFY_INPUT_STREAM_IO_ERROR(40005),

    NOTIFY_INPUT_STREAM_OPEN_ERROR(40006),

    NOTIFY_EVENT_LOOP_COMMOND_NOT_ALLOW(90000),
    ;

    companion object {
        fun valueOf(value: Int): QMediaItemNotify = values().find { it.value == value} ?: NONE
    }
}
