/*
 * Reports whether each item in a RecyclerView's visible range is exposed, through a
 * ToggleListener. attach stores the list and listener and adds a scroll listener whose every
 * callback runs checkExposure. checkExposure reads the first and last visible positions from the
 * layout manager and stops when that range equals lastRange. Otherwise it tests each view in the
 * range. An item counts as shown only while the helper is enabled and more than half of its
 * measured size along the scroll axis is on screen.
 */
package com.obtavel.android.renew.news.ui.v750.bindingadapter;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.obtavel.android.common.AppLog;

public class ItemExposureHelper {

    /**
     * When false, every checked item is reported as not shown, though checks still run.
     */
    private boolean enabled = true;
    private RecyclerView recyclerView;
    /**
     * Set by attach and must be non-null before an item is checked; otherwise the exception is
     * caught and logged in checkExposure.
     */
    private ToggleListener listener;

    public ItemExposureHelper() {
        enabled = true;
    }

    public ItemExposureHelper(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 关键：记录最近一次曝光的范围
     */
    String lastRange = "";

    /**
     * 归并范围
     */
    private int[] mergeRange(int[] arr1, int arr2[]) {
        // Takes the lowest first-visible position across spans and the highest last-visible one:
        // top {3, 4} and bottom {8, 9} give {3, 9}. Both arrays need at least one element.
        int minPos = arr1[0];
        int maxPos = arr2[0];
        for (int i = 1; i < arr1.length; i++) {
            if (minPos > arr1[i]) {
                minPos = arr1[i];
            }
        }

        for (int i = 1; i < arr2.length; i++) {
            if (maxPos < arr2[i]) {
                maxPos = arr2[i];
            }
        }
        return new int[]{minPos, maxPos};
    }

    // 网格布局处理方式
    private int[] gridRange(GridLayoutManager gm) {
        int firstPosition = gm.findFirstVisibleItemPosition();//获取第一个可见view的位置
        int lastPosition = gm.findLastVisibleItemPosition();//获取最后一个可见view的位置
        return new int[]{firstPosition, lastPosition};
    }

    // 线性布局处理方式
    private int[] linearRange(LinearLayoutManager lm) {
        int firstPosition = lm.findFirstVisibleItemPosition();//获取第一个可见view的位置
        int lastPosition = lm.findLastVisibleItemPosition();//获取最后一个可见view的位置
        return new int[]{firstPosition, lastPosition};
    }

    // 瀑布流布局处理方式
    private int[] staggeredRange(StaggeredGridLayoutManager sgl) {
        // One slot per span, filled with that span's first and last visible positions.
        int[] top = new int[sgl.getSpanCount()];
        int[] bottom = new int[sgl.getSpanCount()];
        sgl.findFirstVisibleItemPositions(top);
        sgl.findLastVisibleItemPositions(bottom);
        return mergeRange(top, bottom);//得到top至bottom两个数组中最小值和最大值
    }

    /**
     * Null, hidden or fully clipped views return without any listener call, so only views that are
     * on screen get a true or false report.
     */
    private void checkItemExposure(View view, int position, int orientation) {
        if (view == null) {
            // TODO 该item被回收了
            return;
        }
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return;
        }
        Rect bounds = new Rect();
        if (!view.getGlobalVisibleRect(bounds)) {
            return;
        }
        // TODO 判断条件 > 1半
        Rect rect = new Rect();
        boolean visibleRect = view.getGlobalVisibleRect(rect);
        //是否大于可见面积的一半
        boolean isHY = ((orientation == LinearLayoutManager.VERTICAL)
                && (rect.height() > view.getMeasuredHeight() / 2));
        boolean isHX = ((orientation == LinearLayoutManager.HORIZONTAL)
                && (rect.width() > view.getMeasuredWidth() / 2));
        // Only the orientation's own axis is tested: a 300px-tall item in a vertical list counts
        // with 151 visible pixels but not with 150. Orientation -1 passes neither test.
        boolean isShow = (isHY || isHX);
        if (visibleRect && enabled && isShow) {
            listener.onToggle(true, position);
        } else {
            listener.onToggle(false, position);
        }
    }

    /**
     * 展示处理
     */
    @SuppressLint("WrongConstant")
    public void checkExposure() {
        // Skips the pass while the list is absent, hidden or fully off screen; lastRange is left
        // unchanged, so the next pass still runs.
        if (recyclerView == null || recyclerView.getVisibility() != View.VISIBLE || !recyclerView.isShown()) {
            return;
        }
        Rect bounds = new Rect();
        if (!recyclerView.getGlobalVisibleRect(bounds)) {
            return;
        }
        try {
            int[] result = new int[2];
            // For other layout managers orientation stays -1 and result stays {0, 0}, so only
            // position 0 is checked and it is never counted as shown.
            int orientation = -1;
            //根据 LayoutManager 的类型去处理
            RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();

            // GridLayoutManager extends LinearLayoutManager, so grid lists take this branch too.
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
                orientation = lm.getOrientation();
                result = linearRange(lm);
            } else if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager glm = (GridLayoutManager) layoutManager;
                orientation = glm.getOrientation();
                result = gridRange(glm);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager glm = (StaggeredGridLayoutManager) layoutManager;
                orientation = glm.getOrientation();
                result = staggeredRange(glm);
            }

            if (result == null || result.length < 2) {
                return;
            }
            // A key such as "3---9". Repeated callbacks with the same range return here, so items
            // are not re-reported until the range shifts.
            String newRange = result[0] + "---" + result[1];
            if (lastRange.equals(result[0] + "---" + result[1])) {
                return;
            }
            lastRange = newRange;
            // Inclusive bounds; a position with no laid-out view comes back null and is skipped.
            for (int i = result[0]; i <= result[1]; i++) {
                View view = layoutManager.findViewByPosition(i);
                checkItemExposure(view, i, orientation);
            }
        } catch (Exception e) {
            // Any failure ends the pass. lastRange may already hold the new range, so that range
            // is not retried.
            e.printStackTrace();
            AppLog.AppLogger.log(e.getMessage());
        }
    }

    /**
     * 设置状态
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Fields are stored before the visibility test, so a list hidden here can still be checked by
     * calling checkExposure directly, though it gets no scroll listener.
     */
    public void attach(RecyclerView recyclerView, ToggleListener listener) {
        this.listener = listener;
        this.recyclerView = recyclerView;
        if (recyclerView == null || recyclerView.getVisibility() != View.VISIBLE) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    // 进行曝光处理
                    checkExposure();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll step; the lastRange check keeps this cheap while the range
                // is unchanged.
                checkExposure();
            }

        });
    }

}
