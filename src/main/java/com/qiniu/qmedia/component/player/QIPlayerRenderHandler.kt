/*
 * Render-side settings: target Surface (nullable), surface size sync, render ratio, blind type,
 * and panorama rotation and scale; each method returns a Boolean.
 */
package com.qiniu.qmedia.component.player

import android.view.Surface

interface QIPlayerRenderHandler {
    fun setPanoramaViewRotate(rotateX: Float, rotateY: Float): Boolean

    fun setPanoramaViewScale(scale: Float): Boolean

    fun setSurface(surface: Surface?): Boolean

    fun setBlindType(type: QPlayerSetting.QPlayerBlind): Boolean

    fun setRenderRatio(ratio: QPlayerSetting.QPlayerRenderRatio): Boolean

    fun synchSurfaceSize(width: Int, height: Int): Boolean
}
