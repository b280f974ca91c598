/*
 * Writes the given width and height straight onto the wrapped LocalMedia, in place.
 */
package com.obtavel.android.business.content

import com.luck.picture.lib.entity.LocalMedia

internal class LocalMediaSizeSetter(private val media: LocalMedia) {
    fun setSize(width: Int, height: Int) {
        media.width = width
        media.height = height
    }
}
