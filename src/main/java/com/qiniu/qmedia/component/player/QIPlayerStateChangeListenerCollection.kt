/*
 * Adds, removes one, or removes all player state listeners.
 */
package com.qiniu.qmedia.component.player

interface QIPlayerStateChangeListenerCollection {
    fun addPlayerStateChangeListener(listener: QIPlayerStateChangeListener)
    fun removeAllPlayerStateChangeListener()
    fun removePlayerStateChangeListener(listener: QIPlayerStateChangeListener)
}
