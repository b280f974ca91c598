/*
 * Callback reporting a refused player command and the player state.
 */
package com.qiniu.qmedia.component.player

interface QIPlayerCommandNotAllowListener {

    fun onCommandNotAllow(command: String, state: QPlayerState)

}
