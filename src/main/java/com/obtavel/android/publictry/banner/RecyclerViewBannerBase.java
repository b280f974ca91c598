/*
 * Banner container that stacks a full-size RecyclerView, paged one item at a time by a
 * PagerSnapHelper, with a PagerIndicator pinned to the bottom. Subclasses supply the layout
 * manager, adapter and scroll hooks, while the base reads XML attributes, holds the page position
 * and runs auto play. Auto play is a Handler loop: each scrollMessage smooth-scrolls to the next
 * position, moves the indicator and re-posts itself after interval ms. setPlaying starts or stops
 * that loop and is driven by touch, attach and detach, window visibility and data changes.
 */
package com.obtavel.android.publictry.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.obtavel.android.AppResources;
import com.obtavel.android.R;
import com.obtavel.android.util.DensityUtils;
import com.obtavel.android.widget.PagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以实现无限轮播的banner，并设置展示指示器
 */
public abstract class RecyclerViewBannerBase<L extends RecyclerView.LayoutManager, A extends RecyclerView.Adapter> extends FrameLayout {
    public interface OnBannerClickListener {
        void onBannerClick(int index);
    }

    protected RecyclerView recyclerView;
    protected L layoutManager;
    protected A adapter;
    /**
     * True while a scrollMessage is posted; setPlaying uses it so that starting twice never posts
     * two messages.
     */
    protected boolean playing;
    protected boolean autoPlaying;
    protected PagerIndicator indicator;
    protected int interval = 3000;
    /**
     * Used only as the Message.what code that identifies the auto-scroll message.
     */
    protected int scrollMessage = 1000;
    protected boolean loop;
    protected float itemSpacing;
    protected boolean showIndicator;
    protected int orientation;
    /**
     * Starts at 1, so setPlaying refuses to start before data arrives.
     */
    protected int itemCount = 1;
    /**
     * This is an adapter position, not a list index. In loop mode it is far beyond the list size,
     * and consumers reduce it with % itemCount.
     */
    protected int currentPosition;
    /**
     * Stays false while the adapter is being swapped, so setPlaying cannot start scrolling against
     * a half-set state.
     */
    protected boolean adapterReady;
    protected List<? extends BannerItem> items = new ArrayList<>();

