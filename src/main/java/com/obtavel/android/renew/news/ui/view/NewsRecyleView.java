/*
 * Measures how far the finger has moved vertically since touch-down and broadcasts a show or hide
 * intent based on that distance. Every event then goes on to LRecyclerView unchanged, so scrolling
 * behaves as usual.
 */
package com.obtavel.android.renew.news.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.obtavel.android.ui.recyleview.recyclerview.LRecyclerView;

public class NewsRecyleView extends LRecyclerView {

	/**
	 * Distance threshold in pixels. Just inside it is a 20 px band where no broadcast is sent.
	 */
	private int hideThreshold = 100;

	private int moveDistance;
	private int touchStartY = -1;


	public NewsRecyleView(Context context) {
		super(context);
	}

	public NewsRecyleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NewsRecyleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		int action = event.getAction();

		// Raw screen Y, so list scrolling under the finger doesn't move the origin.
		int y = (int) event.getRawY();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				touchStartY = (int) y;
				break;
			case MotionEvent.ACTION_MOVE:
				// A move that arrives without a recorded down starts measuring from that move.
				if (touchStartY < 0) {
					touchStartY = y;
				}
				moveDistance = y - touchStartY;
				// 按滑动距离与阈值比较，广播显示或隐藏
				if (moveDistance > 0) {
					if (moveDistance > hideThreshold) {
						sendShowHideBroadcast(true, moveDistance);
					} else if (moveDistance <= hideThreshold - 20) {
						sendShowHideBroadcast(false, moveDistance);
					}
				} else if (moveDistance < 0) {
					if (moveDistance > -hideThreshold) {
						sendShowHideBroadcast(false, moveDistance);
					} else if (moveDistance <= -hideThreshold - 20) {
						sendShowHideBroadcast(true, moveDistance);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				touchStartY = -1;
				moveDistance = 0;
				break;
			case MotionEvent.ACTION_CANCEL:
				touchStartY = -1;
				moveDistance = 0;
				break;
			default:
				break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 发送广播
	 * @param isShow
	 * @param distance
	 */
	private void sendShowHideBroadcast(boolean isShow, int distance) {
		try {
			// Broadcasts "action:show_hide" with the show flag and the distance. Any failure to
			// send is swallowed.
			Intent intent = new Intent("action:show_hide");
			intent.putExtra("value:show_hide", isShow);
			intent.putExtra("value:move", distance);
			getContext().sendBroadcast(intent);
		} catch (Exception e) {
		}
	}

}
