/*
 * Drives rendering once per display frame on a dedicated HandlerThread. startRender starts the
 * thread and posts START, which registers a Choreographer frame callback on that thread's looper.
 * Each doFrame renders one frame with the vsync time and posts itself again, so rendering
 * continues until STOP removes the callback and quits the thread. startRender can run only once,
 * because starting a HandlerThread twice throws. stopRender before startRender does nothing, since
 * the handler is still null.
 */
package com.qiniu.qmedia.component.player

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.view.Choreographer

class QScreenRenderThread(
    private val mQPlayerJNI: QPlayerJNI
) {

    private val mHandlerThread = HandlerThread("QScreenRenderThread")
    private var mWorkHandler: Handler? = null;

    fun startRender() {
        mHandlerThread.start()
        // looper blocks until the new thread has prepared its Looper.
        val mHandlerLooper = mHandlerThread.looper
        mWorkHandler = object : Handler(mHandlerLooper) {
            override fun handleMessage(msg: Message) {
                val msgValue = msg.what
                if (msgValue == RenderCommand.START.command) {
                    // Choreographer.getInstance is tied to the calling thread's looper, so the
                    // frame callbacks run on the render thread.
                    Choreographer.getInstance().postFrameCallback(mFrameCallback)
                } else if (msgValue == RenderCommand.STOP.command) {
                    Choreographer.getInstance().removeFrameCallback(mFrameCallback);
                    // quitSafely lets already queued messages finish before the looper exits. The
                    // thread cannot be restarted afterwards.
                    mHandlerThread.quitSafely()
                }
            }
        }
        val message = Message.obtain()
        message.what = RenderCommand.START.command
        mWorkHandler?.sendMessage(message)
    }

    fun stopRender() {
        mWorkHandler?.let {
            val message = Message.obtain()
            message.what = RenderCommand.STOP.command
            it.sendMessage(message)
        }
    }

    private val mFrameCallback: Choreographer.FrameCallback = object: Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            mQPlayerJNI.renderOneFrame(frameTimeNanos)
            // Posting again is what keeps the loop going. Once STOP removes the pending callback,
            // no further frames are rendered.
            Choreographer.getInstance().postFrameCallback(this)
        }
    }

    private enum class RenderCommand(val command: Int) {
        START(1),
        STOP(2)
    }
}
