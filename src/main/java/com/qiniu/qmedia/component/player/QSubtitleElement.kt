package com.qiniu.qmedia.component.player

/**
 * 字幕信息。
 */
class QSubtitleElement(
    val name: String,
    val url: String,
    val backupUrl: String,
    val isSelected: Boolean
)
