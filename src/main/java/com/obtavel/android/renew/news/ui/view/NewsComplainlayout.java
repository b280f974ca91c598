/*
 * Guesses whether the soft keyboard is open from changes in this layout's height. On every size
 * change it tells an optional listener and posts a CountHolder holding the new height on EventBus.
 */
package com.obtavel.android.renew.news.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obtavel.android.data.holder.CountHolder;

import org.greenrobot.eventbus.EventBus;

public class NewsComplainlayout extends LinearLayout {
	public NewsComplainlayout(Context context) {
		super(context);
	}

	public NewsComplainlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NewsComplainlayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public NewsComplainlayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public interface SoftInputListener {
		void onSoftInputChanged(boolean opened);
	}

	private SoftInputListener softInputListener;

	private void notifySoftInput(boolean isOpen) {
		if (softInputListener != null) {
			softInputListener.onSoftInputChanged(isOpen);
		}
	}

	private boolean keyboardOpen;

	/**
	 * 根据高度变化判断软键盘是否弹出
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Only growth in height counts as closed. A shrink or an unchanged height counts as open,
		// so a width-only change reports open. The first layout, from oldh 0, reports closed.
		if (h > oldh) {
			keyboardOpen = false;
		} else {
			keyboardOpen = true;
		}
		notifySoftInput(keyboardOpen);
		// Posted on every size change, whether or not the keyboard state changed.
		EventBus.getDefault().post(new CountHolder(h));

	}

	public void setSoftInpuerListener(SoftInputListener listener) {
		this.softInputListener = listener;
	}
}
