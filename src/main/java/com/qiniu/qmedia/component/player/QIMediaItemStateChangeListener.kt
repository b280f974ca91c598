/*
 * Callback invoked with each new media-item state.
 */
package com.qiniu.qmedia.component.player

interface QIMediaItemStateChangeListener {
    fun onStateChanged(mediaItemState: QMediaItemState)
}
