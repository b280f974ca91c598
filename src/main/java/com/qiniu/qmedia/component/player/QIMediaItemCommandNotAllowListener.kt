/*
 * Callback reporting a refused media-item command and the item's state.
 */
package com.qiniu.qmedia.component.player

interface QIMediaItemCommandNotAllowListener {

    fun onCommandNotAllow(command: String, state: QMediaItemState)

}
