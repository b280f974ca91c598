/*
 * Carries out the render controls by passing each call straight to QPlayerJNI and returning its
 * Boolean result. It also turns the native first-frame notification into onFirstFrameRendered
 * callbacks. The notify listener is registered in init, so events are delivered from construction
 * onward. Listeners added later receive only the events that come after they are added.
 */
package com.qiniu.qmedia.component.player

import android.os.Bundle
import android.view.Surface

class QPlayerRenderHandler(private val mQPlayerJNI: QPlayerJNI): QIPlayerRenderHandler {

    /**
     * Listeners are called in insertion order, and duplicates are kept, so a listener added twice
     * is called twice. remove drops only one of those copies.
     */
    private val mQPlayerRenderListeners = ArrayList<QIPlayerRenderListener>()

    init {
        mQPlayerJNI.addPlayerNotifyListener(object : QIPlayerNotifyListener {
            override fun onNotify(id: QPlayerNotify, bundle: Bundle?) {
                if (id == QPlayerNotify.NOTIFY_SCREEN_RENDER_FIRST_FRAME) {
                    // The Bundle must be present for this event, or !! throws. If the key is
                    // missing, Bundle.getLong returns 0.
                    val elapsed = bundle!!.getLong(QPlayerNotifyParamKeys.SCREEN_RENDER_FIRST_FRAME_ELAPSED_TIME.value)
                    mQPlayerRenderListeners.forEach { it.onFirstFrameRendered(elapsed) }
                }
            }
        })
    }

    fun addPlayerRenderListener(listener: QIPlayerRenderListener) {
        mQPlayerRenderListeners.add(listener)
    }

    fun removeAllPlayerRenderListener() {
        mQPlayerRenderListeners.clear()
    }

    fun removePlayerRenderListener(listener: QIPlayerRenderListener) {
        mQPlayerRenderListeners.remove(listener)
    }

    override fun setBlindType(type: QPlayerSetting.QPlayerBlind): Boolean {
        return mQPlayerJNI.setBlindType(type)
    }

    override fun setPanoramaViewRotate(rotateX: Float, rotateY: Float): Boolean {
        return mQPlayerJNI.setPanoramaViewRotate(rotateX, rotateY)
    }

    override fun setPanoramaViewScale(scale: Float): Boolean {
        return mQPlayerJNI.setPanoramaViewScale(scale)
    }

    override fun setRenderRatio(ratio: QPlayerSetting.QPlayerRenderRatio): Boolean {
        return mQPlayerJNI.setRenderRatio(ratio)
    }

    override fun setSurface(surface: Surface?): Boolean {
        return mQPlayerJNI.setSurface(surface);
    }

    override fun synchSurfaceSize(width: Int, height: Int): Boolean {
        return mQPlayerJNI.synchSurfaceSize(width, height)
    }
}
