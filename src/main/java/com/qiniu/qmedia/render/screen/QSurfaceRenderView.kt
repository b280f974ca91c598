/*
 * Passes the SurfaceView surface lifecycle to an attached QPlayerRenderHandler. When the surface
 * is created, the handler gets the holder's surface. When it changes, the handler gets the new
 * width and height. When it is destroyed, the handler gets null. Callbacks that arrive before
 * attachRenderHandler is called are skipped, so a surface created earlier is never handed over.
 */
package com.qiniu.qmedia.render.screen

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.qiniu.qmedia.component.player.QPlayerRenderHandler

class QSurfaceRenderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback2 {
    private var mRenderHandler: QPlayerRenderHandler? = null

    init {
        // Registers this view for holder callbacks; without it none of the overrides below would
        // run.
        holder.addCallback(this)
    }

    fun attachRenderHandler(renderHandler: QPlayerRenderHandler) {
        mRenderHandler = renderHandler
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        mRenderHandler?.synchSurfaceSize(width, height)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        mRenderHandler?.setSurface(holder.surface)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mRenderHandler?.setSurface(null)
    }

    override fun surfaceRedrawNeeded(holder: SurfaceHolder) {
    }
}
