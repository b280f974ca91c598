/*
 * Pairs a QQuality with an integer serial number for that quality.
 */
package com.qiniu.qmedia.component.player

class QPlayerInnerQuality(val quality: QQuality, val qualitySerial: Int)
