/*
 * Extends RecyclerView with pull-to-refresh, load-more detection and optional page-by-page
 * snapping. onTouchEvent feeds finger travel into the refresh header taken from the
 * LRecyclerViewAdapter in setAdapter, and reports a refresh on release. onScrolled and
 * onScrollStateChanged track scroll direction, accumulated distance and the last visible item so
 * they can call ScrollListener. When smooth scrolling is enabled, dispatchTouchEvent, fling and
 * onScrollStateChanged share anchor, offset and bound fields to pick the page to settle on.
 * smoothScrollToPosition then moves there with item decorations subtracted. setAdapter has to run
 * before any scroll or touch, because the header and the item count come from the wrapper adapter.
 */
package com.obtavel.android.ui.recyleview.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.obtavel.android.AppResources;
import com.obtavel.android.ui.recycler.CenterChildFinder;
import com.obtavel.android.ui.recyleview.view.refresh.BaseFreshHeader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 下拉刷新，无更多数据
 */
public class LRecyclerView extends RecyclerView {

    /**
     * Pixels of same-direction movement that handleScrollDelta must collect before it flips
     * between onScrollUp and onScrollDown.
     */
    private final int scrollThreshold = 20;
    /**
     * Resolved lazily in onScrolled from the layout manager's class, and cached after the first
     * scroll that has a listener.
     */
    protected LayoutType layoutType;
    private final int noPosition = -1;
    /**
     * onTouchEvent divides finger travel by this before passing it to the header, so a 30 px drag
     * pulls the header 20 px.
     */
    private final float resistance = 1.5f;
    private final AdapterDataObserver dataObserver = new EmptyViewObserver();
    /**
     * Reusable buffer for per-span positions of a StaggeredGridLayoutManager, sized to the span
     * count on first use.
     */
    private int[] lastPositions;
    /**
     * Updated in onScrolled and read by onScrollStateChanged when scrolling goes idle, to decide
     * whether the end of the list is near.
     */
    private int lastVisiblePosition;
    private View emptyView;
    /**
     * When true, handleScrollDelta also counts horizontal deltas toward the direction threshold,
     * so horizontal lists can report up and down.
     */
    private boolean enabledFlag = false;
    private LRecyclerViewAdapter wrapperAdapter;
    private boolean pullRefreshEnabled = true;
    private boolean noMore = false;
    private BaseFreshHeader refreshHeader;
    private ScrollStateListener scrollStateListener;
    /**
     * Minus one means no reference yet; onTouchEvent seeds it on the next event and clears it
     * again on up or cancel.
     */
    private float lastTouchY = -1f;
    private int activePointerId;
    /**
     * Mirrors the last state passed to onScrollStateChanged, using RecyclerView's SCROLL_STATE_*
     * values.
     */
    public int scrollState = 0;

    private ScrollListener scrollListener;
    /**
     * Running sum of deltas that push against the current direction; it is reset to zero whenever
     * a direction callback fires.
     */
    private int accumulatedDy = 0;
    /**
     * True while the list is treated as moving toward its start. It is also forced true whenever
     * the first visible item is position 0.
     */
    private boolean scrollDown = true;
    /**
     * Clamped at zero in onScrolled, and reported to ScrollListener.onScrolled as the vertical
     * distance travelled.
     */
    protected int totalDy = 0;
    private int totalDx = 0;
    private UnableSlideListener unableSlideListener;
    private boolean swipeEnabled = false;
    //记住事件的down
    private int downX;
    private int downY;
    // 按下时触摸到的item位置
    protected int touchedPosition = -1;
    /**
     * Fetched in the constructor because onInterceptTouchEvent reads the touch slop from it.
     */
    protected ViewConfiguration viewConfiguration;
    private boolean smoothScrollEnabled = false;
    /**
     * Share of an item's size the anchor must move before the gesture counts as a page turn; it
     * can be overridden by a styled attribute.
     */
    private float triggerRatio = 0.25f; //翻页时触发自动滑动到下一页的宽度比例
    /**
     * Applied twice: fling scales the velocity by it before scrolling, and calcPageDelta scales it
     * again when converting velocity into pages.
     */
    private float flingRatio = 0.15f;
    private List<ItemScrollListener> itemScrollListeners;
    /**
     * Last position requested through scrollToPosition or smoothScrollToPosition. It is used as
     * the end position for item-scroll callbacks.
     */
    private int targetPosition = -1;
    /**
     * Position of the anchor when a paged gesture began. It is compared with targetPosition at
     * idle to decide whether listeners hear of a page change.
     */
    private int startPosition = -1;
    /**
     * Item nearest the centre when a drag began; it is cleared on settling and after an idle snap.
     */
    View anchorView;
    boolean isDragging;
    /**
     * Signed pixel displacement of the anchor between the start of a drag and the start of
     * settling. The fling methods read it when velocity alone picks no new page.
     */
    private float scrollOffset;
    // 水平滑动时起始anchor view的左边界
    int startLeft;
    // 垂直滑动时起始anchor view的顶部边界
    int startTop;
    // 水平滑动时最大的左边界
    int maxLeftBound = Integer.MIN_VALUE;
    // 水平滑动时最小的左边界
    int minLeftBound = Integer.MAX_VALUE;
    // 垂直滑动时最大的顶部边界
    int maxTopBound = Integer.MIN_VALUE;
    // 垂直滑动时最小的顶部边界
    int minTopBound = Integer.MAX_VALUE;
    /**
     * Centre item position captured on each ACTION_DOWN; with snapping on, a fling moves at most
     * one page away from it.
     */
    private int alignPosition = -1;
    private boolean snapEnabled; // 是否开启了整页对齐（滑动到屏幕一般的时候会选择向左或向右翻页）
    private boolean needRecordStart = true; // 是否需要记录初始位置
    private boolean reverseLayout = false; // 是否设置了LinearLayoutManager的reverseLayout属性为true
    private boolean reachedBottom = false;//触发onBottom后设为true

