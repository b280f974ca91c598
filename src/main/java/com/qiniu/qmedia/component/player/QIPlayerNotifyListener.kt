/*
 * Callback for player notifications, with an optional extras Bundle.
 */
package com.qiniu.qmedia.component.player

import android.os.Bundle

interface QIPlayerNotifyListener {
    fun onNotify(notify: QPlayerNotify, extras: Bundle?)
}
