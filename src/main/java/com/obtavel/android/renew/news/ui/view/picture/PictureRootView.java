/*
 * Lets a panel be dragged up and down by changing its top margin, which stays between 40% and 70%
 * of the screen height. While attached, it listens on the default EventBus for TextChangedEvent.
 * Each event moves the panel to the largest margin and compares the text view's height with the
 * scroll view's height to pick a move mode. dispatchTouchEvent then moves the margin by the
 * finger's raw Y change. With MOVE_ONLY_PARENT the panel alone takes every touch. With MOVE_ALL
 * the gesture is shared with the scroll view, depending on its scroll offset.
 */
package com.obtavel.android.renew.news.ui.view.picture;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.obtavel.android.renew.news.ui.view.picture.event.TextChangedEvent;
import com.obtavel.android.renew.news.ui.view.picture.listener.ScrollListener;
import com.obtavel.android.renew.news.ui.view.picture.listener.TextListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureRootView extends RelativeLayout {
    /**
     * savedMarginTop starts at 0, and dragging needs it to be positive, so nothing moves until
     * moveToMaxMargin has run once.
     */
    private int savedMarginTop = 0, maxMarginTop, minMarginTop;
    /**
     * How far the text overflows the scroll view. It stays -1 until the first event and is the
     * drag range used in MOVE_ONLY_PARENT.
     */
    private int moveDistance = -1;// 默认distance
    /**
     * MOVE_CANT means touches go straight to the children until a TextChangedEvent picks another
     * mode.
     */
    private MoveMode moveMode = MoveMode.MOVE_CANT;

    /**
     * -1 means there is no earlier move point yet, so the first ACTION_MOVE of a gesture only
     * records where the finger is.
     */
    private int lastRawY = -1;
    private ScrollListener scrollListener;
    private TextListener textListener;


    public PictureRootView(Context context) {
        super(context);
        initMarginLimits();
    }


    private void initMarginLimits() {
        // 可移动的最大与最小margin
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        // For example, a 2000px screen gives a maximum of 1400 and a minimum of 800, so the panel
        // can travel 600px.
        maxMarginTop = (int) (screenHeight * 0.7f);
        minMarginTop = (int) (screenHeight * 0.4f);
    }

    /**
     * Does nothing while the view has no layout params. Calling setLayoutParams again makes the
     * new margin take effect in layout.
     */
    private void setTopMargin(int margin) {
        if (getLayoutParams() != null) {
            RelativeLayout.LayoutParams usedLayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            usedLayoutParams.topMargin = margin;
            setLayoutParams(usedLayoutParams);
        }
    }

    /**
     * Returning false stops the event from reaching the children. In MOVE_ONLY_PARENT a true
     * result is returned without calling super, so the children never see the touch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //未满屏 不进行拖动
        boolean isHandleRule = true;
        if (moveMode != MoveMode.MOVE_CANT) {
            if (savedMarginTop > 0) {
                //超过屏 面板可移动 或者 面板与textView全部可移动
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        savedMarginTop = getMarginTop();
                        isHandleRule = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isHandleRule = false;

                        // Raw screen Y is used because the view itself moves with its margin, and
                        // local coordinates would shift under the finger.
                        int rawY = (int) ev.getRawY();

                        if (lastRawY > -1) {
                            // 移动的距离
                            int moveDistance = rawY - lastRawY;
                            // For example, a margin of 1000 with the finger moving up 30px gives a
                            // delta of -30 and a new margin of 970.
                            int marginTopValue = getMarginTop() + moveDistance;

                            if (moveMode != MoveMode.MOVE_ONLY_PARENT) {
                                //面板与 text一齐滚动 非面板进行滑动
                                if (marginTopValue >= minMarginTop && marginTopValue <= maxMarginTop) {
                                    //如果没有超过border的Top值 则滑动面板
                                    //如果超过border的Top值 则滑动TextView
                                    isHandleRule = false;
                                    //如果textview可以滑动则面板不动 反之可以滑动
                                    if (getScrollViewScrollY() == 0) {
                                        // The scroll view is at its top, so the panel follows the
                                        // finger. Otherwise the move goes to the scroll view,
                                        // unless the panel already sits at the largest margin.
                                        setTopMargin(marginTopValue);
                                    } else {
                                        //如果当前面板在最大高度则不分发事件
                                        if (getMarginTop() == maxMarginTop) {
                                            isHandleRule = false;
                                        } else {
                                            isHandleRule = true;
                                        }
                                    }

                                } else {
                                    // Past the top limit the panel is pinned at the minimum, and
                                    // the gesture goes on to the scroll view.
                                    if (marginTopValue < minMarginTop) {
                                        isHandleRule = true;
                                        // 滑到最上方时固定在最小margin
                                        setTopMargin(minMarginTop);
                                    } else {
                                        isHandleRule = true;
                                        // Past the bottom limit the panel is pinned, and the move
                                        // swallowed, only when the scroll view is at its top;
                                        // otherwise the scroll view scrolls.
                                        if (getScrollViewScrollY() == 0) {
                                            setTopMargin(maxMarginTop);
                                            isHandleRule = false;
                                        }
                                    }
                                }
                            } else {
                                //面板滑动
                                if (this.moveDistance > 0) {
                                    // For example, with a maximum of 1400 and moveDistance 300,
                                    // the margin is held within 1100 to 1400, so the panel rises
                                    // no further than the overflow.
                                    int minTopMargin = maxMarginTop - this.moveDistance;
                                    if (marginTopValue > maxMarginTop) {
                                        marginTopValue = maxMarginTop;
                                    } else if (marginTopValue < minTopMargin) {
                                        marginTopValue = minTopMargin;
                                    }
                                    setTopMargin(marginTopValue);
                                }
                                isHandleRule = false;

                            }
                        }

                        // This is stored even on the first move, so the next move has a point to
                        // measure from.
                        lastRawY = rawY;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Clearing lastRawY stops the next gesture from jumping by the distance
                        // from this gesture's last point.
                        resetTouchState();
                        isHandleRule = true;
                        break;
                    default:
                        isHandleRule = true;
                        break;
                }
            }
        }
        return isHandleRule ? (moveMode == MoveMode.MOVE_ONLY_PARENT ? true : super.dispatchTouchEvent(ev)) : false;
    }

    private void resetTouchState() {
        lastRawY = -1;
        savedMarginTop = getMarginTop();
    }

    /**
     * Runs on every text change, whatever the mode. It also makes savedMarginTop positive, which
     * lets dispatchTouchEvent start dragging.
     */
    private void moveToMaxMargin() {
        savedMarginTop = maxMarginTop;
        RelativeLayout.LayoutParams usedLayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        usedLayoutParams.topMargin = maxMarginTop;
        setLayoutParams(usedLayoutParams);
    }

    private int getMarginTop() {
        // Returns -1 when the view has no layout params.
        return getLayoutParams() != null ? ((RelativeLayout.LayoutParams) getLayoutParams()).topMargin : -1;
    }

    private int getScrollViewScrollY() {
        // Returns 0 when no scroll listener is set, so MOVE_ALL then treats the scroll view as if
        // it were at its top.
        return scrollListener != null ? scrollListener.getScrollHeight() : 0;
    }

    private enum MoveMode {
        /**
         * 不可移动
         */
        MOVE_CANT,
        /**
         * 只有面板拖动
         */
        MOVE_ONLY_PARENT,
        /**
         * 面板与相关联的textview可拖动
         */
        MOVE_ALL;

    }

    public PictureRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMarginLimits();
    }

    public PictureRootView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initMarginLimits();
    }

    @TargetApi(21)
    public PictureRootView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initMarginLimits();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus register throws if this object is already registered, hence the check before
        // registering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setIScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }


    public void setITextListener(TextListener textListener) {
        this.textListener = textListener;
    }

    /**
     * Runs on the main thread because it changes layout params. For example, text 1000 and scroll
     * view 600 give a distance of 400, and a 600 range picks MOVE_ONLY_PARENT. Text 1300 gives
     * 700, which is more than the range, so MOVE_ALL. If either listener is unset, only the margin
     * is reset and the mode does not change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNeedMoveDistance(TextChangedEvent event) {
        moveToMaxMargin();

        if (scrollListener != null && textListener != null) {
            int distance = textListener.getTextViewHeight() - scrollListener.getScrollViewHeight();
            if (distance > 0) {
                //将要滑动的距离
                this.moveDistance = distance;
                if (maxMarginTop - minMarginTop >= distance) {
                    //当只有面板一起滑动的时候就不去滑动textview
                    moveMode = MoveMode.MOVE_ONLY_PARENT;
                } else {
                    moveMode = MoveMode.MOVE_ALL;
                }
            } else {
                // The text fits in the scroll view, so dragging is turned off.
                this.moveDistance = 0;
                moveMode = MoveMode.MOVE_CANT;
            }
        }
    }

}