    /**
     * The Handler uses the Looper of the constructing thread, the UI thread for a view. Each
     * message advances the position first with ++, then scrolls to it and posts the next one,
     * keeping exactly one message in flight.
     */
    protected Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == scrollMessage) {
                recyclerView.smoothScrollToPosition(++currentPosition);
                updateIndicator();
                handler.sendEmptyMessageDelayed(scrollMessage, interval);
            }

            return false;
        }
    });


    /**
     * Returns true when the old list is null or empty, the sizes differ, any non-null new item has
     * an empty pic, or a pic differs from the old item at the same index. Null new items are
     * skipped. Identical pics in the same order give false, so the adapter is kept and a newly
     * passed listener is not applied.
     */
    protected boolean isDataChanged(List<? extends BannerItem> data, List<? extends BannerItem> oldData) {
        if (oldData == null || oldData.isEmpty()) {
            return true;
        }
        if (data.size() != oldData.size()) {
            return true;
        }
        for (int i = 0, count = data.size(); i < count; i++) {
            if (data.get(i) == null) {
                continue;
            }
            if (TextUtils.isEmpty(data.get(i).pic())) {
                return true;
            }
            if (oldData.get(i) == null || !data.get(i).pic().equals(oldData.get(i).pic())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 调用此方法设置数据。
     */

    public void setData(@NonNull List<? extends BannerItem> items) {
        setDataWithListener(items, null);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pauses auto play as a finger goes down and resumes it on up or cancel;
        // dispatchTouchEvent sees these before the RecyclerView does.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                setPlaying(false);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                setPlaying(true);
                break;
            }
        }
        // An IllegalArgumentException from dispatch is printed and the event reported as
        // unhandled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 调用此方法设置数据及点击监听，监听会交给创建的adapter。
     */
    public void setDataWithListener(@NonNull List<? extends BannerItem> items, OnBannerClickListener listener) {
        // Playing is stopped and adapterReady cleared before the adapter swap, so no pending
        // scroll runs against the new adapter mid-setup. adapterReady is set again before
        // setPlaying(true), which requires it.
        if (isDataChanged(items, this.items)) {
            setPlaying(false);
            adapterReady = false;
            setVisibility(View.VISIBLE);
            this.adapter = createAdapter(getContext(), items, listener);
            recyclerView.setAdapter(adapter);
            this.items = items;
            itemCount = items.size();
            if (itemCount > 1) {
                indicator.setCount(itemCount);
                indicator.setVisibility(View.VISIBLE);
                if (loop) {
                    // Starts 10000 laps in: with 5 items the position is 50000, and 50000 % 5 = 0
                    // shows the first item, leaving room to scroll backwards.
                    currentPosition = itemCount * 10000;
                }
                recyclerView.scrollToPosition(currentPosition);
            } else {
                indicator.setVisibility(GONE);
                // With one or zero items the indicator is hidden and auto play stays off, since
                // setPlaying needs itemCount > 1.
                currentPosition = 0;
            }
            adapterReady = true;
            setPlaying(true);
        }
        // A hidden indicator stays hidden even when the data did not change and the block above
        // was skipped.
        if (!showIndicator)
            indicator.setVisibility(GONE);
    }


    public RecyclerViewBannerBase(Context context) {
        this(context, null);
    }

    public RecyclerViewBannerBase(final Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RecyclerViewBannerBase(final Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initAttributes(context, attributeSet);
    }


    protected abstract A createAdapter(Context context, List<? extends BannerItem> items, OnBannerClickListener clickListener);


    protected void initAttributes(final Context context, AttributeSet attributeSet) {

        // The styled attributes are read first, and everything after typedArray.recycle() uses
        // only the local copies.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, AppResources.StyleableAttrs.recyclerViewBanner);
        showIndicator = typedArray.getBoolean(R.styleable.recyclerViewBanner_bannerShowIndicator, true);
        interval = typedArray.getInt(R.styleable.recyclerViewBanner_bannerInterval, 3000);
        autoPlaying = typedArray.getBoolean(R.styleable.recyclerViewBanner_bannerAutoPlaying, true);
        loop = typedArray.getBoolean(R.styleable.recyclerViewBanner_bannerLoop, true);
        // Auto play is forced off without loop, because the handler only ever moves forward
        // through a finite adapter.
        if (!loop)
            autoPlaying = false;
        itemSpacing = typedArray.getDimensionPixelSize(R.styleable.recyclerViewBanner_bannerItemSpacing, 0);
        // Both default to 15 dp converted to pixels and become the indicator's left and right
        // margins.
        int paddingLeft = typedArray.getDimensionPixelSize(R.styleable.recyclerViewBanner_bannerPaddingLeft, DensityUtils.dpToPx(15.0F));
        int paddingRight = typedArray.getDimensionPixelSize(R.styleable.recyclerViewBanner_bannerPaddingRight, DensityUtils.dpToPx(15.0F));
        int marginBottom = typedArray.getDimensionPixelSize(R.styleable.recyclerViewBanner_bannerIndicatorMarginBottom, 0);
        int indicatorPos = typedArray.getInt(R.styleable.recyclerViewBanner_bannerIndicatorGravity, 0);//0 左，1 中，2 右
        int gravity;
        // Mapping: 2 gives END, 0 gives START, and any other value gives CENTER.
        switch (indicatorPos) {
            case 2:
                gravity = Gravity.END;
                break;
            case 0:
                gravity = Gravity.START;
                break;
            default:
                gravity = Gravity.CENTER;
        }
        int or = typedArray.getInt(R.styleable.recyclerViewBanner_bannerOrientation, 0);
        // 1 gives vertical, and any other value gives horizontal.
        switch (or) {
            case 1:
                orientation = RecyclerView.VERTICAL;
                break;
            default:
                orientation = RecyclerView.HORIZONTAL;
        }
        typedArray.recycle();

        recyclerView = new RecyclerView(context);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Snaps each fling or drag to a single whole page.
        snapHelper.attachToRecyclerView(recyclerView);
        // Subclass hook called during construction, before subclass fields are initialized.
        layoutManager = createLayoutManager(context, orientation);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                RecyclerViewBannerBase.this.onPageScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerViewBannerBase.this.onPageScrolled(recyclerView, dx, dy);
            }
        });
        LayoutParams fl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(recyclerView, fl);

        // The indicator receives the same attributes, so the banner's XML attributes also
        // configure it.
        indicator = new PagerIndicator(context, attributeSet);
        addView(indicator);


        // addView supplies FrameLayout default params when the indicator has none. The horizontal
        // gravity is combined with BOTTOM, and the paddings become side margins.
        LayoutParams fl2 = (LayoutParams) indicator.getLayoutParams();
        fl2.width = LayoutParams.MATCH_PARENT;
        fl2.height = indicator.getIndicatorHeight();
        fl2.gravity = gravity | Gravity.BOTTOM;
        fl2.setMargins(paddingLeft, 0, paddingRight, marginBottom);
        indicator.setLayoutParams(fl2);
        if (!showIndicator)
            indicator.setVisibility(GONE);

    }

    protected abstract L createLayoutManager(Context context, int orientation);

    public boolean isPlaying() {
        return playing;
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * Maps the position back onto the list, e.g. 50002 with 5 items selects dot 2.
     */
    protected synchronized void updateIndicator() {
        if (showIndicator && itemCount > 1) {
            indicator.selectItem(currentPosition % itemCount);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto play resumes on attach and stops on detach, so no scroll message outlives the
        // window.
        setPlaying(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setPlaying(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            boolean flag = super.onInterceptTouchEvent(ev);
            return flag;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();

        }
        return false;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The loop is paused while the window is hidden and resumed when it is shown again.
        if (visibility == View.VISIBLE) {
            setPlaying(true);
        } else {
            setPlaying(false);
        }
    }

    /**
     * Setting true starts play only when the adapter is ready and there are at least two items.
     */
    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        setPlaying(autoPlaying);
    }

    /**
     * Applies from the next posted message; an already pending message keeps its old delay.
     */
    public void setIndicatorInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Acts only on a real transition, so repeated calls with the same value do nothing. When the
     * gate fails, neither the handler nor the playing flag changes.
     */
    protected synchronized void setPlaying(boolean playing) {
        if (autoPlaying && adapterReady && itemCount > 1) {
            if (!this.playing && playing) {
                handler.sendEmptyMessageDelayed(scrollMessage, interval);
                this.playing = true;

            } else if (this.playing && !playing) {
                handler.removeMessages(scrollMessage);
                this.playing = false;
            }
        }
    }

    /**
     * Hook called from the scroll listener on every scroll delta; the default does nothing.
     */
    protected void onPageScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    /**
     * Hook called from the scroll listener on every scroll-state change; the default does nothing.
     */
    protected void onPageScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    public void setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        // The visibility change applies immediately, whatever the item count.
        indicator.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
    }
}
