/*
 * Popup placed just under and toward the right of an anchor view, whose inflated layout acts as
 * three horizontal touch zones reported to a TouchAction. The window actually shown is the inner
 * pop, created in the constructor and configured by preShow each time show() runs. A touch on the
 * content dispatches at most one zone callback and then dismisses pop, while a touch outside
 * dismisses it through the interceptor.
 */
package com.obtavel.android.util.nettools;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;

/**
 * 
 * @描述：非正文界面的点击事件弹窗
 */
public class OtherPopupWindow extends PopupWindow {
	private Context context;
	private View root;
	private PopupWindow pop;
	private View anchor;
	private WindowManager windowManager;
	private TouchAction touchAction;
	private LayoutInflater inflater;

	/** 动作监听 **/
	public interface TouchAction {
		void touchLeft();
		void touchCenter();
		void touchRight();
	}

	public OtherPopupWindow(View anchor, TouchAction touchAction) {
		super(anchor);
		this.touchAction = touchAction;
		context = anchor.getContext();
		this.anchor = anchor;
		pop = new PopupWindow(context);
		pop.setBackgroundDrawable(null);
		// ACTION_OUTSIDE only arrives because preShow makes pop outside-touchable; returning true
		// consumes that touch.
		pop.setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				NBSEventTrace.onTouchEvent(v, event);
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					pop.dismiss();
					return true;
				}
				return false;
			}
		});
		inflater = LayoutInflater.from(context);
		root = inflater.inflate(R.layout.other_item, null);
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		setContentView(root);
		root.setOnTouchListener(onTouch);
	}

	private View.OnTouchListener onTouch = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			NBSEventTrace.onTouchEvent(v, event);
			Log.i("touch", event.getAction() + "---");
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				float x = event.getX();
				float y = event.getY();
				// Only an ACTION_DOWN strictly inside the view picks a zone, split in integer
				// thirds: with width 300, x below 100 is left, above 200 is right, and 100 to 200
				// inclusive is center.
				if (x > 0 && x < v.getWidth() && y > 0 && y < v.getHeight()) {
					Log.i("11", "yes");
					if (x < v.getWidth() / 3) {
						if (event.getAction() == MotionEvent.ACTION_DOWN) {
							touchAction.touchLeft();
						}
					} else if (x < v.getWidth() && x > v.getWidth() / 3 * 2) {
						touchAction.touchRight();
					} else {
						touchAction.touchCenter();
					}
				}
			}
			// Every event, even one outside the bounds or not a press, closes the popup and is
			// consumed.
			pop.dismiss();
			return true;
		}
	};

	public void show() {
		preShow();
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Measuring with UNSPECIFIED yields the layout's natural size before it is shown, which
		// the position below needs.
		root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int rootWidth = root.getMeasuredWidth();
		int rootHeight = root.getMeasuredHeight();
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		// Right-aligned with a margin of two sevenths of the anchor width: screen 1080, root 300,
		// anchor 700 gives 1080 - 300 - 200 = 580; yPos for an anchor at y 50 with height 100 is
		// 50 + 80 = 130.
		int xPos = screenWidth - rootWidth - (anchor.getWidth() / 7) * 2;
		int yPos = location[1] + anchor.getHeight() * 4 / 5;
		pop.showAtLocation(this.anchor, Gravity.NO_GRAVITY, xPos, yPos);
	}

	protected void preShow() {
		if (root == null) {
			throw new IllegalStateException("需要为弹窗设置布局");
		}
		pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		pop.setTouchable(true);
		// Focusable together with outside-touchable lets pop take key input and receive the
		// outside taps handled by the interceptor.
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		pop.setContentView(root);
	}

}
