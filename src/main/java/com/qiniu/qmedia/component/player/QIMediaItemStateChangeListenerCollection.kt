/*
 * Adds, removes one, or removes all media-item state listeners; QMediaItemControlHandler
 * implements it by forwarding to its JNI object.
 */
package com.qiniu.qmedia.component.player

interface QIMediaItemStateChangeListenerCollection {
    fun addMediaItemStateChangeListener(listener: QIMediaItemStateChangeListener)
    fun removeAllPlayMediaStateChangeListener()
    fun removePlayMediaStateChangeListener(listener: QIMediaItemStateChangeListener)
}
