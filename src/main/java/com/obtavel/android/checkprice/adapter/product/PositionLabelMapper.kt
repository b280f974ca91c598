/*
 * Turns a position into a report label, and negative positions also get the last label.
 */
package com.obtavel.android.checkprice.adapter.product

/**
 * 按位置返回统计上报用的手工位名称，第四位及以后统一为“手工位四”。
 */
internal object PositionLabelMapper {
    fun label(position: Int): String = when (position) {
        0 -> "手工位一"
        1 -> "手工位二"
        2 -> "手工位三"
        else -> "手工位四"
    }
}
