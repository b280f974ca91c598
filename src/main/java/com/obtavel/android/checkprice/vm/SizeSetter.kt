package com.obtavel.android.checkprice.vm

import com.luck.picture.lib.entity.LocalMedia

/**
 * Function object that writes the given width and height onto the wrapped LocalMedia, overwriting
 * any earlier values.
 */
private class SizeSetter(private val media: LocalMedia) : (Int, Int) -> Unit {
    override fun invoke(width: Int, height: Int) {
        media.width = width
        media.height = height
    }
}
