/*
 * Pull-to-refresh list whose header with id search_layout snaps fully shown or fully hidden after
 * a partial drag. A touch listener on the inner ListView records the down and last Y. On each move
 * it decides, from the drag direction and the header's visible height (getSearchViewTop), whether
 * the header should end up shown. On release it calls showOrHideListViewHeader to smooth-scroll
 * there. mDownY, mLastMoveY, isShowHeader and isShouldSHHeader hold one gesture's state and are
 * cleared by reset on every ACTION_UP.
 */
package com.obtavel.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.obtavel.android.R;
import com.obtavel.android.util.ViewUtils;
import com.obtavel.android.view.pullrefresh.PullToRefreshListView;

/**
 * 带有Header的下拉刷新ListView,能够拉动Header,并根据移动的距离显示或隐藏
 * 
 */
public class SHHeaderListView extends PullToRefreshListView {
	/**
	 * 拉动距离达到记录的距离，isShowHeader=ture就显示Header，否则隐藏
	 */
	private boolean isShowHeader;
	/**
	 * 获取ListView移动的手指位置,隐藏ListView的HeardView
	 */
	private boolean isShouldSHHeader;

	/** ListView Header的高度 */
	private int mSearchViewHeight = 0;

	/** 按下时的位置 */
	private int mDownY = -1;

	/** 最后一次移动的位置 */
	private int mLastMoveY = -1;

	/** ListView Header */
	private View mSearchView;

	/** ListView */
	private ListView mListView;

	public SHHeaderListView(Context context) {
		super(context);
	}

