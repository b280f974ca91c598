/*
 * Lets one child view be dragged up and down by changing its top margin between minPos and maxPos,
 * then snaps it to one end on release. dispatchTouchEvent sees every event before the children.
 * Mostly vertical moves go to dragBy, and release or cancel measures the fling speed and calls
 * settle, which animates to an end. setView must be called first: it captures the child's layout
 * params and sets the limits. Each change reports the fraction (topMargin - minPos) / (maxPos -
 * minPos) to the listener. Reaching an end clears enabled, which blocks dragging until a release
 * re-enables it.
 */
package com.obtavel.android.bbs.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.RelativeLayout;

import com.obtavel.android.MAppliction;
import com.obtavel.android.ui.view.layout.MonitorPageHeightRelativeLayout;

/**
 * 控制上拉头效果的布局
 */
public class BBSComtentLayout extends MonitorPageHeightRelativeLayout {

	View contentView;
	
	/**
	 * Shared with contentView. Drags and animations write topMargin here, then reapply the params
	 * to the child.
	 */
	RelativeLayout.LayoutParams layoutParams;
	// 能否滑动
	boolean enabled = true;
	// 当前位置
	int currentPos = -1;
	// 全部显示时候的最大位置
	int maxPos = -1;
	// 最小位置
	int minPos = -1;
	// 按下时的位置,-1为忽略此位置
	float downY = -1;
	// 按下时的位置,-1为忽略此位置
	float downX = -1;

	/**
	 * Blocks drags while a snap animation runs. It is set only after the animator starts.
	 */
	boolean animating = false;

	ValueAnimator animator = null;

	public BBSComtentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public interface OnPosChangeListener {
		public void onPosChanged(float currentPos);
	}

	/**
	 * For example, minPos 150, maxPos 600 and topMargin 375 give (375 - 150) / 450 = 0.5, where 1
	 * means fully lowered to maxPos.
	 */
	private void updateContentPosition() {
		if (contentView != null) {
			contentView.setLayoutParams(layoutParams);
			float percent = (float) (layoutParams.topMargin - minPos) / (maxPos - minPos);
			if (posChangeListener != null) {
				posChangeListener.onPosChanged(percent);
			}
		}
	}

	OnPosChangeListener posChangeListener;
	float deltaY, deltaX;

