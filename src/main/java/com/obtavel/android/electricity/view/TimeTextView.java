/*
 * A countdown widget: it inflates a layout of four TextViews and shows day, hour, minute and
 * second counts. It ticks down once per second through a Handler on the thread that built it.
 * setTime loads the counts and starts the tick. Each tick calls computeTime and, while it returns
 * true, redraws and posts the next tick. Attaching and detaching pause and resume the pending
 * tick.
 */
package com.obtavel.android.electricity.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtavel.android.R;

public class TimeTextView extends LinearLayout {
	/**
	 * The four counters hold the remaining time; setUi copies them into the TextViews, and
	 * computeTime borrows between them.
	 */
	private long days;
	private long hours;
	private long minutes;
	private long seconds;
	private TextView mDay;
	private TextView mHour;
	private TextView mMin;
	private TextView mMse;
	private Context mContext;
	/**
	 * Checked by the handler before each tick; once false, the tick neither redraws nor schedules
	 * another.
	 */
	private boolean run = true;
	/**
	 * Set on detach if a tick was still queued, so that onAttachedToWindow knows to restart the
	 * loop.
	 */
	private boolean tickPending;

	public TimeTextView(Context context) {
		super(context);
		mContext = context;
		inflateLayout();
	}

	public TimeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		inflateLayout();
	}

	@SuppressLint("NewApi")
	public TimeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		inflateLayout();
	}

	/**
	 * Must run before any setTime call, since setUi writes to the four TextViews found here.
	 */
	private void inflateLayout() {
		addView(LayoutInflater.from(mContext).inflate(
				R.layout.time_textview, null));
		mDay = findViewById(R.id.electricity_time_day);
		mHour = findViewById(R.id.electricity_time_hour);
		mMin = findViewById(R.id.electricity_time_min);
		mMse = findViewById(R.id.electricity_time_mse);
	}

	/**
	 * Empty or null parts count as zero; a non-numeric part makes Long.parseLong throw
	 * NumberFormatException before anything is shown.
	 */
	public void setTime(String day, String hour, String minute, String second) {
		if (TextUtils.isEmpty(day)) {
			days = 0;
		} else {
			days = Long.parseLong(day);
		}
		if (TextUtils.isEmpty(hour)) {
			hours = 0;
		} else {
			hours = Long.parseLong(hour);
		}
		if (TextUtils.isEmpty(minute)) {
			minutes = 0;
		} else {
			minutes = Long.parseLong(minute);
		}
		if (TextUtils.isEmpty(second)) {
			seconds = 0;
		} else {
			seconds = Long.parseLong(second);
		}
		setUi();
		// Clears any queued tick first, so repeated calls never run two tick loops at once.
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, 1000);

	}

	private void setUi() {
		mDay.setText(String.valueOf(days));
		mHour.setText(String.valueOf(hours));
		mMin.setText(String.valueOf(minutes));
		mMse.setText(String.valueOf(seconds));
	}

	/**
	 * Borrows like subtraction, for example 1d 0h 0m 0s becomes 0d 23h 59m 59s; from 0d 0h 0m 0s
	 * days go to -1 and it returns false.
	 */
	private boolean computeTime() {
		boolean flag = true;
		seconds = seconds - 1;
		if (seconds < 0) {
			minutes = minutes - 1;
			seconds = 59;
			if (minutes < 0) {
				minutes = 59;
				hours = hours - 1;
				if (hours < 0) {
					hours = 23;
					days = days - 1;
					if (days < 0) {
						flag = false;
					}
				}
			}
		}
		return flag;
	}

	/**
	 * Bound to the Looper of the constructing thread, so ticks and redraws run on that thread.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// On false the fields are left mid-borrow but not drawn, so the display keeps the
				// last zeros and the loop ends.
				if (run && computeTime()) {
					setUi();
					handler.sendEmptyMessageDelayed(0, 1000);
				}
				break;

			default:
				break;
			}
		}

	};



	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (tickPending) {
			tickPending = false;
			handler.removeMessages(0);
			handler.sendEmptyMessageDelayed(0, 1000);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Records whether the loop was live before removing its message, so a finished or stopped
		// countdown is not revived on reattach.
		tickPending = handler.hasMessages(0);
		handler.removeMessages(0);
	}

	public void stopComputeTime() {
		run = false;
	}
}
