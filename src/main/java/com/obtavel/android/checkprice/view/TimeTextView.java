/*
 * Shows a countdown as HH:MM:SS, ticking once a second through a Handler message. It posts a
 * ProductLiveing event on the default EventBus when it reaches zero. setDownTime starts or
 * restarts the countdown, and detaching from the window drops pending ticks.
 */
package com.obtavel.android.checkprice.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.obtavel.android.checkprice.model.ProductLiveing;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播中心倒计时
 *
 */
@SuppressLint("AppCompatCustomView")
public class TimeTextView extends TextView {
    /**
     * Whole seconds left. updateCountdown decrements this before formatting it.
     */
    private long remainingSeconds;

    public TimeTextView(Context context) {
        super(context);
        setIncludeFontPadding(false);
    }

    private Handler tickHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                updateCountdown();
                if (remainingSeconds > 0){
                    tickHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    /**
     * Each call takes one second off, then splits what remains: 3725 becomes 3724, shown as
     * 01:02:04. Negative parts clamp to zero, and hours are not capped at 24, so 100 hours shows
     * as 100.
     */
    private void updateCountdown() {

        remainingSeconds--;
        long hours = remainingSeconds / 60 / 60;
        long minutes = (remainingSeconds / 60) % 60;
        long seconds = remainingSeconds % 60;

        hours = hours > 0 ? hours : 0L;
        minutes = minutes > 0 ? minutes : 0L;
        seconds = (seconds > 0 ? seconds : 0L);

        String hourStr = "" + hours;
        String minStr = "" + minutes;
        String secStr = "" + seconds;
        if (hours < 10)
            hourStr = "0" + hourStr;
        if (minutes < 10)
            minStr = "0" + minStr;
        if (seconds < 10) {
            if (seconds < 0) {
                seconds = 0L;
                secStr = "0";
            }
            secStr = "0" + secStr;
        }

        setText(hourStr + ":" + minStr + ":" + secStr);

        // A start at zero or below also ends here: setDownTime(0) shows 00:00:00 and posts the
        // event at once.
        if(hours == 0 && minutes == 0 && seconds == 0){
            tickHandler.removeMessages(0);
            //直播倒计时结束
            EventBus.getDefault().post(new ProductLiveing());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (tickHandler != null) {
            tickHandler.removeCallbacksAndMessages(null);
        }
    }

    public void setDownTime(long time) {
        tickHandler.removeMessages(0);
        // Takes milliseconds and truncates them to seconds. Because the first update already
        // subtracts one, 5000 shows 00:00:04 immediately.
        remainingSeconds = (time / 1000);
        updateCountdown();
        if (remainingSeconds > 0) {
            tickHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    public TimeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }

    public TimeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIncludeFontPadding(false);
    }

    @RequiresApi(api = 21)
    public TimeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setIncludeFontPadding(false);
    }
}
