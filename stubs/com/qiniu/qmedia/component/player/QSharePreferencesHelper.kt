// Stand-in for the Qiniu QPlayer2 SDK's preferences helper (not served): one SharedPreferences file.
package com.qiniu.qmedia.component.player

import android.content.Context

class QSharePreferencesHelper(context: Context, name: String) {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun optString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    fun setString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}
