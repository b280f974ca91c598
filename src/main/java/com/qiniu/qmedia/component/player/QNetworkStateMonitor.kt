/*
 * Watches connectivity through the system ConnectivityManager and reports changes to one listener
 * as QNetworkState values. The callback built in init turns onAvailable into MOBILE, WIFI or NONE
 * based on the network's transports, and turns onLost into NONE; onCapabilitiesChanged only logs.
 * start stores the listener and registers the callback. stop unregisters it and clears the manager
 * and context, after which start registers nothing.
 */
package com.qiniu.qmedia.component.player

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi

import com.qiniu.qmedia.component.player.QINetworkStateChangeListener.QNetworkState

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class QNetworkStateMonitor(private var mContext: Context?) {

    companion object {
        const val TAG = "QNetworkStateMonitor"
    }

    /**
     * Null when the context is null or the lookup does not return a ConnectivityManager; every
     * later call then skips registration and notification.
     */
    private var mConnectivityManager: ConnectivityManager? =
        mContext?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private var mNetworkStateChangeListener: QINetworkStateChangeListener? = null
    private var mNetworkCallback: ConnectivityManager.NetworkCallback

    init {
        mNetworkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                Log.d(TAG, "onAvailable被调用")
                mConnectivityManager?.apply {
                    // If the network's capabilities can't be read, no state is reported.
                    getNetworkCapabilities(network)?.let {
                        val isWifi = it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        val isCellular = it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        val isVpn = it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                        Log.d(
                            TAG,
                            "onAvailable：isInternet = ${it.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)}, isValidated = ${
                                it.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                            }, isWifi = $isWifi, isCellular = $isCellular, isVPN = $isVpn"
                        )
                        Log.d(TAG, "有网了")
                        // Cellular takes priority over Wi-Fi when both transports are present. An
                        // available network with neither transport, such as a VPN-only one, is
                        // still reported as NETWORK_NONE.
                        var curState = QNetworkState.NETWORK_NONE
                        if (isCellular) {
                            curState = QNetworkState.NETWORK_MOBILE
                        } else if (isWifi) {
                            curState = QNetworkState.NETWORK_WIFI
                        }
                        mNetworkStateChangeListener?.onNetworkStateChanged(curState)
                    }
                }

            }

            override fun onCapabilitiesChanged(
                network: Network,
                networkCapabilities: NetworkCapabilities
            ) {
                super.onCapabilitiesChanged(network, networkCapabilities)
                Log.d(TAG, "onCapabilitiesChanged，networkCapabilities = $networkCapabilities")
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                Log.d(TAG, "onLost被调用")
                Log.d(TAG, "没网了")
                mNetworkStateChangeListener?.onNetworkStateChanged(QNetworkState.NETWORK_NONE)
            }
        }
    }


    fun start(listener: QINetworkStateChangeListener) {
        mNetworkStateChangeListener = listener
        // From Android N only the system default network is tracked. Before that a default-built
        // request is used, so several networks may trigger callbacks, and losing any one of them
        // reports NONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mConnectivityManager?.registerDefaultNetworkCallback(mNetworkCallback)
        } else {
            val request = NetworkRequest.Builder().build()
            mConnectivityManager?.registerNetworkCallback(request, mNetworkCallback)
        }
    }

    fun stop() {
        // The platform throws if this callback is not registered, so stop must follow start. A
        // second stop does nothing because the manager is then null.
        mConnectivityManager?.unregisterNetworkCallback(mNetworkCallback)
        mConnectivityManager = null
        mContext = null
    }

}
