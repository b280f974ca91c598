/*
 * Collects stream and subtitle entries and packs them into a QMediaModel. Video-only streams go to
 * the front and the rest to the back: adding audio A, then video V1, then video V2 yields [V2, V1,
 * A]. build copies the lists into new arrays, so later adds don't change a model that was already
 * built.
 */
package com.qiniu.qmedia.component.player

/**
 * 播放媒体类构建器
 */
class QMediaModelBuilder
{
    private val mediaElements: MutableList<QStreamElement> = mutableListOf<QStreamElement>()
    private val subtitleElements: MutableList<QSubtitleElement> = mutableListOf<QSubtitleElement>()
    fun addStreamElement(userType: String, type: QURLType, quality: Int, url: String, isDefault: Boolean, referer: String = "", backupUrl:String = "", videoRenderType: QVideoRenderType = QVideoRenderType.PLANE, hlsDrmKey: String = "", mp4DrmKey: String = "")
   {
       if (type == QURLType.QVIDEO)
       {
           mediaElements.add(0, QStreamElement(userType, type.value, quality, url, isDefault, backupUrl, referer, videoRenderType.value, hlsDrmKey, mp4DrmKey))
       }
       else
       {
           mediaElements.add(QStreamElement(userType, type.value, quality, url, isDefault, backupUrl, referer, videoRenderType.value, hlsDrmKey, mp4DrmKey))
       }
   }
    fun addSubtitleElement(name: String, url:String, isDefault: Boolean)
    {
        subtitleElements.add(QSubtitleElement(name, url, "", isDefault))
    }
    fun build(isLive:Boolean): QMediaModel {
        return QMediaModel(mediaElements.toTypedArray(), isLive, subtitleElements.toTypedArray())
    }
}
