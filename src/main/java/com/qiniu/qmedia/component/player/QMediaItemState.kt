/*
 * Maps native integer state codes to enum constants; valueOf returns NONE for any code not listed.
 */
package com.qiniu.qmedia.component.player

enum class QMediaItemState(val value :Int)
{
    NONE(100),

    PREPARE(101),

    LOADING(102),

    PAUSED(103),

    STOPED(104),

    ERROR(105),

    PREPARE_USE(106),

    USED(107),

    DISCARD(108),
    ;

    companion object {
        fun valueOf(value: Int): QMediaItemState = values().find { it.value == value} ?: NONE
    }
}
