/*
 * Tab row of TabRadioButton children that enlarges the tab of the current page and animates the
 * scale between tabs while pages move. pageSelected, pageScrolled and pageScrollStateChanged take
 * page events, and MyTouchListener takes the finger drag. While the finger is down, drag distance
 * over screen width shrinks the current tab and grows its neighbour; after release, pageScrolled
 * interpolates from the page offset during settling; on idle, pageScrollStateChanged fixes the
 * final tabs and clears the gesture fields. Tapping an already checked tab is reported through
 * OnUnCheckedChangeListener.
 */
package com.obtavel.android.ui.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.MAppliction;

public class TabRadioGroup extends RadioGroup{

	//---------指定当前滑动区域的状态
	/**
	 * 滑动区域：左边(向左滑动)
	 */
	private final int MOVE_AREA_LEFT=1;
	/**
	 * 滑动区域：右边(向右滑动)
	 */
	private final int MOVE_AREA_RIGHT=2;
	//--------

	private int mScreenW=-1;
	/**
	 * 当前所处的ViewPager位置
	 */
	private int mCurrentPosition=0;
	/**
	 * 最后一次缩放的项
	 */
	private int mLastPosition=-1;
	private int mMoveArea=-1;
	/**
	 * Raw X of the previous move, compared with the next one to tell whether the drag is growing
	 * or shrinking.
	 */
	private int mLastMove=-1;
	private int mDownX=-1;
	/** ViewPager滚动状态: 0静止, 1手动拖动, 2自动滑动 */
	private int mPageScrollState=0;

	private int mUnCheckedId=-1;
	//------------处理OnPageChangeListener和OnTouchListener冲突问题
	/**
	 * id checked 时执行
	 */
	private boolean isExecutePageHandle;
	//------------处理requestChildRectangleOnScreen的冲突问题
	private boolean isExecuteRequestChildRectangleOnScreen;
	//------------设置回调接口
	private IMoveListener moveListener;//解决快速滑动时缩放效果的问题
	private OnUnCheckedChangeListener mOnUnCheckedChangeListener;

	public interface OnUnCheckedChangeListener{
		public void onUnCheckedChanged(RadioGroup group, int unCheckedId);
	}

	public interface IMoveListener{
		public void reset();
	}

	public TabRadioGroup(Context context) {
		super(context);
		init();
	}

