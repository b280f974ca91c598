/*
 * Horizontal strip of adapter-built items that scrolls so a chosen item sits centred. setAdapter
 * creates one view holder per index, wraps their item views in a single LinearLayout child, and
 * tags each view with its index. A tap or setCurrentIndex then rebinds the old and new selection
 * and scrolls until the item's centre meets the view's centre. Selection state lives in
 * selectedIndex and viewHolders, which setCurrent and the tap handler both update. setSelectChange
 * and setSelectChange1 raise a one-shot flag that makes setCurrent report onSelected rather than
 * onUnselected.
 */
package com.obtavel.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obtavel.android.R;
import com.obtavel.android.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class AutoCenterHorizontalScrollView extends HorizontalScrollView {
    //公式 总长度-屏幕宽度/2-最后一项/2;
    private int currentIndex = 0;
    /**
     * Index whose holder was last bound as selected. It must stay inside viewHolders, which is why
     * setAdapter resets it to 0 when it rebuilds the holders.
     */
    private int selectedIndex = 0;
    private ItemAdapter adapter;
    /**
     * Last computed scroll target in pixels, clamped at 0; the runnable posted by setCurrentIndex
     * reads it when it runs, not when it is posted.
     */
    private int scrollOffset;
    /**
     * One holder per adapter index, in index order, so the index stored in an item's tag also
     * finds its holder here.
     */
    List<RecyclerView.ViewHolder> viewHolders = new ArrayList<>();
    private int paddingLeft, paddingRight, paddingTop, paddingBottom;
    public SelectChangeListener selectChangeListener;
    /**
     * One-shot flag set by setSelectChange and setSelectChange1 and cleared by setCurrent once it
     * has told the listener.
     */
    private boolean fromSelectChange;

    public AutoCenterHorizontalScrollView(Context context) {
        super(context);
    }

    public AutoCenterHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public AutoCenterHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        int[] width = DisplayUtil.getScreenSize();
        return width[0];
    }


    /**
     * Adds up the laid-out widths of the items up to and including index, so the item's centre
     * sits at that total minus half its width; subtracting half this view's width puts that centre
     * mid-view. Example: items 100, 120 and 80 wide in a 300 px view, index 1 gives 220 - 150 - 60
     * = 10, while index 0 gives 100 - 150 - 50 = -100, clamped to 0. It also marks the item
     * current through setCurrent, and returns 0 when there are no items or the index is not found.
     */
    private int calculateCenterOffset(int index) {
        if (getChildCount() <= 0) return 0;
        ViewGroup qMUITabContainerView = (ViewGroup) getChildAt(0);
        if (qMUITabContainerView == null || qMUITabContainerView.getChildCount() == 0) return 0;
        int totalWidth = 0;
        for (int i = 0; i < qMUITabContainerView.getChildCount(); i++) {
            View v = qMUITabContainerView.getChildAt(i);
            int w = v.getWidth();
            totalWidth += w;
            if (i == index) {
                scrollOffset = totalWidth - getWidth() / 2 - w / 2;
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                }
                setCurrent(i);
                return scrollOffset;
            }
        }
        return 0;
    }

    /**
     * An index outside 0 to count-1, or a missing adapter, only updates currentIndex; no rebinding
     * or callback happens.
     */
    private void setCurrent(int index) {
        currentIndex = index;
        if (adapter != null && adapter.getCount() > 0) {
            if (index < adapter.getCount() && index >= 0) {
                // Unbinding the previous selection first means that when index equals
                // selectedIndex, the last bind still leaves it selected.
                adapter.bindViewHolder(viewHolders.get(selectedIndex), selectedIndex, false);
                adapter.bindViewHolder(viewHolders.get(index), index, true);
                selectedIndex = index;
                if (selectChangeListener != null) {
                    // Taps reach here through calculateCenterOffset with the flag clear, so they
                    // are reported as onUnselected.
                    if (fromSelectChange)
                        selectChangeListener.onSelected(index);
                    else selectChangeListener.onUnselected(index);
                    // The flag is cleared only on this path, so it stays set while no listener is
                    // registered or the index is out of range.
                    fromSelectChange=false;
                }
            }
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
    }

    /**
     * Because index += 1 increments before use, the styleable indexes read are 1, 2 and 3 for
     * left, right and top, and 0 for bottom, each defaulting to 0 px. Any failure is ignored and
     * leaves the remaining paddings unchanged. The one-argument constructor skips this, so its
     * paddings stay 0.
     */
    void initAttrs(Context context, AttributeSet attr) {
        int index = 0;
        int paddingAll = 0;
        try {
            TypedArray array = context.obtainStyledAttributes(attr, R.styleable.AutoCenterHorizontalScrollView);
            paddingLeft = array.getDimensionPixelOffset(index += 1, paddingAll);
            paddingRight = array.getDimensionPixelOffset(index += 1, paddingAll);
            paddingTop = array.getDimensionPixelOffset(index += 1, paddingAll);
            paddingBottom = array.getDimensionPixelOffset(0, paddingAll);
            array.recycle();
        } catch (Exception e) {

        }

    }

    /**
     * A null or empty adapter is ignored and the previous items stay in place; otherwise all views
     * are replaced and holders from an earlier adapter are dropped.
     */
    public void setAdapter(ItemAdapter adapter) {
        if (adapter == null || adapter.getCount() == 0) return;
        this.adapter = adapter;
        viewHolders.clear();
        selectedIndex = 0;
        removeAllViews();
        LinearLayout container = new LinearLayout(getContext());
        container.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        for (int i = 0; i < adapter.getCount(); i++) {
            viewHolders.add(adapter.createViewHolder(i));
            View item = viewHolders.get(i).itemView;
            // The click handler reads this tag back as the index used to find both holders.
            item.setTag(i);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    if(adapter!=null){
                        adapter.bindViewHolder(viewHolders.get(selectedIndex), selectedIndex, false);
                        adapter.bindViewHolder(viewHolders.get(index), index, true);
                        selectedIndex=index;
                    }
                    // calculateCenterOffset also calls setCurrent, which binds the same pair again
                    // and notifies the listener.
                    smoothScrollTo(calculateCenterOffset(index), 0);
                }
            });
            container.addView(item);
        }
        addView(container);
    }


    /**
     * Unlike calculateCenterOffset, this measures each item with unspecified specs, so natural
     * widths are known even before the strip has been laid out; the centring formula is the same.
     * An index with no matching item leads to no scroll.
     */
    public void setCurrentIndex(int index) {
        setCurrent(index);
        if (getChildCount() <= 0) return;
        ViewGroup qMUITabContainerView = (ViewGroup) getChildAt(0);
        if (qMUITabContainerView == null || qMUITabContainerView.getChildCount() == 0) return;
        int totalWidth = 0;
        for (int i = 0; i < qMUITabContainerView.getChildCount(); i++) {
            View v = qMUITabContainerView.getChildAt(i);
            int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            v.measure(widthMeasureSpec, heightMeasureSpec);
            int w = v.getMeasuredWidth();
            totalWidth += w;
            if (i == index) {
                // The half-width term uses the width of the item at index.
                View child = qMUITabContainerView.getChildAt(i);
                child.measure(widthMeasureSpec, heightMeasureSpec);
                scrollOffset = totalWidth - getWidth() / 2 - child.getMeasuredWidth() / 2;
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                }
                // Posting defers the scroll to a later turn of the UI thread's message queue
                // instead of scrolling inside this call.
                post(new Runnable() {
                    @Override
                    public void run() {
                        smoothScrollTo(scrollOffset, 0);
                    }
                });
                return;
            }
        }
    }

    /**
     * Supplies the item views. setAdapter calls createViewHolder once per index, and
     * bindViewHolder is called with selected true or false whenever the selection moves.
     */
    public interface ItemAdapter {
        RecyclerView.ViewHolder createViewHolder(int index);

        void bindViewHolder(RecyclerView.ViewHolder viewHolder, int p, boolean selected);

        int getCount();
    }

    public void setOnSelectChangeListener(SelectChangeListener onSelectChangeListener) {
        selectChangeListener = onSelectChangeListener;
    }

    /**
     * onSelected fires for selections made through setSelectChange or setSelectChange1;
     * onUnselected fires for any other in-range selection that reaches setCurrent.
     */
    public interface SelectChangeListener {
        void onSelected(int index);

        void onUnselected(int index);
    }

    public void setSelectChange(int index) {
        fromSelectChange = true;
        setCurrentIndex(index);
    }
    /**
     * Same as setSelectChange, but it only rebinds and notifies, with no measuring or scrolling.
     */
    public void setSelectChange1(int index) {
        fromSelectChange = true;
        setCurrent(index);
    }
}
