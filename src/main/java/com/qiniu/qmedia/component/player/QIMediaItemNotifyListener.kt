/*
 * Callback for media-item notifications, with an optional extras Bundle.
 */
package com.qiniu.qmedia.component.player

import android.os.Bundle

interface QIMediaItemNotifyListener {
    fun onNotify(notify: QMediaItemNotify, extras: Bundle?)
}
