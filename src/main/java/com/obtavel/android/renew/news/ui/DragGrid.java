/*
 * Grid whose cells can be pressed and dragged: touch-down snapshots the touched cell into a bitmap
 * shown in a floating window through WindowManager, hides the real cell and precomputes row and
 * column geometry. Move events reposition the floating image and animate the cells between start
 * and target one slot each; the end of the last animation commits the reorder through the
 * adapter's exchange. On release, a short gesture or a drop across the line view moves the id
 * between NewsData's shown and hidden lists, saves it and notifies the handler and
 * IChangeListener; otherwise the current order is saved. The handler and line used on release come
 * from isShowItem.
 */
package com.obtavel.android.renew.news.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.obtavel.android.R;
import com.obtavel.android.renew.news.api.NewsData;
import com.obtavel.android.util.DensityUtil;
import com.obtavel.statistics.Statistic;

/**
 * GridView 拖拽排序控件
 */
public class DragGrid extends GridView {

    private int dragPosition; // The current location of the dragged item

    private int startPosition;// The location where the drag started

    private int dropPosition;// The target location

    private int holdPosition;// The position of the cell being shifted

    private int specialPosition = -1;// The last row and col

    private int leftBottomPosition = -1;// The first item of the last row

    /**
     * Column count used for all row and column arithmetic below.
     */
    private int nColumns = 4;

    private int nRows;

    /**
     * Number of cells in a partial last row; 0 when the last row is full.
     */
    private int Remainder;

    private int itemTotalCount;

    private ImageView dragImageView = null;

    private ViewGroup dragItemView = null;

    private WindowManager windowManager = null;

    private WindowManager.LayoutParams windowParams = null;

    private int itemHeight;

    private int itemWidth;

    private int halfItemWidth;

    private int ytoy;// Touch point at ItemView relative to the location of
    // Y-coordinate

    private int xtox;// Touch point at ItemView relative to the location of
    // X-coordinate

    private int mLastY;// The touch-down point in Y coordinate

    private int mLastX;// The touch-down point in X coordinate

    private int specialItemY;// Y coordinate of the special item

    private int leftBtmItemY;// Y coordinate of the first item of the last row

    private boolean isCountXY = false;

    /**
     * True while a shift animation runs; OnMove is skipped then so shifts don't overlap.
     */
    private boolean isMoving = false;

    /**
     * toString value of the animation for the final step; only that animation's end commits the
     * exchange.
     */
    private String LastAnimationID;

    private Handler handler;

    private boolean isShow = false;

    private View line;

    /**
     * Counts move events since touch-down; fewer than six on release is handled as a tap.
     */
    private int isDrag = 0;

    public DragGrid(Context context) {
        super(context);
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLongFlag(boolean temp) {
        this.flag = temp;
    }

    public void GetItemShadow(int dragPosition, int xOffset) {
    }

    public void isShowItem(boolean isShow, Handler handler, View line) {
        this.isShow = isShow;
        this.handler = handler;
        this.line = line;

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Drag setup runs only on touch-down, and its result decides whether the grid takes the
        // gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isDrag = 0;
            return setOnItemLongClickListener(ev);
        }

        return super.onInterceptTouchEvent(ev);
    }

    boolean flag = false;
    private IChangeListener mChangeListener;

