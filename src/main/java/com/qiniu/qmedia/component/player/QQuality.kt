package com.qiniu.qmedia.component.player

/**
 * 画质对象
 * @property userType String
 * @property urlType QURLType
 * @property quality Int
 * @constructor
 */
class QQuality(
    val userType: String,
    val urlType: QURLType,
    val quality: Int
) {
}
