/*
 * Displays the player's current position and total duration as "position / duration" text,
 * refreshed from the play-position LiveData of a PlayerProgressViewModel. The view model is bound
 * to a QPlayerControlHandler in setPlayerControlHandler, which also starts observation. The
 * observer uses observeForever, so it is not tied to a lifecycle. Window detach removes it, and a
 * later attach re-adds it only if a handler was bound before.
 */
package com.obtavel.android.video.qiniu.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.qiniu.qmedia.component.player.QPlayerControlHandler
import java.util.Locale

@Deprecated(message = "no used")
class PlayerProgressTextWidget : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val progressViewModel = PlayerProgressViewModel()

    /**
     * Becomes true once a handler has been bound and is never reset, so every later attach
     * re-registers the observer.
     */
    private var positionObserved = false

    private val positionObserver = Observer<Long> { time ->
        updateProgressText(progressViewModel.duration(), time)
    }

    /**
     * Rounds milliseconds up to whole seconds. For example, 1001 ms becomes 2 s, shown as "00:02".
     * 3,725,000 ms is 3725 s, or 62 minutes; that is more than 60, so it shows as "1:02:05".
     */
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
     * Resets the label to "00:00 / 00:00", then removes the observer before adding it, so repeated
     * binds leave a single registration.
     */
    private fun observePosition() {
        updateProgressText(0L, 0L)
        progressViewModel.playPosition().removeObserver(positionObserver)
        progressViewModel.playPosition().observeForever(positionObserver)
        positionObserved = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (positionObserved) {
            progressViewModel.playPosition().observeForever(positionObserver)
        }
    }

    /**
     * observeForever is not lifecycle-aware, so the observer must be removed here or it keeps
     * updating a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressViewModel.playPosition().removeObserver(positionObserver)
    }

    @SuppressLint("SetTextI18n")
    private fun updateProgressText(duration: Long, position: Long) {
        val currentTime = formatTime(position).let {
            if (TextUtils.isEmpty(it)) "00:00" else it
        }
        val endTime = formatTime(duration).let {
            if (TextUtils.isEmpty(it)) "00:00" else it
        }
        text = "$currentTime / $endTime"
    }

    fun setPlayerControlHandler(handler: QPlayerControlHandler?) {
        progressViewModel.bindHandler(handler)
        observePosition()
    }

}