    /**
     * Finds the cell under the touch, records start, drag and drop positions, computes grid
     * geometry, then shows the floating snapshot and hides the real cell.
     */
    private boolean setOnItemLongClickListener(final MotionEvent ev) {
        boolean intercept = false;
        final int x = (int) ev.getX();
        final int y = (int) ev.getY();

        int mDragPosition = pointToPosition(x, y);

        // 显示区的首项不可拖动
        if (isShow && mDragPosition == 0) {
            return intercept;
        }


        mLastX = x;
        mLastY = y;
        dropPosition = dragPosition = startPosition = mDragPosition;

        if (dragPosition == AdapterView.INVALID_POSITION) {
            return intercept;
        }
        // getChildAt takes an index among visible children, so the first visible position is
        // subtracted.
        ViewGroup itemView = (ViewGroup) getChildAt(dragPosition
                - getFirstVisiblePosition());
        if (itemView != null) {
            itemHeight = itemView.getHeight();
            itemWidth = itemView.getWidth();
            halfItemWidth = itemView.getWidth() / 2;
            itemTotalCount = getCount();
            // Example with 10 items and 4 columns: nRows 2 then 3, Remainder 2, specialPosition
            // 10-1-2 = 7, leftBottomPosition 4*2 = 8. With 8 items Remainder is 0, so
            // specialPosition becomes -1 and leftBottomPosition is 4. With Remainder 1,
            // leftBottomPosition keeps its previous value.
            nRows = itemTotalCount / nColumns;
            Remainder = itemTotalCount % nColumns;
            if (Remainder != 0) {
                nRows += 1;
            }
            specialPosition = itemTotalCount - 1 - Remainder;
            if (Remainder != 1) {
                leftBottomPosition = nColumns * (nRows - 1);
            }
            if (Remainder == 0 || nRows == 1) {
                specialPosition = -1;
            }
            isCountXY = true;

            // These tops let OnMove detect a drag below the edge cells into the last row; the
            // empty catch keeps the previous Y when the child lookup fails.
            if (specialPosition != dragPosition
                    && dragPosition != AdapterView.INVALID_POSITION
                    && specialPosition != AdapterView.INVALID_POSITION) {
                try {
                    specialItemY = getChildAt(specialPosition).getTop();
                } catch (Exception e) {
                }

            } else {
                specialItemY = -1;
            }

            if (leftBottomPosition != dragPosition
                    && dragPosition != AdapterView.INVALID_POSITION
                    && leftBottomPosition != AdapterView.INVALID_POSITION) {
                try {
                    leftBtmItemY = getChildAt(leftBottomPosition).getTop();
                } catch (Exception e) {
                }

            } else {
                leftBtmItemY = -1;
            }

            dragItemView = itemView;
            // Rebuilding the cache with a transparent background makes the snapshot match the
            // cell's current look; createBitmap copies it so it outlives the cache.
            itemView.destroyDrawingCache();
            itemView.setDrawingCacheEnabled(true);
            itemView.setDrawingCacheBackgroundColor(0x00000000);
            Bitmap bm = Bitmap.createBitmap(itemView.getDrawingCache(true));
            // startDrag reads dragItemView, so the assignment above must come first; hideDropItem
            // makes the adapter hide the held cell on later rebinds.
            startDrag(bm, (int) ev.getRawX(), (int) ev.getRawY());
            hideDropItem();
            itemView.setVisibility(View.INVISIBLE);
            isMoving = false;
            intercept = super.onInterceptTouchEvent(ev);
        }
        return intercept;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        // Drag handling runs only while a floating image exists, which startDrag sets up on
        // touch-down.
        if (dragImageView != null && dragPosition != AdapterView.INVALID_POSITION) {

            int action = ev.getAction();
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            int x_s = (int) ev.getRawX();
            int y_s = (int) ev.getRawY();
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    isDrag++;
                    if (!isCountXY) {
                        xtox = x - mLastX;
                        ytoy = y - mLastY;
                        isCountXY = true;
                    }
                    // The floating image follows every move, but new shifts start only when no
                    // animation is running.
                    onDrag(x_s, y_s);
                    if (!isMoving)
                        OnMove(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    Log.d("zol", "drag count:  " + isDrag);
                    // A tap moves the item to the other list; in the shown grid, fewer than six
                    // shown ids brings up a toast and nothing moves.
                    if (isDrag < 6) {
                        if (isShow) {
                            DateAdapter adater = (DateAdapter) getAdapter();
                            if (adater.newsData.getShowClassId().size() < 6) {
                                Toast.makeText(
                                        getContext(),
                                        getResources()
                                                .getString(R.string.edit_num),
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                Statistic.insert("584", getContext());
                                MobclickAgent.onEvent(getContext(), "584");

                                refreshShowData();
                            }
                        } else {
                            Statistic.insert("585", getContext());
                            MobclickAgent.onEvent(getContext(), "585");

                            refreshHidenData();
                        }

                        if (handler != null) {
                            handler.sendEmptyMessage(0);
                        }

                        isDrag = 0;
                    } else {

                        // Example: itemHeight 100, raw y 900, line top 600: 900-200 = 700 > 600,
                        // so an item dragged in the shown grid moves to the hidden list.
                        int lineY = line.getTop();
                        if (isShow && y_s - itemHeight * 2 > lineY) { // 在顶部显示状态移动到下面的editView.
                            refreshShowData();

                        } else if (!isShow && y_s - itemHeight * 2 < lineY) {
                            refreshHidenData();
                        } else {
                            NewsData.getInstance(getContext())
                                    .saveToSharedPreferences(getContext());
                        }
                        callBackChange();
                    }

                    // The floating window is removed before onDrop rebinds the cells, so the real
                    // cell reappears in its place.
                    stopDrag();

                    onDrop(x, y);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    stopDrag();
                    onDrop(x, y);
                    break;
                default:
                    break;
            }
            return super.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 准备拖动，初始化拖动项的图像
     */
    private void startDrag(Bitmap bm, int x, int y) {
        // Removes any leftover floating view so only one is attached.
        stopDrag();
        int[] location = new int[2];
        dragItemView.getLocationOnScreen(location);
        windowParams = new WindowManager.LayoutParams();
        windowParams.gravity = Gravity.TOP | Gravity.LEFT;
        windowParams.x = location[0];
        // Places the snapshot at the cell's screen position, raised by half a cell height plus 8
        // dp.
        windowParams.y = location[1] - itemHeight / 2 - DensityUtil.dip2px(8);

        windowParams.height = LayoutParams.WRAP_CONTENT;
        windowParams.width = LayoutParams.WRAP_CONTENT;
        windowParams.alpha = 0.8f;
        ImageView iv = new ImageView(getContext());
        iv.setImageBitmap(bm);

        windowManager = (WindowManager) getContext().getSystemService(
                Context.WINDOW_SERVICE);
        windowManager.addView(iv, windowParams);
        dragImageView = iv;
    }

    /**
     * 执行移动效果，按照正在拖曳的位置，把其它view移动到相应位置
     */
    public void OnMove(int x, int y) {

        // Example, 4 columns, start 2, drop 5: MoveNum 3. Step one holds 3, same row as 2, so it
        // shifts (-1,0). Step two holds 4, row 1 versus row 0, so it shifts (3,-1) to the end of
        // the row above. Step three holds 5, same row as 4, so it shifts (-1,0).
        int TempPosition = pointToPosition(x, y);
        int specialOffsetY = 0;
        if (specialItemY == -1) {
            specialOffsetY = y - mLastY;
        } else {
            specialOffsetY = y - specialItemY - halfItemWidth;
        }
        int leftOffsetY = 0;
        if (leftBtmItemY == -1) {
            leftOffsetY = y - mLastY;
        } else {
            leftOffsetY = y - leftBtmItemY - halfItemWidth;
        }
        // The cell under the finger becomes the target; otherwise an edge cell dragged more than
        // half a width below its row targets the last slot.
        if (TempPosition != AdapterView.INVALID_POSITION
                && TempPosition != dragPosition) {

            dropPosition = TempPosition;
        }
        // Special handling when dragged past half the item width below a special item
        else if (specialPosition != AdapterView.INVALID_POSITION
                && dragPosition == specialPosition
                && specialOffsetY >= halfItemWidth) {
            dropPosition = itemTotalCount - 1;
        } else if (leftBottomPosition != AdapterView.INVALID_POSITION
                && dragPosition == leftBottomPosition
                && leftOffsetY >= halfItemWidth) {
            dropPosition = itemTotalCount - 1;
        }

        // Each call animates from where the last committed exchange left the item.
        if (dragPosition != startPosition) {
            dragPosition = startPosition;
        }

        int MoveNum = dropPosition - dragPosition;
        if (dragPosition != startPosition && dragPosition == dropPosition) {
            MoveNum = 0;
        }
        // 首页关注项无法移至首列
        if (isShow && dropPosition == 0) {
            isMoving = false;
            holdPosition++;
        } else {
            if (MoveNum != 0) {

                int absMoveNum = Math.abs(MoveNum);
                for (int i = 0; i < absMoveNum; i++) {
                    float toX = 0;
                    float toY = 0;
                    if (MoveNum > 0) {

                        holdPosition = dragPosition + 1;

                        if ((dragPosition / nColumns) == (holdPosition / nColumns)) {
                            toX = -1;
                        } else {
                            toX = nColumns - 1;
                        }

                        if ((dragPosition / nColumns) == (holdPosition / nColumns)) {
                            toY = 0;
                        } else {
                            toY = -1;
                        }
                    } else {

                        holdPosition = dragPosition - 1;

                        if ((dragPosition / nColumns) == (holdPosition / nColumns)) {
                            toX = 1;
                        } else {
                            toX = -(nColumns - 1);
                        }

                        if ((dragPosition / nColumns) == (holdPosition / nColumns)) {
                            toY = 0;
                        } else {
                            toY = 1;
                        }
                    }

                    ViewGroup moveView = (ViewGroup) getChildAt(holdPosition);

                    Animation moveAnimation = getMoveAnimation(toX, toY);

                    if (moveView != null) {
                        moveView.startAnimation(moveAnimation);
                    }
                    dragPosition = holdPosition;

                    // Only the final step's animation is recorded, so earlier steps' ends don't
                    // commit.
                    if (dragPosition == dropPosition) {
                        LastAnimationID = moveAnimation.toString();
                    }
                    final DateAdapter adapter = (DateAdapter) getAdapter();

                    moveAnimation.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                            isMoving = true;

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            String aninmationID = animation.toString();
                            // After the commit, startPosition follows the item so the next move
                            // measures from its new slot.
                            if (aninmationID.equalsIgnoreCase(LastAnimationID)) {
                                adapter.exchange(startPosition, dropPosition);
                                startPosition = dropPosition;
                                isMoving = false;
                            }
                        }
                    });
                }
            }
        }

    }

