/*
 * Callbacks for a quality switch on a stream named by user and URL type: a start event with from
 * and to qualities, and outcome events complete, failed, canceled or retry-later.
 */
package com.qiniu.qmedia.component.player

interface QIPlayerQualityListener {

    fun onQualitySwitchStart(
        user: String,
        type: QURLType,
        fromQuality: Int,
        toQuality: Int
    )

    fun onQualitySwitchComplete(user: String, type: QURLType, currentQuality: Int, position: Int)

    fun onQualitySwitchFailed(user: String, type: QURLType, quality: Int, position: Int)

    fun onQualitySwitchCanceled(user: String, type: QURLType, quality: Int, position: Int)

    fun onQualitySwitchRetryLater(user: String, type: QURLType, quality: Int)

}
