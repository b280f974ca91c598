/*
 * Handler that receives log lines by level and sets the level.
 */
package com.qiniu.qmedia.component.player

interface QIMediaItemLogHandler {

    fun log(level: QLogLevel, log: String): Boolean

    fun setLogLevel(level: QLogLevel): Boolean

}