    /**
     * 拖动后，使其归位
     */
    private void onDrop(int x, int y) {
        DateAdapter adapter = (DateAdapter) getAdapter();
        adapter.showDropItem(true);
        adapter.notifyDataSetChanged();
    }

    private void onDrag(int x, int y) {
        if (dragImageView != null) {
            windowParams.alpha = 0.8f;
            // Follows the raw pointer, offset by the touch-down x and the cell's left edge plus 8
            // px, and sits a cell height plus 25 px above the finger.
            windowParams.x = x - mLastX - xtox + dragItemView.getLeft() + 8;
            if (isShow) {
                windowParams.y = y - itemHeight - 25;
            } else {
                windowParams.y = y - itemHeight - 25;
            }

            windowManager.updateViewLayout(dragImageView, windowParams);
        }
    }

    private void stopDrag() {
        if (dragImageView != null) {
            windowManager.removeView(dragImageView);
            dragImageView = null;
        }
    }

    /**
     * 添加到隐藏
     */
    private void refreshShowData() {
        // dragPosition indexes NewsData's shown list; the id goes to the end of the hidden list
        // and is saved, and the adapter is refreshed after 300 ms, the same length as the shift
        // animation.
        final DateAdapter adapter = (DateAdapter) getAdapter();

        // Fewer than six shown ids brings up a toast and leaves both lists unchanged.
        if (adapter.newsData.getShowClassId().size() < 6) {
            Toast.makeText(getContext(),
                    getResources().getString(R.string.edit_num),
                    Toast.LENGTH_SHORT).show();
        } else {
            final String itemID = adapter.newsData.getShowClassId().get(
                    dragPosition);
            adapter.newsData.getShowClassId().remove(dragPosition);
            adapter.newsData.getHidenShowClassItems().add(itemID);
            NewsData.getInstance(getContext()).saveToSharedPreferences(
                    getContext());
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            }, 300);

