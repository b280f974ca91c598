package com.obtavel.android.wenda.vm

import com.luck.picture.lib.entity.LocalMedia

/**
 * Callback that writes a measured width and height onto the wrapped media.
 */
internal class MediaSizeSetter(private val media: LocalMedia) : (Int, Int) -> Unit {
    override fun invoke(width: Int, height: Int) {
        media.width = width
        media.height = height
    }
}
