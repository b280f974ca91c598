/*
 * Codes for the player's state machine and a lookup from code to state. The values 3 and 5 have no
 * entry, so looking them up gives NONE.
 */
package com.qiniu.qmedia.component.player

enum class QPlayerState(val value: Int) {

    NONE(0),

    //初始化状态
    INIT(1),

    //准备就绪状态，并不同于停止状态，播放停止后可进行正常播放，而非就绪状态下并不能直接调用播放接口。
    PREPARE(2),

    //渲染状态，同时包含了缓冲的状态。
    PLAYING(4),

    //暂停状态，这个状态是由渲染暂停触发的。
    PAUSED_RENDER(6),

    //播放完成状态，这个状态是由渲染完成触发的。
    COMPLETED(7),

    //Seek状态，在PLAYING和PAUSED_RENDER状态下均可触发该状态。
    SEEKING(8),

    //停止状态，播放停止后可进行正常播放，而非停止状态下并不能直接调用播放接口
    STOPPED(9),

    //错误状态，发生了错误时触发该状态。
    ERROR(10),

    //播放终结状态，该状态下进行了终止的路径均可进入。
    END(11),

    MEDIA_ITEM_PREPARE(12),

    RELEASE(13);

    companion object {
        /**
         * A linear scan by code, so valueOf(9) gives STOPPED and valueOf(3) gives NONE.
         */
        fun valueOf(value: Int): QPlayerState {
            return values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
