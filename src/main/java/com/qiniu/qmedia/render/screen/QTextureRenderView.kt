/*
 * Gives a TextureView's surface to an attached QPlayerRenderHandler and keeps one SurfaceTexture
 * for the life of the view. The first available texture is wrapped in a Surface and passed on with
 * its size, and later size changes are forwarded. Destruction returns false, so the view leaves
 * the texture unreleased. When a texture becomes available again, the retained one is set back on
 * the view and the handler keeps its first Surface.
 */
package com.qiniu.qmedia.render.screen

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.TextureView
import com.qiniu.qmedia.component.player.QPlayerRenderHandler

class QTextureRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    private var mRenderHandler: QPlayerRenderHandler? = null
    /**
     * Set on first availability and never cleared here, so every later availability takes the
     * reuse branch and releases the incoming texture.
     */
    private var mSurfaceTexture: SurfaceTexture? = null
    private var mSurface: Surface? = null
    companion object {
        const val TAG = "QTextureRenderView"
    }
    init {
        surfaceTextureListener = this
    }

    fun attachRenderHandler(renderHandler: QPlayerRenderHandler) {
        mRenderHandler = renderHandler
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // Reuse the retained texture and drop the newly provided one
        if (mSurfaceTexture != null) {
            // This path sends nothing to the handler, so the size passed with this callback is not
            // reported.
            setSurfaceTexture(mSurfaceTexture!!)
            surfaceTexture.release()
            Log.i(TAG, "onSurfaceTextureAvailable: release avaliable surface Texture")
            return
        }
        mSurfaceTexture = surfaceTexture
        mSurface = Surface(surfaceTexture)
        Log.i(TAG, "onSurfaceTextureAvailable: new surface" )
        mRenderHandler?.setSurface(mSurface)
        mRenderHandler?.synchSurfaceSize(width, height)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        mRenderHandler?.synchSurfaceSize(width, height)
    }

    // Keep the texture alive so it can be reattached later
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean =
        false

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

}
