/*
 * Play/pause toggle button whose selected state mirrors the player. The controller's state stream
 * sets isSelected to true for PLAYING and to false for PAUSED_RENDER. A click reads isSelected to
 * decide whether to pause or resume rendering through the controller's handler, updates the
 * optional VideoPlayHelper and notifies the listener. A non-null handler subscribes to state and
 * installs the click listener; null only unsubscribes.
 */
package com.obtavel.android.video.qiniu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.qiniu.qmedia.component.player.QPlayerControlHandler
import com.qiniu.qmedia.component.player.QPlayerState
import com.obtavel.android.common.AppLogger
import com.obtavel.android.video.qiniu.VideoPlayHelper

class PlayerPlayWidgetV2 : AppCompatImageView, View.OnClickListener {
    private val controller = PlayerController()
    private var gestureListener: PlayerHalfGlobalPlayClickWidget.OnPlayGestureListener? = null
    private var videoPlayHelper: VideoPlayHelper? = null

    constructor(
        context: Context
    ) : super(context)
    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    private val stateObserver: Observer<QPlayerState> = Observer { state ->

        AppLogger.log("播放组件2 当前状态为 ${state} ${state.name}")

        // Other states leave isSelected unchanged, so the button keeps the look of the last
        // playing or paused state.
        when (state) {
            QPlayerState.PAUSED_RENDER -> {
                isSelected = false
            }

            QPlayerState.PLAYING -> {
                isSelected = true
            }

            else -> {

            }
        }
    }

    private fun stopObserving() {
        controller.getStateLiveData().removeObserver(stateObserver)
    }

    /**
     * setOnClickListener also makes the view clickable; until the first non-null handler arrives,
     * no click listener is set.
     */
    private fun init() {
        controller.getStateLiveData().observeForever(stateObserver)
        setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        AppLogger.log("播放控制标记 切换播放状态 1")
        // A click does not flip isSelected itself. The button changes only when the state stream
        // later reports PLAYING or PAUSED_RENDER; if the handler is null, the null-aware call
        // sends no render command.
        if (isSelected) {
            videoPlayHelper?.setPlayState(3)
            controller.getHandler()?.pauseRender()
        } else {
            videoPlayHelper?.setPlayState(1)
            controller.getHandler()?.resumeRender()
        }

        gestureListener?.onTogglePlay()
    }


    /**
     * 外部订阅手势回调
     */
    fun setOnPlayGestureListener(listener: PlayerHalfGlobalPlayClickWidget.OnPlayGestureListener?) {
        gestureListener = listener
    }

    /**
     * 外部可直接设置播放控制 handler
     * 在设置后自动开始监听
     */
    fun setPlayerControlHandler(handler: QPlayerControlHandler?) {
        controller.setHandler(handler)
        if (handler != null) {
            init()
        } else {
            stopObserving()
        }
    }

    /**
     * 外部设置 VideoPlayHelper
     */
    fun setVideoPlayHelper(helper: VideoPlayHelper?) {
        videoPlayHelper = helper
    }
}
