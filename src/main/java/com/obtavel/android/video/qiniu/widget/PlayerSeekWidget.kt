/*
 * A seek bar for a player, bound to a QPlayerControlHandler through a PlayerProgressViewModel. Its
 * progress and secondary progress are kept in thousandths of the duration. bind() starts the
 * position and buffer observers and the change listener, or removes them when given a null
 * handler. While the user drags, isFromUser blocks the observers. On release, the player seeks to
 * the chosen fraction. Afterwards, seekByHand stops older position reports from pulling the thumb
 * backwards.
 */
package com.obtavel.android.video.qiniu.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.lifecycle.Observer
import com.qiniu.qmedia.component.player.QPlayerControlHandler
import com.qiniu.qmedia.component.player.QPlayerSetting
import com.obtavel.android.common.AppLogger
import java.text.DecimalFormat
import java.util.Locale

class PlayerSeekWidget : AppCompatSeekBar, SeekBar.OnSeekBarChangeListener {
    /**
     * True from touch start to touch stop; while set, both observers ignore updates.
     */
    var isFromUser = false
    private var contentId: String = ""
    val mPlayerProgressVM = PlayerProgressViewModel()
    var isPlaying = false

    var listener: SeekListener? = null

    /**
     * Converts a position in ms to thousandths of the duration. For example, 50,000 ms of 200,000
     * gives 250. Negative times are clamped to 0. After a drag, only values at or beyond the
     * current thumb are accepted, and the first such value clears seekByHand.
     */
    private val progressObserver = Observer<Long> { time ->
        if (mPlayerProgressVM.duration() > 0
            && !isFromUser
        ) {
            var timeMs = time
            if (timeMs < 0) {
                timeMs = 0
            }
            val tempProgress = (timeMs * 1000 / mPlayerProgressVM.duration()).toInt()
            if (seekByHand) {
                if (tempProgress >= progress) {
                    seekByHand = false
                    this.progress = tempProgress
                }
            } else {
                this.progress = tempProgress
            }
        }
    }

    /**
     * 已经缓冲数,保存seekbar 第二进度值, 并更新其缓冲进度
     */
    private val bufferObserver = Observer<Long> { time ->
        if (mPlayerProgressVM.duration() > 0
            && !isFromUser
        ) {
            // Uses the same per-mille conversion for the buffered position. It is compared with
            // the primary progress, so a buffer report can also end the post-drag hold.
            val tempSecondaryProgress = (time * 1000 / mPlayerProgressVM.duration()).toInt()
            if (seekByHand) {
                if (tempSecondaryProgress >= progress) {
                    seekByHand = false
                    this.secondaryProgress = tempSecondaryProgress // bufferedProgress
                }
            } else {
                this.secondaryProgress = tempSecondaryProgress // bufferedProgress
            }
            Log.d(
                TAG,
                "buffer progress=$secondaryProgress"
            )
        }
    }

    /**
     * Set on touch start and cleared by whichever observer first reports a value at or past the
     * thumb.
     */
    var seekByHand: Boolean = false

    private fun observeViewModel() {
        mPlayerProgressVM.playPosition().observeForever(progressObserver)
        mPlayerProgressVM.bufferPosition().observeForever(bufferObserver)
    }

    private fun formatTime(time: Long): String {
        val seconds = (time + 999) / 1000
        var remainderSeconds = seconds % 60
        val minutes = (seconds / 60)
        var remainderMinutes = minutes
        return if (remainderMinutes > 60) {
            val hours = (remainderMinutes / 60)
            remainderMinutes -= hours * 60
            String.format(Locale.US, "%d:%02d:%02d", hours, remainderMinutes, remainderSeconds)
        } else {
            String.format(Locale.US, "%02d:%02d", remainderMinutes, remainderSeconds)
        }
    }


