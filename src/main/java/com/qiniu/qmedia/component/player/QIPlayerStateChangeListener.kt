/*
 * Callback invoked with each new player state.
 */
package com.qiniu.qmedia.component.player

interface QIPlayerStateChangeListener {
    fun onStateChanged(playerState: QPlayerState)
}
