/*
 * Holds a conference's title, optional link and a status that can change.
 */
package com.obtavel.android.checkprice.request

data class ConferenceInfo(
    var conferenceStatus: Int = 0,
    val conferenceTitle: String,
    val navigateUrl: String?
)
