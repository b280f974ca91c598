/*
 * Text view that is visible while the controller's boolean buffering stream is true and invisible
 * otherwise. A non-null handler from setPlayerControlHandler subscribes the observer, and null
 * unsubscribes it, which leaves the last visibility in place.
 */
package com.obtavel.android.video.qiniu.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.qiniu.qmedia.component.player.QPlayerControlHandler

/**
 * Description: 缓冲状态
 */
class PlayerBufferingWidget : AppCompatTextView {

    constructor(
        context: Context
    ) : super(context)
    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    private val controller = BufferingController()

    /**
     * Uses INVISIBLE rather than GONE, so the view keeps its layout space while hidden.
     */
    private val bufferingObserver = Observer<Boolean> {
        visibility = if (it) View.VISIBLE else View.INVISIBLE
    }

    private fun startObserving() {
        // 缓冲状态直接观察
        controller.getBufferingLiveData().observeForever(bufferingObserver)
    }

    private fun stopObserving() {
        controller.getBufferingLiveData().removeObserver(bufferingObserver)
    }

    /**
     * 外部可直接设置播放控制 handler
     * 在设置后自动开始监听
     */
    fun setPlayerControlHandler(handler: QPlayerControlHandler?) {
        controller.setHandler(handler)
        // observeForever is not tied to a lifecycle, so the observer stays registered until a null
        // handler is passed here.
        if (handler != null) {
            startObserving()
        } else {
            stopObserving()
        }
    }
}
