// Stand-in for the Qiniu QPlayer2 SDK's player view (not served): a frame holding the project's
// QSurfaceRenderView, wired to one QPlayerContext. Playback is the SDK's native library, which
// QPlayerJNI loads; it is not rebuilt here, so on a JVM the player cannot be created.
package com.qiniu.qmedia.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.qiniu.qmedia.component.player.QLogLevel
import com.qiniu.qmedia.component.player.QPlayerContext
import com.qiniu.qmedia.component.player.QPlayerControlHandler
import com.qiniu.qmedia.component.player.QPlayerRenderHandler
import com.qiniu.qmedia.render.screen.QSurfaceRenderView

class QSurfacePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val playerContext = QPlayerContext(
        QLogLevel.LOG_VERBOSE,
        context.getExternalFilesDir(null)?.path ?: context.filesDir.path
    )

    val playerControlHandler: QPlayerControlHandler
        get() = playerContext.getPlayerControlHandler()

    val playerRenderHandler: QPlayerRenderHandler
        get() = playerContext.getPlayerRenderHandler()

    init {
        val renderView = QSurfaceRenderView(context)
        renderView.attachRenderHandler(playerContext.getPlayerRenderHandler())
        addView(renderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }
}