            handler.sendEmptyMessage(0);

            callBackChange();
        }

    }

    /**
     * 添加到显示
     */
    private void refreshHidenData() {
        // Mirror of refreshShowData in the other direction, with no minimum count on the hidden
        // list.
        final DateAdapter adapter = (DateAdapter) getAdapter();

        final String itemID = adapter.newsData.getHidenShowClassItems().get(
                dragPosition);
        adapter.newsData.getHidenShowClassItems().remove(dragPosition);
        adapter.newsData.getShowClassId().add(itemID);
        NewsData.getInstance(getContext()).saveToSharedPreferences(getContext());
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        }, 300);
        handler.sendEmptyMessage(0);
        if (itemID.equals("3")) {
            MobclickAgent.onEvent(getContext(), "1007");
        }
        callBackChange();
    }

    /**
     * 试图交换时先隐藏该item，造成在移动的假象
     */
    private void hideDropItem() {
        ((DateAdapter) getAdapter()).showDropItem(false);
    }

    /**
     * return a animation
     */
    public Animation getMoveAnimation(float toXValue, float toYValue) {
        // RELATIVE_TO_SELF makes each value a multiple of the cell's own size, so -1 shifts
        // exactly one slot; fillAfter holds the cell there until the adapter rebinds.
        TranslateAnimation go = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, toXValue,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                toYValue);
        go.setFillAfter(true);
        go.setDuration(300);

        return go;
    }

    private void callBackChange() {
        // Reports only a change; a missing listener is skipped.
        if (mChangeListener != null)
            mChangeListener.isChange(true);
    }

    public void setIChangeListener(IChangeListener iChangeListener) {
        this.mChangeListener = iChangeListener;
    }

    public interface IChangeListener {
        void isChange(boolean changed);
    }

}
