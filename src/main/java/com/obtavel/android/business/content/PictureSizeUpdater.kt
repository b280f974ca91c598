/*
 * Overwrites both dimensions of the held LocalMedia, taking the values exactly as passed.
 */
package com.obtavel.android.business.content

import com.luck.picture.lib.entity.LocalMedia

internal class PictureSizeUpdater(private val media: LocalMedia) {
    fun setSize(width: Int, height: Int) {
        media.width = width
        media.height = height
    }
}
