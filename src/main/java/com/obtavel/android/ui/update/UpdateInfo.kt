/*
 * Holds an update check result: type 2 forces the update, and any positive type shows a prompt.
 */
package com.obtavel.android.ui.update

import java.io.Serializable

data class UpdateInfo(
    val type: Int = 0,
    val versionName: String,
    val versionNumber: String,
    val versionDesc: String,
    val versionUrl: String
) : Serializable {
    fun mustUpdate(): Boolean = type == 2
    fun needTip(): Boolean = type > 0
}
