/*
 * Callback reporting the decode type in use, or an unsupported codec ID.
 */
package com.qiniu.qmedia.component.player

interface QIPlayerVideoDecodeListener {

    fun onVideoDecodeByType(playerDecodeType: QPlayerDecodeType)

    fun notSupportCodecFormat(codecID: Int)
}