	public SHHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		// init needs the list, so it runs only after the superclass has created it.
		mListView = super.createRefreshableView(context, attrs);
		init();
		return mListView;
	}

	/**
	 * 初始化
	 */
	private void init() {
		mListView.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				NBSEventTrace.onTouchEvent(v,event);
				// The header is looked up on each event until it is found; while no header exists,
				// every event just returns false.
				initSearchView();
				if (mSearchView != null) {
					int y = (int) event.getY();
					// Visible height of the header: a 100 px header whose first child top is -30
					// gives 70.
					int searchViewTop = getSearchViewTop();
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						mDownY = y;
						mLastMoveY = mDownY;
						break;
					case MotionEvent.ACTION_MOVE:
						// Moves only count while the header is partly visible at the top.
						if (!hasNeedInterceptTouchEvent()) {
							/** SearchView的高度 */
							int searchViewHeight = getSearchViewHeight();
							if (mDownY < 0) {
								mDownY = y;
							}
							if (mLastMoveY < 0) {
								mLastMoveY = y;
							}
							if (searchViewTop >= 0) {
								// Half the header height decides. With 100 px, moving down at 60
								// visible shows it, moving up at 40 hides it, and moving up at 60
								// shows it; an unchanged y keeps the earlier decision.
								if (y > mLastMoveY) {
									/** 向下移动时，移动的距离大于SearchView的一半时，显示SearchView */
									if (searchViewTop >= (searchViewHeight / 2)) {
										isShowHeader = true;
									} else {
										isShowHeader = false;
									}
								} else if (y < mLastMoveY) {
									/** 向上移动时，移动的距离小于SearchView的一半时，隐藏SearchView */
									if (searchViewTop <= (searchViewHeight / 2)) {
										isShowHeader = false;
									} else {
										isShowHeader = true;
									}
								}
								isShouldSHHeader = true;
							} else {
								isShouldSHHeader = false;
							}
							mLastMoveY = y;
						}
						break;
					case MotionEvent.ACTION_UP:
						boolean checkMove = false;
						// A release less than 5 px from the down point never snaps.
						if (Math.abs(y - mDownY) >= 5) {
							checkMove = true;
						}
						/** SearchView被移动过或隐藏时 */
						boolean isTop = false;
						// The first visible child must sit less than one header height above the
						// list top.
						if (Math.abs(getFirstViewTop()) < getSearchViewHeight()) {
							isTop = true;
						}

						if (isShouldSHHeader && checkMove && isTop) {
							showOrHideListViewHeader(isShowHeader);// 隐藏或显示SearchView
						}
						reset();
						break;
					default:
						break;
					}
				}
				// Returns false so the ListView still scrolls normally; this listener only adds
				// the snap.
				return false;
			}

			/**
			 * ListView是否需要拦截事件，此处是因为事件冲突，需根据具体情况判定
			 */
			private boolean hasNeedInterceptTouchEvent() {
				boolean hasNeedIntercept = false;
				int searchViewTop = getSearchViewTop();
				int searchViewHeight = getSearchViewHeight();
				int firstViewPosition = getFirstViewPosition();
				// Only with the first item at the top and the header partly visible does the list
				// keep its parents from intercepting and handle the move itself; true means the
				// move is skipped.
				if (searchViewTop != searchViewHeight && searchViewTop != 0 && firstViewPosition == 0
						&& searchViewTop >= 0) {
					requestDisallowInterceptTouchEvent(true);
				} else {
					requestDisallowInterceptTouchEvent(false);
					hasNeedIntercept = true;
				}
				return hasNeedIntercept;
			}

			private void reset() {
				mDownY = -1;
				mLastMoveY = -1;
				isShowHeader = false;
				isShouldSHHeader = false;
			}
		});
	}

	/**
	 * 初始化SearchView
	 */
	private void initSearchView() {
		int headCount = mListView.getHeaderViewsCount();
		if (headCount > 0 && mSearchView == null) {
			mSearchView = mListView.findViewById(R.id.search_layout);
		}
	}

	/**
	 * 隐藏SearchView
	 */
	public void hideListViewHeader() {
		if (mSearchView == null) {
			initSearchView();
		}
		/** 当前Header为显示状态时,才进行隐藏处理 */
		if (mSearchView != null && mSearchView.getVisibility() == View.VISIBLE) {
			// Older versions scroll by the header's visible height instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {// Android
																			// 3.0以上版本
				hideListViewHeaderApi11();
			} else {
				hideListViewHeaderApi8();
			}
		}
	}

	private void showOrHideListViewHeader(boolean isShow) {
		// No snap happens while the header is not VISIBLE.
		if (mSearchView != null && mSearchView.getVisibility() == View.VISIBLE) {
			boolean isThan11 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;// Android
																						// 3.0以上版本
			if (isShow) {// 显示SearchView
				if (isThan11) {
					showListViewHeaderApi11();
				} else {
					showListViewHeaderApi8();
				}
			} else {// 隐藏SearchView
				if (isThan11) {
					hideListViewHeaderApi11();
				} else {
					hideListViewHeaderApi8();
				}
			}
		}
	}

	/**
	 * 使用smoothScrollToPositionFromTop() 隐藏SearchView
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void hideListViewHeaderApi11() {
		// Places position 0 one header height above the top, hiding the header fully, over 200 ms.
		mListView.smoothScrollToPositionFromTop(0, -getSearchViewHeight(), 200);
	}

	/**
	 * 使用smoothScrollBy() 隐藏SearchView
	 */
	@TargetApi(Build.VERSION_CODES.FROYO)
	private void hideListViewHeaderApi8() {
		// Scrolls by the visible header height, e.g. 70 px, pushing the header off the top.
		mListView.smoothScrollBy(getSearchViewTop(), 200);
	}

	/**
	 * 使用smoothScrollToPositionFromTop() 显示SearchView
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void showListViewHeaderApi11() {
		mListView.smoothScrollToPositionFromTop(0, 0, 200);
	}

	/**
	 * 使用smoothScrollToPosition() 显示SearchView
	 */
	@TargetApi(Build.VERSION_CODES.FROYO)
	private void showListViewHeaderApi8() {
		mListView.smoothScrollToPosition(0);
	}

	/**
	 * 获取HeaderView的高度
	 */
	private int getSearchViewHeight() {
		// Before layout the height is 0, so the second value of ViewUtils.measure is used
		// instead.
		int height = mSearchView.getHeight();
		if (height <= 0) {
			int[] mTempWH = ViewUtils.measure(mSearchView);
			height = mTempWH[1];
		}
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mSearchView.getLayoutParams();
		// Margins count, and the cast above requires RelativeLayout.LayoutParams; margins of 10
		// and 6 around a height of 84 give 100.
		mSearchViewHeight = layoutParams.topMargin + height + layoutParams.bottomMargin;
		return mSearchViewHeight;
	}

	/**
	 * 获取HeaderView的Top
	 */
	private int getSearchViewTop() {
		int searchViewTop = getSearchViewHeight();
		View firstView = mListView.getChildAt(0);
		if (firstView != null) {
			// With no children the full height is returned, as if the header were shown.
			searchViewTop += firstView.getTop();
		}
		return searchViewTop;
	}

	/**
	 * 获取第一ListView显示的View的Top
	 */
	private int getFirstViewTop() {
		int top = 0;
		View firstView = mListView.getChildAt(0);
		if (firstView != null) {
			top = firstView.getTop();
		}
		return top;
	}

	/**
	 * 获取ListView的第一个显示的View的position
	 */
	private int getFirstViewPosition() {
		return mListView.getFirstVisiblePosition();
	}
}
