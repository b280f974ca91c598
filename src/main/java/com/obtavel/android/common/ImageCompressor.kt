package com.obtavel.android.common

import android.graphics.BitmapFactory
import android.text.TextUtils
import com.luck.picture.lib.entity.LocalMedia
import com.obtavel.android.MAppliction

/**
 * Compresses the pictures the user picked before they are uploaded. Each still picture (GIFs and
 * videos are left alone) gets a compressed JPEG copy in the cache folder; its path is stored as the
 * media's compressPath and the media is marked compressed. A picture that cannot be compressed is
 * uploaded as it is. Runs on the caller's thread.
 */
object ImageCompressor {

    /** The compressor itself, for callers that go through an instance. */
    @JvmField
    val compressor: ImageCompressor = this

    @JvmStatic
    fun compress(mediaList: List<LocalMedia>?) {
        if (mediaList.isNullOrEmpty()) return
        val context = MAppliction.getInstance() ?: return
        for (media in mediaList) {
            if (media.isCompressed && !TextUtils.isEmpty(media.compressPath)) continue
            val mime = media.mimeType ?: ""
            if (mime.startsWith("video") || mime.startsWith("audio") || mime.contains("gif")) continue
            val source = sourcePath(media) ?: continue
            try {
                val out = app.compress.ImageCompressor.with(context).compressFile(source)
                media.compressPath = out.absolutePath
                media.isCompressed = true
            } catch (e: Exception) {
                // left uncompressed: the original file is uploaded
            }
        }
    }

    /** Reads the pixel size of the picture at [path] and hands it to [callback]; nothing if unreadable. */
    @JvmStatic
    fun measure(path: String?, callback: (Int, Int) -> Unit) {
        if (TextUtils.isEmpty(path)) return
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        if (options.outWidth > 0 && options.outHeight > 0) {
            callback(options.outWidth, options.outHeight)
        }
    }

    private fun sourcePath(media: LocalMedia): String? {
        val candidates = listOf(media.realPath, media.androidQToPath, media.path)
        return candidates.firstOrNull { !TextUtils.isEmpty(it) && !it.startsWith("content://") }
    }
}
