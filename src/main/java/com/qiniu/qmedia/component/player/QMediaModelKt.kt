/*
 * Builds new lists from a QMediaModel's stream and subtitle arrays, keeping their order. A
 * QAUDIO_AND_VIDEO stream passes both filters, so it appears in the audio list and in the video
 * list. Each entry's int type is turned back into a QURLType through QURLType.valueOf. The
 * subtitle list holds names only, with duplicates kept.
 */
package com.qiniu.qmedia.component.player

/**
 * get audio element list
 */
fun QMediaModel.getAudioQualityList():List<QQuality>
{
    val audioList = mutableListOf<QQuality>()
    for (qStreamElement in this.streamElements)
    {
        if (qStreamElement.urlType == QURLType.QAUDIO.value || qStreamElement.urlType == QURLType.QAUDIO_AND_VIDEO.value) audioList.add(
            QQuality(
                qStreamElement.userType,
                QURLType.valueOf(qStreamElement.urlType),
                qStreamElement.quality
            )
        )
    }
    return audioList
}

/**
 * get video element list
 */
fun QMediaModel.getVideoQualityList():List<QQuality>
{
    val videoList = mutableListOf<QQuality>()
    for (qStreamElement in this.streamElements)
    {
        if (qStreamElement.urlType == QURLType.QVIDEO.value || qStreamElement.urlType == QURLType.QAUDIO_AND_VIDEO.value) videoList.add(
            QQuality(
                qStreamElement.userType,
                QURLType.valueOf(qStreamElement.urlType),
                qStreamElement.quality
            )
        )
    }
    return videoList
}

/**
 * get subtitles element list
 */
fun QMediaModel.getSubtitleList():List<String>
{
    val subtitleList = mutableListOf<String>()
    for (subtitle in subtitleElements)
    {
        subtitleList.add(subtitle.name)
    }
    return subtitleList
}