	public TabRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@Override
	public void addView(View child) {
		super.addView(child);
		// Only children added through this one-argument overload get the listener. The first event
		// a child sees while isExecuteRequestChildRectangleOnScreen is false only sets that flag;
		// after that, an ACTION_UP on a checked RadioButton is reported. The listener runs before
		// the button's own touch handling, so isChecked still shows the state from before this
		// tap.
		child.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				NBSEventTrace.onTouchEvent(v,event);
				if (!isExecuteRequestChildRectangleOnScreen) {
					isExecuteRequestChildRectangleOnScreen = true;
				}else if (event.getAction() == MotionEvent.ACTION_UP) {
					if (v instanceof RadioButton) {
						RadioButton rb=(RadioButton) v;
						if(rb.isChecked()){
							//点击当前已选中项时，通知回调
							setUnCheckedId(rb.getId());
						}
					}
				}
				return false;
			}
		});
	}

	private void init(){
		mScreenW=MAppliction.getInstance().getResources().getDisplayMetrics().widthPixels;
	}

	public void pageSelected(int position){
		// Only applied while the pager is idle; during drags and settling, the scale is driven by
		// the touch listener and pageScrolled.
		if (mPageScrollState==0) {//静止状态
			if(mCurrentPosition!=position){
				setItemState(mCurrentPosition, false);
				setItemState(position, true);
				mCurrentPosition=position;
				resetParams();
			}else {
				setItemState(position, true);
			}
		}
	}


	//----------------------处理放大\缩小动画
	public void pageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// Runs only after the finger is up (isExecutePageHandle) and while the pager is settling,
		// state 2.
		if (isExecutePageHandle && mPageScrollState==2) {//自动滑动
			//positionOffset:[0,1]
			if(position < mCurrentPosition){//向右滑动
				// Settling back toward position: with current 2 and position 1, the offset falls
				// toward 0, so tab 2 goes from 1.09 at 0.6 to 1.0 while mLastPosition goes from
				// 1.06 to 1.15.
				scrollScaleItme(mCurrentPosition, positionOffset);
				scrollScaleItme(mLastPosition, 1-positionOffset);
			}else if(position == mCurrentPosition){//向左滑动
				if(positionOffset > 0){
					scrollScaleItme(mCurrentPosition, 1-positionOffset);
					scrollScaleItme(mLastPosition, positionOffset);
				}
			}
		}
	}

	public void pageScrollStateChanged(int state,int position) {
		if (state==0) {//静止
			// The pager came to rest on another page: select it, return the old current tab to
			// normal and notify moveListener; both calls use mCurrentPosition before it is
			// overwritten below.
			if(mCurrentPosition!=position){//当前ViewPager项的position和最后缩放的项不一样
				setItemState(position, true);
				setItemState(mCurrentPosition, false);
				resetParams();
				callBackIMoveListener();
			}else {
				// The page did not change, so the neighbour enlarged during the drag goes back to
				// normal; this must run before resetParams clears mLastPosition.
				setItemState(mLastPosition, false);
				setItemState(position, true);
				resetParams();
			}
			mCurrentPosition=position;
		}else if (state==1) {//手动
			// A new drag that starts while the pager is still settling adopts the given position
			// as current and drops the previous gesture's values.
			if (mPageScrollState==2) {//自动滑动
				mCurrentPosition=position;
				resetParams();
			}
		}
		mPageScrollState=state;
	}
	//----------------------处理放大\缩小动画

	private void resetParams(){
		mMoveArea=-1;
		mLastMove=-1;
		mDownX=-1;
		mLastPosition=-1;
	}

	private TabRadioButton getTabRadioButton(int position){
		// Every child must be a TabRadioButton or this cast throws; getChildAt gives null out of
		// range.
		TabRadioButton radioBtn=(TabRadioButton) getChildAt(position);
		return radioBtn;
	}

	/**
	 * 处理点击或滑动
	 * @param position
	 * @param isSelected 
	 */
	private void setItemState(int position, boolean isSelected){
		int childSize=getChildCount();
		if (position < 0 || position >= childSize) {
			return;
		}
		TabRadioButton radioBtn=getTabRadioButton(position);
		if (radioBtn == null) {
			return;
		}
		if (isSelected) {
			radioBtn.selected();
		}else {
			radioBtn.normal();
		}
	}

	/**
	 * 根据ViewPager滑动百分比，缩放效果处理
	 * @param position 当前项
	 * @param scaleFloat ViewPager滑动百分比[0,1]
	 */
	private void scrollScaleItme(int position,float scaleFloat){
		if (position < 0 || position >= getChildCount()) {
			return;
		}
		// Maps a fraction in [0,1] onto [1.0, 1.15], e.g. 0.4 gives 1.06; only the upper end is
		// clamped.
		float tempFloat=TabConstant.SCALE_MIN + 0.15f * scaleFloat;
		if (tempFloat > TabConstant.SCALE_MAX) {
			tempFloat=TabConstant.SCALE_MAX;
		}
		TabRadioButton radioBtn=getTabRadioButton(position);
		if (radioBtn == null) {
			return;
		}
		radioBtn.customScale(tempFloat);
	}

	/**
	 * 回调接口(解决快速滑动时缩放效果的问题)
	 */
	private void callBackIMoveListener(){
		if (moveListener!=null) {
			moveListener.reset();
		}
	}

	public boolean isExecuteRequestChildRectangleOnScreen() {
		return isExecuteRequestChildRectangleOnScreen;
	}

	public void setExecuteRequestChildRectangleOnScreen(
			boolean isExecuteRequestChildRectangleOnScreen) {
		this.isExecuteRequestChildRectangleOnScreen = isExecuteRequestChildRectangleOnScreen;
	}

	public void setIMoveListener(IMoveListener moveListener){
		this.moveListener=moveListener;
	}

	public void setOnUnCheckedChangeListener(
			OnUnCheckedChangeListener onUnCheckedChangeListener) {
		mOnUnCheckedChangeListener = onUnCheckedChangeListener;
	}

	private void setUnCheckedId(int unCheckedId) {
		mUnCheckedId = unCheckedId;
		if (mOnUnCheckedChangeListener != null) {
			mOnUnCheckedChangeListener.onUnCheckedChanged(this, mUnCheckedId);
		}
	}

	/**
	 * 放大/缩小
	 */
	private enum ScaleEnum {
		/**
		 * 放大
		 */
		FANG_DA,
		/**
		 * 缩小
		 */
		SUO_XIAO;
	}


	//----------------------处理放大\缩小动画
	public class MyTouchListener implements OnTouchListener{

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			NBSEventTrace.onTouchEvent(v,event);
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				isExecutePageHandle=false;
				// Turning isExecutePageHandle off stops pageScrolled while the finger drives the
				// scale; raw X is screen-based, so it does not shift with the view.
				mDownX=(int) event.getRawX();
				break;
			case MotionEvent.ACTION_MOVE:
				isExecutePageHandle=false;
				int moveX=(int) event.getRawX();
				int movePixX=-1;
				if(mDownX<0){
					mDownX=moveX;
				}
				if(moveX < mDownX){
					mMoveArea=MOVE_AREA_LEFT;
					movePixX=mDownX-moveX;
				}else if(moveX > mDownX){
					mMoveArea=MOVE_AREA_RIGHT;
					movePixX=moveX-mDownX;
				}

				if (mMoveArea>0) {
					int position=-1;
					// The first tab has no left neighbour, so its neighbour is always tab 1;
					// elsewhere a left drag targets the next tab and a right drag the previous
					// one.
					if (mCurrentPosition == 0) {//第一项除外
						position=mCurrentPosition+1;
					}else if (mCurrentPosition > 0) {
						if (mMoveArea == MOVE_AREA_LEFT) {
							position=mCurrentPosition+1;
						}else if (mMoveArea == MOVE_AREA_RIGHT) {
							position=mCurrentPosition-1;
						}
					}

					if (position >= 0) {//滑动后即将显示的项存在
						ScaleEnum currentEnum=null;
						ScaleEnum nextEnum=null;
						// Dragging left on the last tab or right on the first does nothing. Moving
						// further from the down point shrinks the current tab and grows the
						// neighbour, and turning back swaps the roles; an unchanged X sets
						// neither, so nothing is scaled.
						if (mMoveArea==MOVE_AREA_LEFT 
								&& mCurrentPosition < getChildCount()-1) {//向左
							if (moveX < mLastMove) {
								currentEnum=ScaleEnum.SUO_XIAO;
								nextEnum=ScaleEnum.FANG_DA;
							}else if (moveX > mLastMove) {
								currentEnum=ScaleEnum.FANG_DA;
								nextEnum=ScaleEnum.SUO_XIAO;
							}
						}else if (mMoveArea==MOVE_AREA_RIGHT 
								&& mCurrentPosition > 0) {//向右
							if (moveX > mLastMove) {
								currentEnum=ScaleEnum.SUO_XIAO;
								nextEnum=ScaleEnum.FANG_DA;
							}else if (moveX < mLastMove) {
								currentEnum=ScaleEnum.FANG_DA;
								nextEnum=ScaleEnum.SUO_XIAO;
							}
						}

						if (currentEnum!=null && nextEnum!=null) {
							// When the drag crosses the down point and the neighbour changes, the
							// old neighbour is returned to normal first.
							if (mLastPosition >= 0) {//处理极端滑动(当前项的前一项的后一项可能有放大选中的项)
								if (mLastPosition != position) {
									setItemState(mLastPosition, false);
								}
							}
							mLastPosition=position;

							scaleCurrentItme(mCurrentPosition, movePixX, currentEnum);
							scaleNextItme(mLastPosition, movePixX, nextEnum);
						}
					}
				}
				mLastMove=moveX;
				break;
			case MotionEvent.ACTION_UP:
				// Release hands scaling to pageScrolled for the settling phase and re-arms the
				// child tap check; ACTION_CANCEL takes the default branch and changes neither.
				isExecutePageHandle=true;
				isExecuteRequestChildRectangleOnScreen=false;
				break;
			default:
				break;
			}
			return false;
		}

		/**
		 * 移动时缩放百分比,移动的像素占总共移动的像素比例值x缩放的范围值(放大则加上缩小的基数)
		 * @param position
		 * @param movePixX
		 * @param scaleEnum
		 */
		private void scaleCurrentItme(int position,int movePixX,ScaleEnum scaleEnum){
			if (position < 0 || position >= getChildCount()) {
				return;
			}
			// The value depends only on distance, and the enum just picks which bound is clamped:
			// with a 1080 px screen and a 270 px drag the fraction is 0.25, so the current tab
			// gets 1.1125.
			float moveFloat=movePixX/(mScreenW+0.f);//滑动的比例值
			float tempFloat=TabConstant.SCALE_MIN + (1.0f-moveFloat) * 0.15f;//缩放比例
			if (scaleEnum==ScaleEnum.FANG_DA) {
				if (tempFloat > TabConstant.SCALE_MAX) {
					tempFloat=TabConstant.SCALE_MAX;
				}
			}else {
				if (tempFloat < TabConstant.SCALE_MIN) {
					tempFloat=TabConstant.SCALE_MIN;
				}
			}
			TabRadioButton testRadio=getTabRadioButton(position);
			if (testRadio == null) {
				return;
			}
			testRadio.customScale(tempFloat);
		}

		/**
		 * 移动时缩放百分比,移动的像素占总共移动的像素比例值x缩放的范围值(放大则加上初始值)
		 * @param position
		 * @param movePixX
		 * @param scaleEnum
		 */
		private void scaleNextItme(int position,int movePixX,ScaleEnum scaleEnum){
			if (position < 0 || position >= getChildCount()) {
				return;
			}
			float moveFloat=movePixX/(mScreenW+0.f);//滑动的比例值
			// Mirror of scaleCurrentItme: the same 270 px drag gives 1.0375, so the two scales
			// always add up to 2.15 before clamping.
			float tempFloat= TabConstant.SCALE_MIN + 0.15f * moveFloat;//缩放比例
			if (scaleEnum==ScaleEnum.FANG_DA) {
				if (tempFloat > TabConstant.SCALE_MAX) {
					tempFloat=TabConstant.SCALE_MAX;
				}
			}else {
				if (tempFloat < TabConstant.SCALE_MIN) {
					tempFloat=TabConstant.SCALE_MIN;
				}
			}
			TabRadioButton testRadio=getTabRadioButton(position);
			if (testRadio == null) {
				return;
			}
			testRadio.customScale(tempFloat);
		}
	}
	//----------------------处理放大\缩小动画
}
