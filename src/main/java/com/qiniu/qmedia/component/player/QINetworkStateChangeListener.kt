/*
 * Callback for network changes; QNetworkState codes are none 0, Wi-Fi 1, mobile 2.
 */
package com.qiniu.qmedia.component.player

interface QINetworkStateChangeListener {

    enum class QNetworkState(val value: Int) {
        NETWORK_NONE(0),
        NETWORK_WIFI(1),
        NETWORK_MOBILE(2);
    }

    fun onNetworkStateChanged(state: QNetworkState)

}
