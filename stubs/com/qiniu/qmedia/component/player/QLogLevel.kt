// Stand-in for the Qiniu QPlayer2 SDK's log level (not served); the project holds the rest of the
// SDK's Kotlin layer, which hands `level` to the native player.
package com.qiniu.qmedia.component.player

enum class QLogLevel(val level: Int) {
    LOG_VERBOSE(0)
}