    /* 是否处于刷新中 */
    private boolean refreshing = false;

    /**
     * Used by onScrolled to choose which visible-position queries to make on the layout manager.
     */
    public enum LayoutType {
        LinearLayout,
        StaggeredGridLayout,
        GridLayout
    }

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styled attributes before nested scrolling is switched off, so fling and trigger
     * ratios are in place before the first layout.
     */
    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // need ViewConfiguration at initialize time in order to be accessible by onInterceptTouchEvent
        viewConfiguration = ViewConfiguration.get(getContext());
        initAttributes(context, attrs, defStyle); // 初始化自定义的属性值
        setNestedScrollingEnabled(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the event reaches children or the touch handlers, so alignPosition reflects
        // the page under the finger when the gesture starts. A failed lookup keeps the previous
        // value.
        if (smoothScrollEnabled && ev.getAction() == MotionEvent.ACTION_DOWN) {
            try {
                if (getLayoutManager() != null) {
                    // 手指按下时记录关键view的位置，如果最后不能滑动滑动到上一个view的位置
                    alignPosition = getLayoutManager().canScrollHorizontally()
                            ? CenterChildFinder.findCenterHorizontalChildPosition(this)
                            : CenterChildFinder.findCenterVerticalChildPosition(this);
                }
            } catch (Exception e) {

            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The list is created on first add; duplicates are allowed, and each copy is notified
     * separately.
     */
    public void addItemScrollListener(ItemScrollListener itemScrollListener) {
        if (itemScrollListeners == null) itemScrollListeners = new ArrayList<>();
        itemScrollListeners.add(itemScrollListener);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // With paging on, the scaled-down fling is started first, and the target page is chosen
        // only if RecyclerView accepted it. With an 0.15 ratio, a 4000 px/s fling scrolls at 600
        // px/s.
        if (smoothScrollEnabled) {
            // flingRatio小于1是在减速，同样大小的滑动力度Recyclerview速度会很快，容易在滑动极快的时候错乱
            // 在fling之前先把速度乘一个小于1的系数加入一个初步的减速
            boolean result = super.fling((int) (velocityX * flingRatio), (int) (velocityY * flingRatio));
            if (result) {
                if (getLayoutManager().canScrollHorizontally()) {
                    flingToPageHorizontal(velocityX);
                } else {
                    flingToPageVertical(velocityY);
                }
            }
            return result;
        } else {
            return super.fling(velocityX, velocityY);
        }
    }

    /**
     * Chooses the page to settle on after a horizontal fling and smooth-scrolls there. The fling's
     * page count comes first, then snapping limits it, then the drag offset breaks ties. Velocity
     * is negated for reversed layouts so that positive always means toward lower positions.
     */
    protected void flingToPageHorizontal(int velocityX) {

        if (reverseLayout) {
            velocityX *= -1;
        }
        if (getChildCount() > 0) {
            int currPos = CenterChildFinder.findCenterHorizontalChildPosition(this);
            // Distance is the content width without padding, so the page count is measured against
            // one visible page.
            int deltaPage = calcPageDelta(velocityX, getWidth() - getPaddingLeft() - getPaddingRight());
            int goPos = currPos + deltaPage;
            // With snapping, the move is limited to one page either way and taken from the page
            // held at ACTION_DOWN, not from the centre item found now.
            if (snapEnabled) {
                deltaPage = Math.max(-1, Math.min(1, deltaPage));
                goPos = deltaPage == 0 ? currPos : alignPosition + deltaPage;
            }
            goPos = Math.max(goPos, 0);
            goPos = Math.min(goPos, getItemCount() - 1);
            // Velocity chose no new page. When snapping is on, this check also requires the centre
            // item still to be the page held at touch-down; only then does the drag offset decide.
            if ((goPos == currPos) && (!snapEnabled || alignPosition == currPos)) {
                View centerView = CenterChildFinder.findCenterHorizontalChild(this);
                if (centerView != null) {
                    // 满足scrollOffset>center.getWidth() * triggerRatio * triggerRatio且不是第一个元素，需要向右移动一项
                    // 或scrollOffset小于center.getWidth() * -triggerRatio且不是最后一个元素，需要向左移动一项
                    // 否则不需要移动
                    if (scrollOffset > centerView.getWidth() * triggerRatio * triggerRatio && goPos != 0) {
                        if (!reverseLayout) {
                            goPos -= 1;
                        } else {
                            goPos += 1;
                        }
                    } else if (scrollOffset < centerView.getWidth() * -triggerRatio && goPos != getItemCount() - 1) {
                        if (reverseLayout) {
                            goPos -= 1;
                        } else {
                            goPos += 1;
                        }
                    }
                }
            }
            // Clamped again because the offset step can move goPos after the earlier bounds
            // checks.
            smoothScrollToPosition(clampPosition(goPos, getItemCount()));
        }
    }

    /**
     * Get the current focused page position. It's possible that the page
     * is scrolling when calling this method, and the precise position may
     * change immediately after this method returns.
     */
    public int getCurrentPosition() {
        // Falls back to targetPosition when no child sits at the centre, for example before the
        // first layout.
        int currPos;
        if (getLayoutManager().canScrollHorizontally()) {
            currPos = CenterChildFinder.findCenterHorizontalChildPosition(this);
        } else {
            currPos = CenterChildFinder.findCenterVerticalChildPosition(this);
        }
        return currPos < 0 ? targetPosition : currPos;
    }

    public BaseFreshHeader getRefreshHeader() {
        return refreshHeader;
    }

    public boolean getSwiebeEnable() {
        return swipeEnabled;
    }

    /**
     * For an empty adapter this returns -1, which smoothScrollToPosition treats as no target.
     */
    private int clampPosition(int position, int itemCount) {
        if (position < 0) {
            return 0;
        } else if (position >= itemCount) {
            return itemCount - 1;
        }
        return position;
    }

    /**
     * Vertical twin of flingToPageHorizontal, measured against content height. Here the upward
     * threshold uses triggerRatio once, so a 1000 px item needs more than 250 px either way.
     */
    protected void flingToPageVertical(int velocityY) {
        if (reverseLayout) {
            velocityY *= -1;
        }
        if (getChildCount() > 0) {
            int currPos = CenterChildFinder.findCenterVerticalChildPosition(this);
            int deltaPage = calcPageDelta(velocityY, getHeight() - getPaddingTop() - getPaddingBottom());
            int goPos = currPos + deltaPage;
            if (snapEnabled) {
                deltaPage = Math.max(-1, Math.min(1, deltaPage));
                goPos = deltaPage == 0 ? currPos : alignPosition + deltaPage;
            }
            goPos = Math.max(goPos, 0);
            goPos = Math.min(goPos, getItemCount() - 1);
            if ((goPos == currPos) && (!snapEnabled || alignPosition == currPos)) {
                View centerView = CenterChildFinder.findCenterVerticalChild(this);
                if (centerView != null) {
                    // 满足scrollOffset>center.getHeight() * triggerRatio且不是第一个元素，需要向上移动一项
                    // 或scrollOffset小于center.getHeight() * -triggerRatio且不是最后一个元素，需要向下移动一项
                    // 否则不需要移动
                    if (scrollOffset > centerView.getHeight() * triggerRatio && goPos != 0) {
                        if (!reverseLayout) {
                            goPos -= 1;
                        } else {
                            goPos += 1;
                        }
                    } else if (scrollOffset < centerView.getHeight() * -triggerRatio && goPos != getItemCount() - 1) {
                        if (reverseLayout) {
                            goPos -= 1;
                        } else {
                            goPos += 1;
                        }
                    }
                }
            }
            smoothScrollToPosition(clampPosition(goPos, getItemCount()));
        }
    }

    /**
     * Counts the items of the wrapper adapter kept from setAdapter, not the layout manager's
     * count. It fails if called before setAdapter.
     */
    private int getItemCount() {
        return wrapperAdapter.getItemCount();
    }

    /* 清除已添加的翻页时的滑动监听器 */
    public void clearItemScrollListeners() {
        if (itemScrollListeners != null) {
            itemScrollListeners.clear();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // RecyclerView's own decision is computed first so its drag state stays current. It may be
        // overridden only when swiping is enabled.
        boolean superResult = super.onInterceptTouchEvent(e);
        if (swipeEnabled) {
            // A second finger always makes the list take the gesture away from its children.
            if (e.getPointerCount() > 1) {
                return true;
            }
            final int action = e.getAction();
            final int currentX = (int) e.getX();
            final int currentY = (int) e.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    downX = currentX;
                    downY = currentY;
                    // Down is never intercepted, so children still receive taps; the touched
                    // item's position is stored for later use.
                    superResult = false;
                    int position = getChildAdapterPosition(findChildViewUnder(currentX, currentY));
                    ViewHolder viewholder = findViewHolderForAdapterPosition(position);
                    if (viewholder != null && traverseViews(viewholder.itemView) != null) {
                        touchedPosition = position;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_CANCEL: {
                    // Keeps RecyclerView's interception only for moves that pass the touch slop
                    // vertically while staying within it horizontally.
                    superResult = isTapWithinSlop(currentX, currentY, superResult);
                    break;
                }
            }
        }
        return superResult;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Reaches through reflection into the saved layout state. A positive anchor offset moves
        // the anchor back one position, a negative one moves it forward, and the offset is then
        // zeroed. The list therefore restores aligned to an item edge. Any reflection failure is
        // ignored, and the state is restored unchanged.
        try {
            Field mLayoutState = state.getClass().getDeclaredField("mLayoutState");
            mLayoutState.setAccessible(true);
            Object mLayoutInstance = mLayoutState.get(state);
            Field mAnchorOffset = mLayoutInstance.getClass().getDeclaredField("mAnchorOffset");
            Field mAnchorPosition = mLayoutInstance.getClass().getDeclaredField("mAnchorPosition");
            mAnchorPosition.setAccessible(true);
            mAnchorOffset.setAccessible(true);
            if (mAnchorOffset.getInt(mLayoutInstance) > 0) {
                mAnchorPosition.set(mLayoutInstance, mAnchorPosition.getInt(mLayoutInstance) - 1);
            } else if (mAnchorOffset.getInt(mLayoutInstance) < 0) {
                mAnchorPosition.set(mLayoutInstance, mAnchorPosition.getInt(mLayoutInstance) + 1);
            }
            mAnchorOffset.setInt(mLayoutInstance, 0);
        } catch (Throwable e) {
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The listener and scrollState both get every state, before the paging or load-more logic
        // runs.
        if (scrollStateListener != null) {
            scrollStateListener.onStateChanged(state);
        }
        scrollState = state;
        // 非pageable情况
        if (!smoothScrollEnabled) {
            if (state == RecyclerView.SCROLL_STATE_IDLE && scrollListener != null) {
                RecyclerView.LayoutManager layoutManager = getLayoutManager();
                // This is the number of attached child views, not an adapter position. itemCount
                // above it means the content is longer than what is laid out.
                int lastItemPos = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                // Load more fires when idle within eight items of the end, while moving toward the
                // end, more data is allowed, and the header is below state 2, the refreshing state
                // used by startRefresh. With 50 items, the last visible position 42 is enough.
                if (lastItemPos > 0 && lastVisiblePosition >= itemCount - 8 && (itemCount > lastItemPos) && (!noMore) && !scrollDown && (refreshHeader.getState() < 2)) {
                    scrollListener.onBottom();
                    reachedBottom = true;
                }
                else if (lastItemPos > 0 && lastVisiblePosition >= itemCount - 1 && itemCount >= lastItemPos && (!noMore) && (refreshHeader.getState() < 2)) {
                    if (unableSlideListener != null) {
                        unableSlideListener.onUnableSlide(true);
                    }
                }
            }
        } else {
            // pageable
            if (state == RecyclerView.SCROLL_STATE_DRAGGING) { // 开始滑动
                isDragging = true;
                anchorView = getLayoutManager().canScrollHorizontally()
                        ? CenterChildFinder.findCenterHorizontalChild(LRecyclerView.this)
                        : CenterChildFinder.findCenterVerticalChild(LRecyclerView.this);
                if (anchorView != null) {
                    // Records the starting page only once per run of drags, so a drag started
                    // during settling keeps the original start. The flag is set again once the run
                    // ends at idle on a page that differs from the start.
                    if (needRecordStart) {
                        startPosition = getChildLayoutPosition(anchorView);
                        needRecordStart = false;
                    }
                    // 记录初始anchorView的位置
                    startLeft = anchorView.getLeft();
                    startTop = anchorView.getTop();
                } else {
                    startPosition = -1;
                }
                // Zeroed here so a drag without settling never reuses the offset from an earlier
                // gesture.
                scrollOffset = 0;
            } else if (state == RecyclerView.SCROLL_STATE_SETTLING) {
                isDragging = false;
                if (anchorView != null) {
                    if (getLayoutManager().canScrollHorizontally()) {
                        // Captured at the moment the finger lifts with velocity; the fling methods
                        // compare it against the item size.
                        scrollOffset = anchorView.getLeft() - startLeft;
                    } else {
                        scrollOffset = anchorView.getTop() - startTop;
                    }
                } else {
                    scrollOffset = 0;
                }
                anchorView = null;
            } else if (state == RecyclerView.SCROLL_STATE_IDLE) {
                // Reaching idle while still flagged as dragging means the finger lifted without a
                // fling, so the page is picked from how far the anchor moved.
                if (isDragging) {
                    int currPos = getLayoutManager().canScrollHorizontally()
                            ? CenterChildFinder.findCenterHorizontalChildPosition(this)
                            : CenterChildFinder.findCenterVerticalChildPosition(this);
                    if (anchorView != null) {
                        currPos = getChildAdapterPosition(anchorView);
                        if (getLayoutManager().canScrollHorizontally()) {
                            float deltaX = anchorView.getLeft() - startLeft;
                            // 满足deltaX>center.getWidth() * triggerRatio，且anchorView左边界不小于maxLeftBound
                            // 满足deltaX<center.getWidth() * -triggerRatio，且anchorView左边界不大于minLeftBound
                            // 否则（在减速的结果）不需要向左或向右滑动
                            if (deltaX > anchorView.getWidth() * triggerRatio && anchorView.getLeft() >= maxLeftBound) {
                                if (!reverseLayout) {
                                    currPos -= 1;
                                } else {
                                    currPos += 1;
                                }
                            } else if (deltaX < anchorView.getWidth() * -triggerRatio && anchorView.getLeft() <= minLeftBound) {
                                if (reverseLayout) {
                                    currPos -= 1;
                                } else {
                                    currPos += 1;
                                }
                            }
                        } else {
                            float deltaY = anchorView.getTop() - startTop;
                            // 满足deltaY>center.getHeight() * triggerRatio，且anchorView顶部边界不小于maxTopBound
                            // 满足deltaY<center.getHeight() * -triggerRatio，且anchorView顶部边界不大于minTopBound
                            // 否则（在减速的结果）不需要向上或向下滑动
                            if (deltaY > anchorView.getHeight() * triggerRatio && anchorView.getTop() >= maxTopBound) {
                                if (!reverseLayout) {
                                    currPos -= 1;
                                } else {
                                    currPos += 1;
                                }
                            } else if (deltaY < anchorView.getHeight() * -triggerRatio && anchorView.getTop() <= minTopBound) {
                                if (reverseLayout) {
                                    currPos -= 1;
                                } else {
                                    currPos += 1;
                                }
                            }
                        }
                    }

                    smoothScrollToPosition(clampPosition(currPos, getItemCount()));
                    anchorView = null;
                } else if (targetPosition != startPosition) {
                    // 非指定位置滑动（用户通过滑动改变了所有的位置）
                    if (itemScrollListeners != null) {
                        for (ItemScrollListener itemScrollListener : itemScrollListeners) {
                            if (itemScrollListener != null) {
                                itemScrollListener.onItemScrolled(startPosition, targetPosition);
                            }
                        }
                    }
                    needRecordStart = true;
                    startPosition = targetPosition;
                }
                // Edge bounds last a single gesture; they are reset so the next drag starts from
                // an empty range.
                maxLeftBound = Integer.MIN_VALUE;
                minLeftBound = Integer.MAX_VALUE;
                maxTopBound = Integer.MIN_VALUE;
                minTopBound = Integer.MAX_VALUE;
            }
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollListener != null) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            // GridLayoutManager is a subclass of LinearLayoutManager, so grids take the first
            // branch and are read through the linear calls.
            if (layoutType == null) {
                if (layoutManager instanceof LinearLayoutManager) {
                    layoutType = LayoutType.LinearLayout;
                } else if (layoutManager instanceof GridLayoutManager) {
                    layoutType = LayoutType.GridLayout;
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    layoutType = LayoutType.StaggeredGridLayout;
                } else {
                    throw new RuntimeException(
                            "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
                }
            }
            int firstVisibleItem = 0;
            switch (layoutType) {
                case LinearLayout:
                    final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    break;
                case GridLayout:
                    final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                    firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();
                    lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                    break;
                case StaggeredGridLayout:
                    final StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    // The staggered case takes the largest last-visible position over all spans as
                    // the last visible item. It then reuses the same buffer and takes the largest
                    // first fully visible position as the first item.
                    if (lastPositions == null) {
                        lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    }
                    staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                    lastVisiblePosition = findMaxValue(lastPositions);
                    staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(lastPositions);
                    firstVisibleItem = findMaxValue(lastPositions);
                    break;
            }
            // Direction is updated before the totals so that the zero-dy reset below sees the new
            // direction.
            handleScrollDelta(firstVisibleItem, dx, dy);
            totalDx += dx;
            totalDy += dy;
            // Totals never go negative, so overscrolling past the start reports zero rather than a
            // negative distance.
            if (totalDx < 0) {
                totalDx = 0;
            }
            if (totalDy < 0) {
                totalDy = 0;
            }
            if (scrollDown && dy == 0) {
                totalDy = 0;
            }
            scrollListener.onScrolled(totalDx, totalDy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Seeds a reference when the gesture began before this view saw a down event. Raw
        // coordinates are used here, but ACTION_DOWN replaces them with view-local ones.
        if (lastTouchY == -1) {
            lastTouchY = e.getRawY();
        }
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = e.getY();
                activePointerId = e.getPointerId(0);


                // Widens the recorded edge range with the anchor's current position on each new
                // touch, so edges passed during earlier drags of the same gesture run are kept.
                if (null != anchorView) {
                    maxLeftBound = Math.max(anchorView.getLeft(), maxLeftBound);
                    maxTopBound = Math.max(anchorView.getTop(), maxTopBound);
                    minLeftBound = Math.min(anchorView.getLeft(), minLeftBound);
                    minTopBound = Math.min(anchorView.getTop(), minTopBound);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                final int moveIndex = e.findPointerIndex(activePointerId);
                // Uses the tracked pointer when it is still present, falling back to the primary
                // pointer. The delta is taken before the reference moves, so it covers one event.
                float deltaY = moveIndex >= 0
                        ? e.getY(moveIndex) - lastTouchY
                        : e.getY() - lastTouchY;
                lastTouchY = (moveIndex >= 0) ? e.getY(moveIndex) : e.getY();
                if (isHeaderActive() && pullRefreshEnabled) {
                    if (scrollListener != null) {
                        scrollListener.onHeaderStartPullDown();
                    }
                    refreshHeader.onPull(deltaY / resistance);
                    // Pulling down needs any visible header height to keep the event, while
                    // pushing up only keeps it above the header's minimum height.
                    int height = deltaY < 0 ? refreshHeader.getHeaderMinHeight() : 0;
                    if (refreshHeader.getVisibleHeight() > height && refreshHeader.getState() < 2) {
                        // Returning false here skips RecyclerView's own handling, so the list does
                        // not scroll while the header absorbs the drag and no refresh is running.
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                updateActivePointer(e);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastTouchY = -1;
                activePointerId = 0;
                if (isHeaderActive() && pullRefreshEnabled) {
                    if (scrollListener != null) {
                        scrollListener.onHeaderStartPullDown();
                    }
                    // Only a release the header accepts as a refresh reaches the listener;
                    // otherwise the header handles its own collapse.
                    if (refreshHeader.onRelease()) {
                        if (scrollListener != null) {
                            scrollListener.onRefresh();
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * 判断是否到底
     */
    public boolean isReachedBottom() {
        return reachedBottom;
    }

    public void setEnabledFlag(boolean enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    /**
     * Fires onScrollDown or onScrollUp when the accumulated movement passes the threshold, then
     * adds this frame's delta. The check runs before the add, so with dy of 8 per frame the
     * callback comes on the fourth frame, once the total of 24 has passed 20.
     */
    private void handleScrollDelta(int firstVisibleItem, int dx, int dy) {
        //这里是处理刷新和加载更多的监听
        if (firstVisibleItem == 0) {
            if (!scrollDown) {
                scrollDown = true;
                scrollListener.onScrollDown();
            }
        } else {
            if (accumulatedDy > scrollThreshold && scrollDown) {
                scrollDown = false;
                scrollListener.onScrollUp();
                accumulatedDy = 0;
            } else if (accumulatedDy < -scrollThreshold && !scrollDown) {
                scrollDown = true;
                scrollListener.onScrollDown();
                accumulatedDy = 0;
            }
        }
        if (enabledFlag) {
            // Only deltas pointing away from the current direction are added, so each flip needs a
            // fresh run of 20 px.
            if (scrollDown && dx > 0 || !scrollDown && dx < 0) {
                accumulatedDy += dx;
            }
        } else {
            if (scrollDown && dy > 0 || !scrollDown && dy < 0) {
                accumulatedDy += dy;
            }
        }
        // With the flag set, vertical deltas are added as well as horizontal ones, so either axis
        // can flip the direction.
        if (enabledFlag && (scrollDown && dy > 0 || !scrollDown && dy < 0)) {
            accumulatedDy += dy;
        }
    }

    /**
     * The array must hold at least one value. Empty spans can report -1, which any real position
     * outranks.
     */
    private int findMaxValue(int[] arr) {
        int maxValue = arr[0];
        for (int value : arr) {
            if (value > maxValue) {
                maxValue = value;
            }
        }
        return maxValue;
    }

    /**
     * Turns fling velocity into whole pages. The value is the ceiling of the scaled speed over the
     * page size, minus the trigger ratio, with the sign kept. With ratio 0.15, trigger 0.25 and a
     * 1000 px page, a speed of 8000 gives ceil(0.95) = 1 page and -8000 gives -1. A speed of 1000
     * gives ceil(-0.1) = 0.
     */
    private int calcPageDelta(int velocity, int distance) {
        if (velocity == 0) return 0;
        int sign = velocity > 0 ? 1 : -1;
        return (int) (sign * Math.ceil(sign * velocity * flingRatio / distance - triggerRatio));
    }

    private View traverseViews(View itemView) {
        List<View> viewsToExpand = new ArrayList<>();
        viewsToExpand.add(itemView);
        while (!viewsToExpand.isEmpty()) {
            View view = viewsToExpand.remove(0);
            if (view instanceof ViewGroup) {
                ViewGroup expandableView = (ViewGroup) view;
                int expandChildrenCount = expandableView.getChildCount();
                for (int i = 0; i < expandChildrenCount; i++) {
                    viewsToExpand.add(expandableView.getChildAt(i));
                }
            }
        }
        return itemView;
    }

    private boolean isTapWithinSlop(int currentX, int currentY, boolean superResult) {
        int deltaX = downX - currentX;
        int deltaY = downY - currentY;
        // Horizontal travel beyond the slop cancels interception, and so does travel within the
        // slop on both axes. Only a clear vertical move keeps RecyclerView's result.
        if (Math.abs(deltaX) > viewConfiguration.getScaledTouchSlop()) {
            superResult = false;
        }
        if (Math.abs(deltaY) < viewConfiguration.getScaledTouchSlop() && Math.abs(deltaX) < viewConfiguration.getScaledTouchSlop()) {
            superResult = false;
        }
        return superResult;
    }

    public boolean isHeaderActive() {
        // By Java precedence, the totalDy check applies only to the second case. The header is
        // active when pull refresh is on and the header is attached; it is also active when
        // refresh is off, the header is detached and the list sits at its top.
        return (pullRefreshEnabled && refreshHeader.getParent() != null) || (!pullRefreshEnabled && refreshHeader.getParent() == null) && totalDy == 0;
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // The attribute indices map 0 to flingRatio, 1 to snapEnabled and 2 to triggerRatio, and
        // the current field values serve as defaults. The array must be recycled after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, AppResources.StyleableAttrs.LRecyclerView, defStyle, 0);
        flingRatio = a.getFloat(0, flingRatio);
        triggerRatio = a.getFloat(2, triggerRatio);
        snapEnabled = a.getBoolean(1, snapEnabled);
        a.recycle();
    }

    private void updateActivePointer(MotionEvent e) {
        // When the tracked finger lifts, tracking moves to the other of the first two pointers.
        // The reference is rebased to that pointer so the next move does not jump.
        int pointerIndex = (e.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = e.getPointerId(pointerIndex);
        if (pointerId == activePointerId) {
            int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            lastTouchY = e.getY(newPointerIndex);
            activePointerId = e.getPointerId(newPointerIndex);
        }
    }

    /* 滑动时暂停图片加载，停止后恢复 */
    private void updateImageLoading(int state) {
        // Dragging and settling pause Glide requests for this context, and idle resumes them.
        // Failures are printed and do not interrupt scrolling.
        if (state != RecyclerView.SCROLL_STATE_IDLE) {
            try {
                if ((state == RecyclerView.SCROLL_STATE_DRAGGING || state == RecyclerView.SCROLL_STATE_SETTLING)
                        && getContext() != null) {
                    Glide.with(getContext()).pauseRequests();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (getContext() != null) {
                    Glide.with(getContext()).resumeRequests();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public void scrollToPosition(int position) {
        // The start is read before the jump, because afterwards the centre item is already the
        // target.
        startPosition = getCurrentPosition();
        targetPosition = position;
        super.scrollToPosition(position);
        if (smoothScrollEnabled) {
            // The listener removes itself on the first layout after the jump, so listeners are
            // told once, with the position actually reached.
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT < 16) {
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    if (targetPosition >= 0 && targetPosition < getItemCount() && itemScrollListeners != null) {
                        for (ItemScrollListener itemScrollListener : itemScrollListeners) {
                            if (itemScrollListener != null) {
                                itemScrollListener.onItemScrolled(startPosition, getCurrentPosition());
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The empty-view observer moves from the old adapter to the new one, and onChanged runs at
        // once to sync visibility. The adapter must be non-null, and getAdapter() must then be a
        // LRecyclerViewAdapter for the cast and the header lookup.
        final Adapter oldAdapter = getAdapter();
        if (oldAdapter != null && dataObserver != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        adapter.registerAdapterDataObserver(dataObserver);
        dataObserver.onChanged();
        // Stores the wrapper and its header, which getItemCount, the touch handlers and the
        // scroll-state logic read without null checks.
        wrapperAdapter = (LRecyclerViewAdapter) getAdapter();
        refreshHeader = wrapperAdapter.getRefreshHeader();
    }

    public void setLScrollListener(ScrollListener l) {
        this.scrollListener = l;
    }

    public void setLScrollStateListener(ScrollStateListener l) {
        this.scrollStateListener = l;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // The reverse flag is copied only here, so changing it on the manager later is not seen by
        // the paging logic.
        super.setLayoutManager(layout);
        if (layout instanceof LinearLayoutManager) {
            reverseLayout = ((LinearLayoutManager) layout).getReverseLayout();
        }
    }

    public void setNoMore(boolean b) {
        this.noMore = b;
    }

    /**
     * The flag is also forwarded to the adapter once one is set. Before setAdapter, only the local
     * flag changes.
     */
    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
        if (wrapperAdapter != null) {
            wrapperAdapter.setPullRefreshEnabled(pullRefreshEnabled);
        }
    }

    public void setRefreshHeader(BaseFreshHeader refreshHeader) {
        // Ignored unless an adapter is set and the header is non-null, so the view and the adapter
        // always share the same header.
        if (wrapperAdapter != null && refreshHeader != null) {
            this.refreshHeader = refreshHeader;
            wrapperAdapter.setRefreshHeader(refreshHeader);
        }
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void setScrollStateListener(HeaderScrollStateListener scrollStateListener) {
        // Needs the header from setAdapter; it forwards to the header and does not go through the
        // scroll listeners.
        refreshHeader.setScrollStateListener(scrollStateListener);
    }

    public void setSwiebeEnable(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setUnableSlideBottomListener(UnableSlideListener unableSlideListener) {
        this.unableSlideListener = unableSlideListener;
    }

    @Override
    public void smoothScrollToPosition(int position) {
        // The target is recorded even when the call falls through to RecyclerView or is -1, so
        // getCurrentPosition and the idle check see the request.
        targetPosition = position;
        if (getLayoutManager() != null
                && getLayoutManager() instanceof LinearLayoutManager
                && smoothScrollEnabled) {
            // Custom scroller that stops the target flush with its content edge instead of its
            // decoration edge, moving with the stock deceleration curve.
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    if (getLayoutManager() == null) {
                        return null;
                    }
                    return ((LinearLayoutManager) getLayoutManager()).computeScrollVectorForPosition(targetPosition);
                }

                @Override
                protected void onTargetFound(View targetView, State state, Action action) {
                    if (getLayoutManager() == null) {
                        return;
                    }
                    // 扣除item decoration的尺寸
                    int dx = calculateDxToMakeVisible(targetView, getHorizontalSnapPreference());
                    // Moves toward positive x lose the leading decoration width, and other moves
                    // gain the trailing one. This leaves the decoration outside the view's bounds.
                    if (dx > 0) {
                        dx -= getLayoutManager().getLeftDecorationWidth(targetView);
                    } else {
                        dx += getLayoutManager().getRightDecorationWidth(targetView);
                    }
                    int dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference());
                    if (dy > 0) {
                        dy -= getLayoutManager().getTopDecorationHeight(targetView);
                    } else {
                        dy += getLayoutManager().getBottomDecorationHeight(targetView);
                    }
                    final int distance = (int) Math.sqrt(dx * dx + dy * dy);
                    // The distance is the straight line over both axes, and a zero time leaves the
                    // default action unchanged.
                    final int time = calculateTimeForDeceleration(distance);
                    if (time > 0) {
                        action.update(-dx, -dy, time, mDecelerateInterpolator);
                    }
                }

            };
            linearSmoothScroller.setTargetPosition(position);
            // An empty adapter clamps to -1, so nothing is started.
            if (position == -1) return;
            getLayoutManager().startSmoothScroll(linearSmoothScroller);
        } else {
            super.smoothScrollToPosition(position);
        }
    }

    /**
     * Resets the header and clears the refreshing, no-more and reached-bottom flags, so load-more
     * can fire again after a refresh.
     */
    public void refreshComplete() {
        refreshHeader.onRefreshComplete();
        setRefreshing(false);
        setNoMore(false);
        reachedBottom = false;
    }

    public void removeItemScrollListener(ItemScrollListener itemScrollListener) {
        if (itemScrollListeners != null) {
            itemScrollListeners.remove(itemScrollListener);
        }
    }

    public void resetTotalDy() {
        totalDy = 0;
    }

    /**
     * 自动刷新
     */
    public void startRefresh() {
        // Starts only from header state 0 and moves it to 2, the same value the scroll-state
        // checks treat as refreshing. The listener is called before the refreshing flag is set.
        if (pullRefreshEnabled && scrollListener != null) {
            // 刷新中
            if (refreshHeader.getState() == 2) {
                return;
            }
            // 初始状态则可刷新
            if (refreshHeader.getState() != 0) {
                return;
            }
            refreshHeader.setState(2);
            refreshHeader.setRefreshingState();
            scrollListener.onRefresh();
            setRefreshing(true);
        }
    }

    /**
     * Callbacks driven by onTouchEvent, onScrolled and onScrollStateChanged; onScrolled receives
     * the clamped running totals rather than per-frame deltas.
     */
    public interface ScrollListener {
        public void onRefresh();

        public boolean onHeaderStartPullDown();

        public void onScrollDown();

        public void onBottom();

        public void onScrollUp();

        public void onScrolled(int distanceX, int distanceY);
    }

    public interface HeaderScrollStateListener {
        public void onShow();

        public void onHide();
    }

    /**
     * Receives every RecyclerView scroll state before this view's own paging or load-more handling
     * runs.
     */
    public interface ScrollStateListener {
        public void onStateChanged(int state);
    }

    public interface UnableSlideListener {
        void onUnableSlide(boolean enable);
    }

    /**
     * Receives the page before and after a paged move, from the idle handler or the layout after
     * scrollToPosition.
     */
    public interface ItemScrollListener {
        void onItemScrolled(int start, int end);
    }

    /**
     * Only onChanged is overridden, so notifyDataSetChanged toggles the empty view while
     * item-range notifications leave visibility as it was. For the wrapper adapter, the inner
     * adapter's count is used, so extra rows added by the wrapper do not count as content.
     */
    private class EmptyViewObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            Adapter adapter = getAdapter();
            if (adapter instanceof LRecyclerViewAdapter) {
                LRecyclerViewAdapter wrapper = (LRecyclerViewAdapter) adapter;
                if (wrapper.getInnerAdapter() != null && emptyView != null) {
                    if (wrapper.getInnerAdapter().getItemCount() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        // The list and the empty view are shown one at a time: hiding this view
                        // keeps an empty list from taking space.
                        setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (adapter != null && emptyView != null) {
                    if (adapter.getItemCount() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
