/*
 * Image view that is visible only while the controller's state stream reports PAUSED_RENDER and
 * invisible in every other state. setPlayerControlHandler hands the handler to a PlayerController
 * and subscribes to its state, or unsubscribes on null, which leaves the last visibility in place.
 */
package com.obtavel.android.video.qiniu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.qiniu.qmedia.component.player.QPlayerControlHandler
import com.qiniu.qmedia.component.player.QPlayerState

class PlayerPlayWidget : AppCompatImageView {
    private val controller = PlayerController()

    constructor(
        context: Context
    ) : super(context)
    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * INVISIBLE keeps the layout space, so hiding the icon does not move the views around it.
     */
    private val stateObserver = Observer<QPlayerState> {
        visibility = if (it == QPlayerState.PAUSED_RENDER) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    private fun stopObserving() {
        controller.getStateLiveData().removeObserver(stateObserver)
    }

    /**
     * observeForever has no lifecycle owner, so the subscription lasts until a null handler is
     * passed to setPlayerControlHandler.
     */
    private fun init() {
        controller.getStateLiveData().observeForever(stateObserver)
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
}
