/*
 * Maps a manual slot position to one of four fixed report labels.
 */
package com.obtavel.android.checkprice.adapter.product

object ManualPositionLabel : (Int) -> String {
    override fun invoke(position: Int): String = label(position)

    fun label(position: Int): String {
        // Any position other than 0 to 2, including -1 or 3 and above, gets the fourth label.
        return when (position) {
            0 -> "手工位一"
            1 -> "手工位二"
            2 -> "手工位三"
            else -> "手工位四"
        }
    }
}
