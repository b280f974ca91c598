/*
 * Passes each SurfaceTexture frame-available callback to native code, along with the native
 * pointer given at construction.
 */
package com.qiniu.qmedia.component.player

import android.graphics.SurfaceTexture

class QScreenRenderOnFrameAvailableListener(nativeShaderWrapperPtr: Long) : SurfaceTexture.OnFrameAvailableListener {

    /**
     * The pointer is held as a plain Long and is never freed here.
     */
    private val mNativeScreenRnederPointer: Long = nativeShaderWrapperPtr

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
        nativeNotifyRenderOneFrame(mNativeScreenRnederPointer)
    }

    private external fun nativeNotifyRenderOneFrame(nativeShaderWrapperPtr: Long)
}
