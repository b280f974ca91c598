/*
 * Loads the player's native libraries at most once per process, guarded by mIsLoaded. With a null
 * path, the core library is loaded by name from the app's library directory. Otherwise, absolute
 * .so files under path are loaded in a fixed order.
 */
package com.qiniu.qmedia.component.player

import android.annotation.SuppressLint
import android.util.Log

/**
 * SO包加载器
 */
internal object QPlayerSoLoader {

    private var mIsLoaded = false

    @SuppressLint("SdCardPath", "UnsafeDynamicallyLoadedCode")
    fun load(path: String?) {
        if (path == null) {
            if (!mIsLoaded) {
                System.loadLibrary("qplayer2-core")
                mIsLoaded = true
            }
        } else {
            if (!mIsLoaded) {
                Log.d("QPlayerSoLoader", "path=$path")
                // Each library is loaded after the libraries it links against, ending with the
                // core. If any load throws UnsatisfiedLinkError, mIsLoaded stays false, so the
                // next call starts again from the first file.
                System.load("$path/libjpeg.so")
                System.load("$path/libturbojpeg.so")
                System.load("$path/libcrypto.1.1.so")
                System.load("$path/libssl.1.1.so")
                System.load("$path/libcurl.so")
                System.load("$path/libsrt.so")
                System.load("$path/libavutil.so")
                System.load("$path/libavcodec.so")
                System.load("$path/libavformat.so")
                System.load("$path/libswresample.so")
                System.load("$path/libsoundtouch.so")
                System.load("$path/libqplayer2-core.so")
                mIsLoaded = true
            }
        }
    }
}
