/*
 * Callable that takes width then height and stores both on the wrapped LocalMedia.
 */
package com.obtavel.android.wenda.vm

import com.luck.picture.lib.entity.LocalMedia

class MediaSizeSetter(private val media: LocalMedia) : (Int, Int) -> Unit{
    override fun invoke(w: Int, h: Int) {
        media.width = w
        media.height = h
    }
}
