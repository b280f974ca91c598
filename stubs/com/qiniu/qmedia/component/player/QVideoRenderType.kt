// Stand-in for the Qiniu QPlayer2 SDK's video render type (not served).
package com.qiniu.qmedia.component.player

enum class QVideoRenderType(val value: Int) {
    PLANE(0)
}