	/**
	 * Rounds to the nearest pixel: 50 dp at density 2.75 gives 137.5 + 0.5, truncated to 138.
	 */
	protected int dpToPx(float dp) {
		return (int) (dp * MAppliction.getInstance().getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * @param dY
	 *            element手指移动的偏移量 return 是否消费掉这个事件
	 */
	public boolean dragBy(int dY, MotionEvent e) {
		// dY is the finger's total offset from the down point, and currentPos is the position when
		// the gesture began, so the margin tracks the finger absolutely. For example, currentPos
		// 600 and a finger 100 px up give 500.
		int newPos = currentPos + dY;

		// Hitting either end pins the margin there, disables further dragging and re-anchors at
		// the finger, so later offsets start from this point.
		if (newPos <= minPos) {

			enabled = false;
			currentPos = minPos;
			downY = e.getRawY();
			downX = e.getRawX();
			newPos = minPos;
		} else if (newPos > maxPos) {
			currentPos = maxPos;
			enabled = false;
			downY = e.getRawY();
			downX = e.getRawX();
			newPos = maxPos;
		}
		layoutParams.topMargin = newPos;

		boolean consumed = false;

		// Only a position strictly between the ends counts as consumed, so pinned moves return
		// false.
		if (newPos < maxPos && newPos > minPos) {
			consumed = true;
		}

		updateContentPosition();

		return consumed;

	}

	/**
	 * Always starts at margin 0, not at the current margin, and animates to maxPos over 300 ms. On
	 * end, currentPos is updated so the next drag starts from there.
	 */
	public void expand() {

		animator = ValueAnimator.ofInt(0, maxPos);
		animator.setDuration(300);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				int value = (int) valueAnimator.getAnimatedValue();
				layoutParams.topMargin = value;
				updateContentPosition();

			}
		});
		animator.addListener(new ValueAnimator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				try {

					if (layoutParams.topMargin == minPos) {
						enabled = false;
						currentPos = minPos;
					} else {
						currentPos = maxPos;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				animating = false;
			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}
		});
		animator.start();
		animating = true;
	}

	/**
	 * Records whether the last move dragged the child. If so, the next release returns true
	 * without reaching the children, and the flag is reset.
	 */
	boolean consumed = false;

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (velocityTracker == null) {
			// 获取VelocityTracker对象
			velocityTracker = VelocityTracker.obtain();
		}
		// 将MotionEvent ev对象放到VelocityTracker对象当中
		velocityTracker.addMovement(ev);

		try {

			// After a release resets the anchors to -1, any event without a preceding ACTION_DOWN
			// re-anchors them here.
			if (downY == -1) {
				downY = ev.getRawY();
			}

			if (downX == -1) {
				downX = ev.getRawY();
			}

			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					downY = ev.getRawY();
					downX = ev.getRawX();

					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					// 拖动结束，判定展开收起
					// 首先应当获取当前的手势速度:|
					// 参数1000表示时间间隔为1000毫秒，意思就是1秒内手指在屏幕滑动的像素数目
					velocityTracker.computeCurrentVelocity(1000);
					// 获取Y轴速度
					float yVelocity = velocityTracker.getYVelocity();
					// A release re-enables dragging if the last move was upward while at minPos,
					// or downward while at maxPos.
					if (deltaY < 0 && layoutParams.topMargin == minPos) {
						enabled = true;
					} else if (deltaY > 0 && layoutParams.topMargin == maxPos) {
						enabled = true;
					}
					downY = -1;
					downX = -1;
					try {
						settle(yVelocity);
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (consumed) {
						consumed = false;
						return true;
					}
					break;

				case MotionEvent.ACTION_MOVE: {
					// While disabled, the anchor follows the finger, so deltaY is only the last step
					// and nothing is dragged.
					if (!enabled) {
						deltaY = ev.getRawY() - downY;
						downY = ev.getRawY();
						break;
					}
					deltaY = ev.getRawY() - downY;
					deltaX = ev.getRawX() - downX;
					// Only moves where vertical motion dominates can drag. Offsets smaller than
					// one pixel either way are ignored.
					if (Math.abs(deltaX) < Math.abs(deltaY)) {
						// 说明此时发生了上下手势
						// 向下
						if (layoutParams.topMargin < maxPos && deltaY >= 1 && !animating) {
							consumed = dragBy((int) deltaY, ev);
						}
						// 向上
						if (layoutParams.topMargin > minPos && deltaY <= -1 && !animating) {
							consumed = dragBy((int) deltaY, ev);
						}
					}

					break;
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Every event except a release that follows a drag is still passed on, so children also
		// see the moves.
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Obtained on the first event and recycled when the view leaves the window.
	 */
	VelocityTracker velocityTracker;

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * Cancels any running snap first. Upward speed beyond 3000 px/s always collapses to minPos.
	 * Otherwise the margin goes to the nearer end: with min 150 and max 600 the midpoint is 375,
	 * so 400 goes to maxPos and 375 itself goes to minPos.
	 */
	public void settle(float yVelocity) {
		if (animator != null) {
			animator.cancel();
		}
		if (yVelocity < -3000) {
			// 快速上滑,设置最小值是隐藏
			animator = ValueAnimator.ofInt(this.layoutParams.topMargin, minPos);
		} else {
			int dp = (maxPos - minPos) / 2 + minPos;
			if (this.layoutParams.topMargin > dp) {
				animator = ValueAnimator.ofInt(this.layoutParams.topMargin, maxPos);
			} else {
				animator = ValueAnimator.ofInt(this.layoutParams.topMargin, minPos);
			}
		}
		animator.setDuration(300);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator) {
				int value = (int) valueAnimator.getAnimatedValue();
				layoutParams.topMargin = value;
				updateContentPosition();

			}
		});
		animator.addListener(new ValueAnimator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animator) {

			}

			@Override
			public void onAnimationEnd(Animator animator) {
				try {

					// Ending at minPos disables dragging. Any other end position is recorded as
					// maxPos.
					if (layoutParams.topMargin == minPos) {
						enabled = false;
						currentPos = minPos;
					} else {
						currentPos = maxPos;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				animating = false;
			}

			@Override
			public void onAnimationCancel(Animator animator) {

			}

			@Override
			public void onAnimationRepeat(Animator animator) {

			}
		});
		animator.start();
		animating = true;
	}

	public void setEnable(boolean enable) {
		this.enabled = enable;
	}

	/**
	 * Does nothing before setView. If the child sits at the old maximum, it is moved to the new
	 * one so it stays fully lowered. Otherwise only the limit changes.
	 */
	public void setMaxPos(int value) {
		if(contentView == null){
            return;
        }
		int oldMax = this.maxPos;
		if(layoutParams.topMargin == oldMax){
			layoutParams.topMargin = value;
			currentPos = value;
			contentView.setLayoutParams(layoutParams);
			contentView.requestLayout();
		}
		this.maxPos = value;
	}


    public BBSComtentLayout(Context context) {
		super(context);
	}

	public void setMinPos(int value) {
		this.minPos = value;
	}

	public void setOnPosChangeListener(OnPosChangeListener listener) {
		this.posChangeListener = listener;
	}

	/**
	 * maxPos and currentPos are taken only while they are still -1, so a later call keeps the
	 * first values. minPos is reset to 50 dp on every call, replacing anything set earlier by
	 * setMinPos.
	 */
	public void setView(View contentView) {
		this.contentView = contentView;
		layoutParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
		if(maxPos == -1){
			maxPos = layoutParams.topMargin;
		}
		if(currentPos == -1) {
			currentPos = maxPos;
		}
		minPos = dpToPx(50);
	}

	public BBSComtentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
