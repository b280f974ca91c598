/*
 * Returns a per-install identifier: the first call generates a random UUID string and stores it
 * under a fixed key in a named preferences store, and later calls read it back.
 */
package com.qiniu.qmedia.component.player

import android.content.Context
import java.util.UUID

class QDeviceIDHelper constructor(context: Context) {

    companion object {

        private const val DEVICE_ID_KEY = "device-id-key";

    }

    private val mQSharePerencesHelper: QSharePreferencesHelper

    init {
        mQSharePerencesHelper = QSharePreferencesHelper(context, "qplayer2-preferences")
    }

    fun getDeviceID(): String {
        var deviceID = mQSharePerencesHelper.optString(DEVICE_ID_KEY, null);
        // A null from optString, whose fallback here is null, triggers generation, so any stored
        // value is kept unchanged.
        if (deviceID == null) {
            deviceID = UUID.randomUUID().toString()
            mQSharePerencesHelper.setString(DEVICE_ID_KEY, deviceID)
        }
        return deviceID
    }
}