    /**
     * Renders milliseconds as seconds with two decimals; for example, 9438 ms gives "9.44". If
     * formatting throws, it falls back to whole seconds rounded up.
     */
    private fun formatPosition(contentId: String, time: Long): String {
        val  position = time * 1.0 / 1000
        val integerPlayPosition = ( time + 999) / 1000 // 向上取整为秒
        var format: String
        AppLogger.log(
            "3当前播放进度为 playPosition = ${position}"
        )
        try {
            val df = DecimalFormat("0.00")
            format = df.format(position) // 用df.format(9.438)就把9.438按照上面的格式转换了
            AppLogger.log(
                "视频播放操作交互埋点 当前播放进度为 ${System.currentTimeMillis()} contentId = $contentId, playPosition = ${position} 保留两位小数为 = " + format + " 取整后= " + integerPlayPosition
            )
        } catch (e: Exception) {
            val roundedPosition = (time + 999f) / 1000
            val roundedSeconds = roundedPosition.toInt()
            try {
                format = roundedSeconds.toString()

            } catch (e: Exception) {
                format = roundedPosition.toString()

            }
        }
        return format
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun attach() {
        observeViewModel()
        setOnSeekBarChangeListener(this)
    }

    /**
     * Converts the bar back to milliseconds as progress × duration / 1000. For example, 250 with a
     * 200,000 ms duration gives 50,000 ms, shown as "50.00".
     */
    fun getPlayPositionText(contentId: String): String {
        AppLogger.log(
            "视频播放操作交互埋点 \n原始播放进度回调 " +
                    "当前播放进度为 ${System.currentTimeMillis()} contentId = $contentId, progress = ${progress}," +
                    " duration = ${mPlayerProgressVM.duration()}",
        )
        return formatPosition(contentId, mPlayerProgressVM.let { progress * it.duration() / 1000 })
    }


    /**
     * Requests accurate seek mode from the handler. A null handler releases the observers and the
     * listener instead of attaching them.
     */
    fun bind(contentId: String, handler: QPlayerControlHandler?) {
        this.contentId = contentId
        mPlayerProgressVM.bindHandler(handler)
        handler?.setSeekMode(QPlayerSetting.QPlayerSeek.QPLAYER_SEEK_SETTING_ACCURATE)
        if (handler != null) {
            attach()
        } else {
            release()
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            AppLogger.log("====>><<==== 拖动进度为${progress}")
            listener?.let {
                // progress × duration equals milliseconds × 1000, so dividing by 1000 gives ms.
                // For example, 250 × 200,000 / 1000 is 50,000 ms, shown as "00:50".
                val position = progress * mPlayerProgressVM.duration()
                it.onSeekProgress(
                    formatTime(position / 1000),
                    formatTime(mPlayerProgressVM.duration() * 1000 / 1000)
                )
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isFromUser = true
        seekByHand = true
        listener?.onSeekStart()
    }

    /**
     * With no duration, the bar is forced to 0. A drag past 995 is capped at 990, so the seek
     * lands at 99% of the duration. isFromUser is cleared before seeking, but seekByHand stays set
     * until the observers catch up.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        AppLogger.log("====>><<==== 拖动进度 结束为：progress=${progress}, duration= ${mPlayerProgressVM.duration()}" )
        if (mPlayerProgressVM.duration() == 0L) {
            setProgress(0)
        }
        if (progress > 995) {
            setProgress(990)
        }
        isFromUser = false
        mPlayerProgressVM.seekTo(progress * mPlayerProgressVM.duration() / 1000)
        listener?.onSeekFinished(0)
    }

    private fun detachObservers() {
        mPlayerProgressVM.playPosition().removeObserver(progressObserver)
        mPlayerProgressVM.bufferPosition().removeObserver(bufferObserver)
    }

    /**
     * Stops both observers and the listener. bind() calls this when the handler is null.
     */
    private fun release() {
        detachObservers()
        setOnSeekBarChangeListener(null)
    }

    companion object {
        const val TAG = "PlayerSeekWidget"
    }
}
