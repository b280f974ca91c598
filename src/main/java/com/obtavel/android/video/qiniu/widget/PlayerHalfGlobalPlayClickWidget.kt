/*
 * Overlay for the whole playing area in the non-fullscreen player that turns touches into playback
 * gestures. A debounced single tap toggles play and pause through a PlayerController. A debounced
 * double tap plays a floating praise animation, and a fast leftward fling reports a swipe.
 * onTouchEvent feeds every event to a GestureDetectorCompat, creating it on first use if no
 * constructor did, and each gesture is also reported to an optional OnPlayGestureListener. The
 * companion object holds reusable ObjectAnimator factories.
 */
package com.obtavel.android.video.qiniu.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.GestureDetectorCompat
import com.qiniu.qmedia.component.player.QPlayerControlHandler
import com.qiniu.qmedia.component.player.QPlayerState
import com.obtavel.android.R
import com.obtavel.android.common.AppLogger
import com.obtavel.android.video.qiniu.VideoPlayHelper
import java.util.Random

/**
 * Description: 半屏 - 非全屏情况下的整个播放区域的 点击、滑动、多击 等事件
 */
class PlayerHalfGlobalPlayClickWidget : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // Only this three-argument constructor builds the gesture detector eagerly; instances from
        // the other two constructors get it lazily in onTouchEvent.
        initView(context)
    }

    private fun initView(ctx: Context) {
        AppLogger.log("初始化 控制 view")
        context = ctx
        initGestureDetector()
    }

    /**
     * Assigned before initGestureDetector on both paths that build the detector, which is why
     * showPraiseAnimation can unwrap it with !!.
     */
    private var context: Context? = null
    private var gestureDetector: GestureDetectorCompat? = null
    private var gestureListener: OnPlayGestureListener? = null
    private var videoPlayHelper: VideoPlayHelper? = null

    // 防抖相关成员变量
    private var lastSingleTapTime = 0L
    /**
     * Both time stamps start at 0, so the first tap of each kind is measured against the full
     * epoch time and always passes its debounce check.
     */
    private var lastDoubleTapTime = 0L
    private val singleTapInterval = 400L // 单击防抖间隔(ms)
    private val doubleTapInterval = 500L // 双击防抖间隔(ms)

    private val controller = PlayerController()

    // 初始化手势检测
    fun initGestureDetector() {
        // Replaces any previous detector, so calling it again discards any gesture in progress.
        gestureDetector = GestureDetectorCompat(
            getContext(), object : GestureDetector.SimpleOnGestureListener() {

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    val currentTime = System.currentTimeMillis()
                    val timeSinceLastDoubleTap = currentTime - lastDoubleTapTime
                    // The time stamp is updated even when the tap is suppressed, so a burst keeps
                    // suppressing itself. Double taps at 0, 300 and 700 ms fire only the first,
                    // because each gap (300, then 400) is within 500 ms.
                    lastDoubleTapTime = currentTime
                    
                    if (timeSinceLastDoubleTap > doubleTapInterval) {
                        AppLogger.log("双击事件触发了 --- ")
                        showPraiseAnimation(e)
                        gestureListener?.onDoubleTap2()
                    }
                    // Returns the default result, false, so the double tap is not reported as
                    // consumed.
                    return super.onDoubleTap(e)
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    AppLogger.log("滑动事件监听 --- $velocityX $velocityY ")

                    // Velocity is in pixels per second and is negative for a leftward fling. Only
                    // horizontal speed beyond 900 to the left counts; vertical speed is ignored.
                    if (velocityX < -900) {
                        AppLogger.log("滑动事件触发了 --- ")
                        gestureListener?.onSwipe()
                        return true
                    }
                    return super.onFling(e1, e2, velocityX, velocityY)
                }

                // The detector calls this only after ruling out a double tap, so a double tap
                // never also toggles playback.
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    val currentTime = System.currentTimeMillis()
                    val timeSinceLastSingleTap = currentTime - lastSingleTapTime
                    lastSingleTapTime = currentTime
                    
                    if (timeSinceLastSingleTap > singleTapInterval) {
                        AppLogger.log("单击事件触发了 --- ")
                        // Only PLAYING leads to pause; any other state reported by the controller
                        // leads to play.
                        if (controller.getState() == QPlayerState.PLAYING) {
                            AppLogger.log("播放状态标记--- 点击暂停1 ${videoPlayHelper?.getPlayState().toString()}")
                            videoPlayHelper?.setPlayState(3)
                            AppLogger.log("播放状态标记--- 点击暂停2 ${videoPlayHelper?.getPlayState().toString()}")
                            controller.pause()
                        } else {
                            AppLogger.log("播放状态标记--- 点击播放1 ${videoPlayHelper?.getPlayState().toString()}")
                            videoPlayHelper?.setPlayState(1)
                            AppLogger.log("播放状态标记--- 点击播放2 ${videoPlayHelper?.getPlayState().toString()}")
                            controller.play()
                        }
                        gestureListener?.onTogglePlay()
                        return true
                    }
                    return super.onSingleTapConfirmed(e)
                }
            })

    }

    /**
     * 点赞动画
     */
    private fun showPraiseAnimation(e: MotionEvent) {
        // The 300x300 image is centered horizontally on the touch, with its bottom edge at the
        // touch point. A tap at (500, 800) gives a left margin of 350 and a top margin of 500.
        val imageView = ImageView(context!!)
        val layoutParams = LayoutParams(300, 300)
        layoutParams.leftMargin = e.x.toInt() - 150
        layoutParams.topMargin = e.y.toInt() - 300
        imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_video_praise_1))
        imageView.layoutParams = layoutParams
        addView(imageView)
        // All animators start together and are staggered only by start delays. From 0 to 100 ms
        // the image shrinks from 2x to 0.9x and fades in, and from 150 to 200 ms it settles to 1x.
        // From 400 ms it rises 600 px by 1200 ms, fades out by 700 ms and grows to 3x by 1100 ms.
        // The rotation jumps at once to a random angle from rotationChoices.
        val set = AnimatorSet()
        set.play(
            createPropertyAnimator(
                view = imageView, propertyName = "scaleX", from = 2f, to = 0.9f, time = 100, delayTime = 0
            )
        ).with(
            createPropertyAnimator(
                view = imageView, propertyName = "scaleY", from = 2f, to = 0.9f, time = 100, delayTime = 0
            )
        ).with(
            // 旋转
            createRotationAnimator(
                view = imageView, time = 0, delayTime = 0, rotationChoices[Random().nextInt(rotationChoices.size)]
            )
        ).with(
            // 渐显
            createAlphaAnimator(
                view = imageView, from = 0f, to = 1f, time = 100, delayTime = 0
            )
        ).with(
            // 恢复到原始大小
            createPropertyAnimator(
                view = imageView, propertyName = "scaleX", from = 0.9f, to = 1f, time = 50, delayTime = 150
            )
        ).with(
            createPropertyAnimator(
                view = imageView, propertyName = "scaleY", from = 0.9f, to = 1f, time = 50, delayTime = 150
            )
        ).with(
            // 上移
            createTranslationYAnimator(
                view = imageView, from = 0f, to = -600f, time = 800, delayTime = 400
            )
        ).with(
            createAlphaAnimator(
                view = imageView, from = 1f, to = 0f, time = 300, delayTime = 400
            )
        ).with(
            // 扩大
            createPropertyAnimator(
                view = imageView, propertyName = "scaleX", from = 1f, to = 3f, time = 700, delayTime = 400
            )
        ).with(
            createPropertyAnimator(
                view = imageView, propertyName = "scaleY", from = 1f, to = 3f, time = 700, delayTime = 400
            )
        )
        set.start()
        // When the whole set ends, at about 1200 ms with the rise, the image is removed with
        // removeViewInLayout, which does not request a new layout.
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                removeViewInLayout(imageView)
            }
        })
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // 如果当前 未被初始化，则尝试重新初始化一下
        if (gestureDetector == null) {
            AppLogger.log("未初始化手势检测，重新初始化")
            context = getContext()
            initGestureDetector()
        }
        // Consuming ACTION_DOWN makes the framework deliver the rest of the sequence to this view,
        // and double-tap and fling detection need that. Views below never get these touches.
        gestureDetector?.onTouchEvent(e)
        // 消化这一下事件
        return true
    }

    /**
     * 外部订阅手势回调
     */
    fun setOnPlayGestureListener(listener: OnPlayGestureListener?) {
        gestureListener = listener
    }

    /**
     * 外部可直接设置播放控制 handler
     */
    fun setPlayerControlHandler(handler: QPlayerControlHandler?) {
        controller.setHandler(handler)
    }

    /**
     * 外部设置 VideoPlayHelper
     */
    fun setVideoPlayHelper(helper: VideoPlayHelper?) {
        videoPlayHelper = helper
    }

    /**
     * Also used by PlayerPlayWidgetV2 for its click toggle. onDoubleTap2 fires only when the
     * praise animation plays.
     */
    interface OnPlayGestureListener {
        fun onTogglePlay()
        fun onSwipe()
        fun onDoubleTap2()
    }

    companion object {
        /**
         * Angles in degrees; one is picked at random for each praise animation as the rotation
         * target.
         */
        var rotationChoices = floatArrayOf(-30f, -20f, 0f, 20f, 30f)
        fun createAlphaAnimator(view: View?, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator {
            return ObjectAnimator.ofFloat(
                view, "alpha", *floatArrayOf(from, to)
            ).apply {
                interpolator = LinearInterpolator()
                startDelay = delayTime
                duration = time
            }
        }

        /**
         * With a single value, ObjectAnimator takes the view's current rotation as the start, and
         * the identity interpolator gives linear timing.
         */
        fun createRotationAnimator(view: View?, time: Long, delayTime: Long, vararg values: Float): ObjectAnimator {
            return ObjectAnimator.ofFloat(
                view, "rotation", *values
            ).apply {
                duration = time
                startDelay = delayTime
                interpolator = TimeInterpolator { input ->
                    input
                }
            }
        }

        fun createPropertyAnimator(
            view: View?, propertyName: String?, from: Float, to: Float, time: Long, delayTime: Long
        ): ObjectAnimator {
            return ObjectAnimator.ofFloat(
                view, propertyName, *floatArrayOf(from, to)
            ).apply {
                interpolator = LinearInterpolator()
                startDelay = delayTime
                duration = time
            }
        }

        fun createTranslationXAnimator(view: View?, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator {
            return ObjectAnimator.ofFloat(
                view, "translationX", *floatArrayOf(from, to)
            ).apply {
                interpolator = LinearInterpolator()
                startDelay = delayTime
                duration = time
            }
        }

        fun createTranslationYAnimator(view: View?, from: Float, to: Float, time: Long, delayTime: Long): ObjectAnimator {
            return ObjectAnimator.ofFloat(
                view, "translationY", *floatArrayOf(from, to)
            ).apply {
                interpolator = LinearInterpolator()
                startDelay = delayTime
                duration = time
            }
        }

    }

}
